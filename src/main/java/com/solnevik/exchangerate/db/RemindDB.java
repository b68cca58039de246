/*
 * Keeps price reminders in remind_table, one per country code and reminder type, and turns rows
 * into Remind objects. insertDataToRemindTable upserts by that pair, updateRemind changes only the
 * price and on/off flag, and deleteRemind removes a pair. The flag is stored as the text "true" or
 * "false" and read back with Boolean.parseBoolean. getAllTipsRemind returns only rows whose flag
 * is on, getAClassRemind those for one code, and getAllRemind every row.
 */
package com.solnevik.exchangerate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.exchangerate.bean.Remind;

import java.util.ArrayList;

public class RemindDB {
	private DBHelper mHelper;
	private SQLiteDatabase db = null;
	
	/**
	 * Must match the remind table name that DBHelper creates, which DBHelper repeats as its own
	 * private constant.
	 */
	private static final String REMIND_TABLE = "remind_table";
	private Context ctx;
	public RemindDB(Context context){
		ctx = context;
		mHelper = new DBHelper(ctx);
		// Opening through DBHelper ensures the remind table exists on a new database.
		db = mHelper.getWritableDatabase();
	}
	public void insertDataToRemindTable(Remind remind){
		String type = remind.getType();
		String code = remind.getCountryCode();
		// String.valueOf gives "true" or "false", the exact text getAllTipsRemind filters on.
		String isTip = String.valueOf(remind.isTip());
		ContentValues values = new ContentValues();
		values.put("remind_type", type);
		values.put("remind_code", code);
		values.put("remind_name", remind.getCountryName());
		values.put("remind_price", remind.getQuotaPrice());
		values.put("remind_bool", isTip);
		// The table's key is only id, so keeping one row per code and type depends on this check:
		// an existing pair is overwritten in all five columns, otherwise a new row is added.
		String sql = "select * from " + REMIND_TABLE + " where remind_code = ? and remind_type = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code), String.valueOf(type)});
		if(c.moveToFirst()){			
			String whereClause = "remind_code=? AND remind_type=?";
			String[] whereArgs = new String[]{code, type};
			db.update(REMIND_TABLE, values, whereClause, whereArgs);
		}else{
			db.insert(REMIND_TABLE, null, values);
		}
		c.close();
	}
	public Remind getSingleRemind(String code, String type){
		Remind remind = null;
		String sql = "select * from " + REMIND_TABLE + " where remind_code = ? and remind_type = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code), String.valueOf(type)});
		if(c.moveToFirst()){
			String countryName = c.getString(c.getColumnIndex("remind_name"));
			String price = c.getString(c.getColumnIndex("remind_price"));
			String temp = c.getString(c.getColumnIndex("remind_bool"));
			// parseBoolean is true only for "true" in any case; any other text reads as false.
			boolean isTrue = Boolean.parseBoolean(temp);		
			remind = new Remind(type, countryName, code, price, isTrue);
		}
		c.close();
		return remind;
	}
	
	/**
	 * 将所有需要继续监测的提醒全部返回
	 * @return
	 */
	public ArrayList<Remind> getAllTipsRemind(){
		ArrayList<Remind> reminds = new ArrayList<Remind>();
		// The string comparison is case-sensitive, so only flags written as lowercase "true", as
		// this class writes them, are returned.
		String sql = "select * from " + REMIND_TABLE + " where remind_bool = 'true'";
		Cursor c = db.rawQuery(sql, null);
		// moveToNext from the initial position visits every row; no rows gives an empty list.
		while(c.moveToNext()){
			String type = c.getString(c.getColumnIndex("remind_type"));
			String code = c.getString(c.getColumnIndex("remind_code"));
			String countryName = c.getString(c.getColumnIndex("remind_name"));
			String price = c.getString(c.getColumnIndex("remind_price"));
			String string_bool = c.getString(c.getColumnIndex("remind_bool"));
			boolean isTrue = Boolean.parseBoolean(string_bool);
			Remind remind = new Remind(type, countryName, code, price, isTrue);
			reminds.add(remind);
		}
		c.close();
		return reminds;
	}
	
	/**
	 * 取得某国家下的所有提醒
	 * @param code 国家代码
	 * @return
	 */
	public ArrayList<Remind> getAClassRemind(String code){
		ArrayList<Remind> classReminds = new ArrayList<Remind>();
		String sql = "select * from " + REMIND_TABLE + " where remind_code = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code)});
		while(c.moveToNext()){
			String type = c.getString(c.getColumnIndex("remind_type"));
			String countryName = c.getString(c.getColumnIndex("remind_name"));
			String price = c.getString(c.getColumnIndex("remind_price"));
			String temp = c.getString(c.getColumnIndex("remind_bool"));
			boolean isTrue = Boolean.parseBoolean(temp);
			// The code comes from the argument, which equals the row's value because of the where
			// clause.
			Remind remind = new Remind(type, countryName, code, price, isTrue);
			classReminds.add(remind);
		}
		c.close();
		return classReminds;
	}	
	
	/**
	 * 得到所有的提醒功能列表，包括已经关闭的
	 * @return
	 */
	public ArrayList<Remind> getAllRemind(){
		ArrayList<Remind> allReminds = new ArrayList<Remind>();
		String sql = "select * from " + REMIND_TABLE;
		Cursor c = db.rawQuery(sql, null);
		while(c.moveToNext()){
			String type = c.getString(c.getColumnIndex("remind_type"));
			String code = c.getString(c.getColumnIndex("remind_code"));
			String countryName = c.getString(c.getColumnIndex("remind_name"));
			String price = c.getString(c.getColumnIndex("remind_price"));
			String temp = c.getString(c.getColumnIndex("remind_bool"));
			boolean isTrue = Boolean.parseBoolean(temp);
			Remind remind = new Remind(type, countryName, code, price, isTrue);
			allReminds.add(remind);
		}
		c.close();
		return allReminds;
	}
	public boolean isHaveRemind(){
		return false;
	}
	/**
	 * Changes only price and flag; unlike insertDataToRemindTable, it adds no row for a pair that
	 * is absent.
	 */
	public void updateRemind(Remind remind){
		String isTip = String.valueOf(remind.isTip());
		ContentValues values = new ContentValues();
		values.put("remind_price", remind.getQuotaPrice());
		values.put("remind_bool", isTip);
		String whereClause = "remind_code=? AND remind_type=?";
		String[] whereArgs = new String[]{remind.getCountryCode(), remind.getType()};
		db.update(REMIND_TABLE, values, whereClause, whereArgs);
	}
	public void deleteRemind(String code, String type){
		String sql = "delete from " + REMIND_TABLE + " where remind_code = ? and remind_type = ?";
		// Deleting a pair that has no row removes nothing.
		db.execSQL(sql, new Object[]{String.valueOf(code), String.valueOf(type)});
	}
}

/*
 * Reads and writes exchange-rate data in the app's SQLite database through one writable handle
 * opened at construction. The currency table, created by DBHelper, holds one row per country code;
 * its quote fields are stored as text and mapped to and from Currency objects. A reference table
 * of rates per key is created on the first insertRateRaferTable call, and insertAllRateData
 * creates a named table the same way. Both take rate lists matched by position to resource arrays
 * of keys and names. Lookups return 0.0, null, an empty map or an empty string when no row
 * matches.
 */
package com.solnevik.exchangerate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.bean.Currency;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrencyDB {

	DBHelper helper;
	SQLiteDatabase db = null;
	private Context ctx;
	private static final String RATE_RAFER_TABLE = "rate_rafer_table";
	public CurrencyDB(Context context){
		ctx = context;
		helper = new DBHelper(ctx);
		// Opening the database runs DBHelper.onCreate on a new file, so the currency and remind
		// tables exist before any method here is called; the reference table does not.
		db = helper.getWritableDatabase();
	}
	/**
	 * 数据库插入指定表的，参照值。
	 * @param rates
	 */
	public void insertRateRaferTable(ArrayList<HashMap<String, Double>> rates){
		// The key array, name array and rates list are parallel: entry i of each describes the
		// same currency. A rates list longer than the arrays throws
		// ArrayIndexOutOfBoundsException.
		String[] mapKeys = ctx.getResources().getStringArray(R.array.country_list_english);
		String[] country = ctx.getResources().getStringArray(R.array.country_list_chinese);
		// The table is created here only, so getSingleRate, getCkeyCvalue and updateRateRaferTable
		// fail with a missing-table error until this has run once.
		String sql = "create table if not exists " + RATE_RAFER_TABLE + " (" 
				+ "rate_key text not null primary key, " 
				+ "rate_country text not null, " 
				+ "rate double not null)";
		db.execSQL(sql);
		int len = rates.size();
		for(int i=0; i<len; i++){
			HashMap<String, Double> map = rates.get(i);
			ContentValues values = new ContentValues();
			values.put("rate_key", mapKeys[i]);
			values.put("rate_country", country[i]);
			// Each map is read only under the key at its own position; a missing key gives null,
			// which the not-null rate column rejects. Because rate_key is the primary key,
			// inserting an existing key fails and insert returns -1. Repeat calls therefore keep
			// the old values, and updateRateRaferTable is the way to refresh them.
			values.put("rate", map.get(mapKeys[i]));
			db.insert(RATE_RAFER_TABLE, null, values);
		}
	}
	
	/**
	 * 根据Key值更新参考表中的数据
	 * @param rates
	 */
	public void updateRateRaferTable(ArrayList<HashMap<String, Double>> rates){
		String[] mapKeys = ctx.getResources().getStringArray(R.array.country_list_english);
		int len = rates.size();
		for(int i=0; i<len; i++){
			HashMap<String, Double> map = rates.get(i);
			String key = mapKeys[i];
			ContentValues values = new ContentValues();
			values.put("rate", map.get(key));
			String whereClause = "rate_key=?";
			String[] whereArgs = new String[]{key};
			// Keys with no row update nothing, so this never adds entries.
			db.update(RATE_RAFER_TABLE, values, whereClause, whereArgs);
		}
	}
	
	public HashMap<String, String> getCkeyCvalue(String code){
		HashMap<String, String> map = new HashMap<String, String>();
		String sql = "select * from " + RATE_RAFER_TABLE + " where rate_key = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code)});
		// The break makes the loop run at most once, reading only the first matching row; with no
		// match the map stays empty.
		while(c.moveToFirst()){
			String key = c.getString(c.getColumnIndex("rate_key"));
			map.put("code", key);
			String name = c.getString(c.getColumnIndex("rate_country"));
			map.put("name", name);
			break;
		}
		c.close();
		return map;
	}
	
	/**
	 * 插入全部的参照信息的表中。
	 * @param tableName 表名
	 * @param rates
	 */
	public void insertAllRateData(String tableName, ArrayList<HashMap<String, Double>> rates){
		String[] mapKeys = ctx.getResources().getStringArray(R.array.country_list_english);
		// id is an integer primary key, so SQLite assigns it and repeated calls append rows rather
		// than replacing them. Rates land in a text column here.
		String sql = "create table if not exists " + tableName + "(" + "id integer primary key, " 
				+ "rate_key text not null, " + "rate text not null)";
		db.execSQL(sql);
		int len = rates.size();
		for(int i=0; i<len; i++){
			HashMap<String, Double> map = rates.get(i);
			ContentValues values = new ContentValues();
			values.put("rate_key", mapKeys[i]);
			values.put("rate", map.get(mapKeys[i]));
			db.insert(tableName, null, values);
		}
	}
	public double getSingleRate(String code){
		double rate = 0.0;
		String sql = "select * from " + RATE_RAFER_TABLE + " where rate_key = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code)});
		while(c.moveToFirst()){
			String temp = c.getString(c.getColumnIndex("rate"));
			// The double column comes back as text and is parsed: 6.5 becomes "6.5" and then 6.5.
			// An unknown code returns 0.0, the same as a stored zero.
			rate = Double.parseDouble(temp);
			break;
		}
		c.close();
		return rate;
	}
	/**
	 * 查询之前输入countryCode的数据是否存在。
	 * @param code
	 * @return
	 */
	public boolean checkTableHaveData(String code){
		boolean tag = false;
		// _country_code is the currency table's primary key, so insertData fails for a code
		// already present; this check tells a caller whether updateData is needed instead.
		String sql = "select * from " + DBHelper.TABLE_NAME + " where _country_code = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(code)});
		if(c.moveToFirst()){
			tag = true;
		}
		c.close();
		return tag;
	}	
	public String getDate(){
		String date = "";
		String sql = "select * from " + DBHelper.TABLE_NAME + " where id = 1";
		Cursor c = db.rawQuery(sql, null);
		while(c.moveToFirst()){
			String _date = c.getString(c.getColumnIndex("_date"));
			String _time = c.getString(c.getColumnIndex("_time"));
			date = "更新于："+_date+"/"+_time;
			break;
		}
		c.close();
		return date;
	}
	/**
	 * 新的国家中插入一条数据
	 * @param currency
	 */
	public void insertData(Currency currency){
		ContentValues values = new ContentValues();
		values.put(DBHelper.COUNTRY, currency.getmCountry());
		values.put(DBHelper.COUNTRY_CODE, currency.getmCountryCode());
		values.put("_date", currency.getmDate());
		values.put("_time", currency.getmTime());
		values.put("_rate_middle", currency.getmRateMiddle());
		values.put("_xcmc", currency.getmXcmc());
		values.put("_xcmr", currency.getmXcmr());
		values.put("_xhmc", currency.getmXhmc());
		values.put("_xhmr", currency.getmXhmr());
		db.insert(DBHelper.TABLE_NAME, null, values);
	}
	/**
	 * 更新某一国家的数据
	 * @param currency
	 */
	public void updateData(Currency currency){
		ContentValues values = new ContentValues();
		// The country name and code are left as stored; the row is found by code, and an unknown
		// code updates nothing.
		values.put("_date", currency.getmDate());
		values.put("_time", currency.getmTime());
		values.put("_rate_middle", currency.getmRateMiddle());
		values.put("_xcmc", currency.getmXcmc());
		values.put("_xcmr", currency.getmXcmr());
		values.put("_xhmc", currency.getmXhmc());
		values.put("_xhmr", currency.getmXhmr());
		
		String whereClause = "_country_code=?";
		String[] whereArgs = new String[]{currency.getmCountryCode()};
		db.update(DBHelper.TABLE_NAME, values, whereClause, whereArgs);
	}
	
	/**
	 * Returns null when no row has the code.
	 */
	public Currency getCurrency(String code){
		Currency c = null;
		String sql = "select * from " + DBHelper.TABLE_NAME + " where _country_code = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(code)});
		while(cursor.moveToFirst()){
			c = new Currency(cursor.getString(cursor.getColumnIndex(DBHelper.COUNTRY)),
					cursor.getString(cursor.getColumnIndex(DBHelper.COUNTRY_CODE)),
					cursor.getString(cursor.getColumnIndex("_date")),
					cursor.getString(cursor.getColumnIndex("_time")),
					cursor.getString(cursor.getColumnIndex("_rate_middle")),
					cursor.getString(cursor.getColumnIndex("_xcmc")),
					cursor.getString(cursor.getColumnIndex("_xcmr")),
					cursor.getString(cursor.getColumnIndex("_xhmc")),
					cursor.getString(cursor.getColumnIndex("_xhmr")));
			break;
		}
		cursor.close();
		return c;
	}
	/** 
	 * 获取现汇买入价
	 * @return
	 */
	public double getInSoptExchangeValue(String code){
		double netValue = 0.0;
		String sql = "select * from " + DBHelper.TABLE_NAME + " where _country_code = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(code)});
		while(cursor.moveToFirst()){
			String value = cursor.getString(cursor.getColumnIndex("_xhmr"));
			// Double.parseDouble throws NumberFormatException if the stored text is not a number.
			netValue = Double.parseDouble(value);
			break;
		}
		cursor.close();
		return netValue;
	}
	
	/**
	 * get out spot exchange rate selling.
	 * @return
	 */
	public double getOutSoptExchangeValue(String code){
		double netValue = 0.0;
		String sql = "select * from " + DBHelper.TABLE_NAME + " where _country_code = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(code)});
		while(cursor.moveToFirst()){
			String value = cursor.getString(cursor.getColumnIndex("_xhmc"));
			netValue = Double.parseDouble(value);
			break;
		}
		cursor.close();
		return netValue;
	}
}

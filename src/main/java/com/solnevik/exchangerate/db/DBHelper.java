/*
 * Opens the app's SQLite database file at schema version 1 and creates its tables on first open.
 * onCreate makes the currency table, keyed by country code with every quote value as text, and the
 * remind table with an id column. CurrencyDB and RemindDB both open the database through this
 * class.
 */
package com.solnevik.exchangerate.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	public static final String TABLE_NAME = "currency";
	/**
	 * SQLiteOpenHelper stores this number in the file; raising it sends existing files through
	 * onUpgrade instead of onCreate.
	 */
	public static final int DB_VERSION = 1;
	public static final String DB_NAME = "exchange_rate_db";
	public static final String COUNTRY = "_country";
	public static final String COUNTRY_CODE = "_country_code";
	
	private static final String DATE = "_date";
	private static final String TIME = "_time";
	private static final String RATE_MIDDLE = "_rate_middle";
	private static final String XCMC = "_xcmc";
	private static final String XCMR = "_xcmr";
	private static final String XHMC = "_xhmc";
	private static final String XHMR = "_xhmr";
	
	private static final String REMIND_TABLE = "remind_table";
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	public DBHelper(Context context){
		super(context, DB_NAME, null, DB_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table if not exists " + TABLE_NAME + "(" + COUNTRY_CODE + " text not null primary key, " 
				+ COUNTRY + " text not null, " 
				+ DATE + " text not null, "
				+ TIME + " text not null, "
				+ RATE_MIDDLE + " text not null, "
				+ XCMC + " text not null, "
				+ XCMR + " text not null, "
				+ XHMC + " text not null, "
				+ XHMR + " text not null" +")";		
		// id integer primary key aliases SQLite's rowid, so inserts that omit id get one assigned.
		String sql2 = "create table if not exists " + REMIND_TABLE + " ("+"id integer primary key, " +  
				"remind_type text not null, " + "remind_code text not null, " + "remind_name text not null, " +
				"remind_price text not null, "+
				"remind_bool text not null" + ")";
		db.execSQL(sql);
		db.execSQL(sql2);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}

/*
 * Holds the process-wide application object and lazily builds the shared helpers: the currency
 * database, the reminder database and the preferences helper. Each helper is created on its first
 * request and is given the application as its context. onCreate stores the instance in a static
 * field first, so getInstance works for later callers. It then fills two static maps from currency
 * code to drawable resource id and installs the crash handler. Both maps are static and are built
 * only while null, so repeated calls return the same map.
 */
package com.solnevik.exchangerate;

import android.app.Application;

import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.tools.CrashHandler;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.HashMap;

public class ERApplication extends Application {
	/**
	 * Assigned in onCreate; getInstance returns null until then.
	 */
	private static ERApplication mApp;
	private CurrencyDB mCurrencyDB = null;
	private RemindDB mRemindDB = null;
	private ShareUtil mShare = null;
	/**
	 * Maps a three-letter currency code to the id of a b_ drawable; it covers 20 codes.
	 */
	public static HashMap<String, Integer> PAGE_HEAD;
	/**
	 * Maps a three-letter currency code to the id of an s_ drawable; it covers 52 codes, a wider
	 * set than PAGE_HEAD.
	 */
	public static HashMap<String, Integer> ALL_HEADS;
	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before any helper getter runs, since those getters pass mApp to their
		// constructors and mApp is null until this line.
		mApp = this;
		// The returned maps are ignored here; these calls only fill the static fields so later
		// readers find them built.
		getPageHeaders();
		getAllHeaders();
		CrashHandler crashHandler = CrashHandler.getInstance();  
        // 注册crashHandler  
        crashHandler.init(getApplicationContext());  
	}
	
	/**
	 * Returns null if called before onCreate has run.
	 */
	public static synchronized ERApplication getInstance(){
		return mApp;
	}
	
	/**
	 * Synchronized on the application object, the same lock as getRemindDB and getShareUtil, so
	 * two threads asking at once get one instance.
	 */
	public synchronized CurrencyDB getCurrencyDB(){
		if (mCurrencyDB == null) {
			mCurrencyDB = new CurrencyDB(mApp);
		}
		return mCurrencyDB;
	}
	
	/**
	 * Built on first request and then reused for the life of the process.
	 */
	public synchronized RemindDB getRemindDB(){
		if (mRemindDB == null) {
			mRemindDB = new RemindDB(mApp);
		}
		return mRemindDB;
	}
	
	/**
	 * Built on first request and then reused for the life of the process.
	 */
	public synchronized ShareUtil getShareUtil(){
		if (mShare == null) {
			mShare = new ShareUtil(mApp);
		}
		return mShare;
	}
	
	/**
	 * Not synchronized; the first call builds the map and later calls return it unchanged. Looking
	 * up a code that is not listed gives null.
	 */
	public HashMap<String, Integer> getPageHeaders(){
		if (PAGE_HEAD == null) {
			PAGE_HEAD = new HashMap<String, Integer>();
			PAGE_HEAD.put("AUD", R.drawable.b_aud);
			PAGE_HEAD.put("CAD", R.drawable.b_cad);
			PAGE_HEAD.put("CHF", R.drawable.b_chf);
			PAGE_HEAD.put("CNY", R.drawable.b_cny);
			PAGE_HEAD.put("DKK", R.drawable.b_dkk);
			PAGE_HEAD.put("EUR", R.drawable.b_eur);
			PAGE_HEAD.put("GBP", R.drawable.b_gbp);
			PAGE_HEAD.put("HKD", R.drawable.b_hkd);
			PAGE_HEAD.put("JPY", R.drawable.b_jpy);
			PAGE_HEAD.put("KRW", R.drawable.b_krw);
			PAGE_HEAD.put("MOP", R.drawable.b_mop);
			PAGE_HEAD.put("NOK", R.drawable.b_nok);
			PAGE_HEAD.put("NZD", R.drawable.b_nzd);
			PAGE_HEAD.put("PHP", R.drawable.b_php);
			PAGE_HEAD.put("RUB", R.drawable.b_rub);
			PAGE_HEAD.put("SEK", R.drawable.b_sek);
			PAGE_HEAD.put("SGD", R.drawable.b_sgd);
			PAGE_HEAD.put("THB", R.drawable.b_thb);
			PAGE_HEAD.put("TWD", R.drawable.b_twd);
			PAGE_HEAD.put("USD", R.drawable.b_usd);
		}
		return PAGE_HEAD;
	}
	
	/**
	 * Same lazy pattern as getPageHeaders. A code missing here, such as one present only in some
	 * other list, maps to null.
	 */
	public HashMap<String, Integer> getAllHeaders() {
		if (ALL_HEADS == null) {
			ALL_HEADS = new HashMap<String, Integer>();
			ALL_HEADS.put("AED",R.drawable.s_aed);
			ALL_HEADS.put("ARS",R.drawable.s_ars);
			ALL_HEADS.put("AUD",R.drawable.s_aud);
			ALL_HEADS.put("BHD",R.drawable.s_bhd);
			ALL_HEADS.put("BND",R.drawable.s_bnd);
			ALL_HEADS.put("BRL",R.drawable.s_brl);
			ALL_HEADS.put("CAD",R.drawable.s_cad);
			ALL_HEADS.put("CHF",R.drawable.s_chf);
			ALL_HEADS.put("CLP",R.drawable.s_clp);
			ALL_HEADS.put("CNY",R.drawable.s_cny);
			ALL_HEADS.put("CZK",R.drawable.s_czk);
			ALL_HEADS.put("DKK",R.drawable.s_dkk);
			ALL_HEADS.put("EGP",R.drawable.s_egp);
			ALL_HEADS.put("EUR",R.drawable.s_eur);
			ALL_HEADS.put("FJD",R.drawable.s_fjd);
			ALL_HEADS.put("GBP",R.drawable.s_gbp);
			ALL_HEADS.put("HKD",R.drawable.s_hkd);
			ALL_HEADS.put("HRK",R.drawable.s_hrk);
			ALL_HEADS.put("IDR",R.drawable.s_idr);
			ALL_HEADS.put("ILS",R.drawable.s_ils);
			ALL_HEADS.put("INR",R.drawable.s_inr);
			ALL_HEADS.put("JMD",R.drawable.s_jmd);
			ALL_HEADS.put("JPY",R.drawable.s_jpy);
			ALL_HEADS.put("KES",R.drawable.s_kes);
			ALL_HEADS.put("KRW",R.drawable.s_krw);
			ALL_HEADS.put("KWD",R.drawable.s_kwd);
			ALL_HEADS.put("KZT",R.drawable.s_kzt);
			ALL_HEADS.put("LKR",R.drawable.s_lkr);
			ALL_HEADS.put("MOP",R.drawable.s_mop);
			ALL_HEADS.put("MXN",R.drawable.s_mxn);
			ALL_HEADS.put("MYR",R.drawable.s_myr);
			ALL_HEADS.put("NGN",R.drawable.s_ngn);
			ALL_HEADS.put("NOK",R.drawable.s_nok);
			ALL_HEADS.put("NPR",R.drawable.s_npr);
			ALL_HEADS.put("NZD",R.drawable.s_nzd);
			ALL_HEADS.put("PEN",R.drawable.s_pen);
			ALL_HEADS.put("PHP",R.drawable.s_php);
			ALL_HEADS.put("PKR",R.drawable.s_pkr);
			ALL_HEADS.put("PLN",R.drawable.s_pln);
			ALL_HEADS.put("QAR",R.drawable.s_qar);
			ALL_HEADS.put("RUB",R.drawable.s_rub);
			ALL_HEADS.put("SAR",R.drawable.s_sar);
			ALL_HEADS.put("SCR",R.drawable.s_scr);
			ALL_HEADS.put("SEK",R.drawable.s_sek);
			ALL_HEADS.put("SGD",R.drawable.s_sgd);
			ALL_HEADS.put("THB",R.drawable.s_thb);
			ALL_HEADS.put("TRY",R.drawable.s_try);
			ALL_HEADS.put("TWD",R.drawable.s_twd);
			ALL_HEADS.put("UAH",R.drawable.s_uah);
			ALL_HEADS.put("USD",R.drawable.s_usd);
			ALL_HEADS.put("VND",R.drawable.s_vnd);
			ALL_HEADS.put("ZAR",R.drawable.s_zar);
		}
		return ALL_HEADS;
	}
}

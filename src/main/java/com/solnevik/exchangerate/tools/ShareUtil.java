/*
 * Keeps the user's two currency lists and a foreground flag in the "exchange_rate" preferences.
 * Each list is saved as one comma-joined string and read back in the same order. While nothing is
 * saved, the first five codes of a string-array resource are returned instead.
 */
package com.solnevik.exchangerate.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solnevik.exchangerate.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 应用的设置：汇率页面和换算列表的货币代码（按显示顺序），以及 app 是否在前台。
 */
public class ShareUtil {

	private static final String CNY_RATE = "cny_rate";
	private static final String RATE_CONVERSION = "rate_conversion";
	private static final String APP_IS_LIVE = "app_is_live";
	/** 未保存时默认显示的页面数和换算货币数 */
	private static final int DEFAULT_COUNT = 5;

	private Context mContext;
	private SharedPreferences mShare;

	public ShareUtil(Context context) {
		mContext = context;
		mShare = context.getSharedPreferences("exchange_rate", Context.MODE_PRIVATE);
	}

	/**
	 * 汇率页面的货币代码，默认取 pager_dialog_add_array 的前几项
	 */
	public ArrayList<String> getCNYRate() {
		return getList(CNY_RATE, R.array.pager_dialog_add_array);
	}

	public void setCNYRate(ArrayList<String> codes) {
		setList(CNY_RATE, codes);
	}

	/**
	 * 换算列表的货币代码，默认取 country_list_english 的前几项（第一项为 CNY）
	 */
	public ArrayList<String> getRateConversionList() {
		return getList(RATE_CONVERSION, R.array.country_list_english);
	}

	public void setRateConversionList(ArrayList<String> codes) {
		setList(RATE_CONVERSION, codes);
	}

	public boolean getAppIsLive() {
		return mShare.getBoolean(APP_IS_LIVE, false);
	}

	public void setAppIsLive(boolean isLive) {
		// commit writes synchronously, so a value set here is already stored when the call
		// returns.
		mShare.edit().putBoolean(APP_IS_LIVE, isLive).commit();
	}

	private ArrayList<String> getList(String key, int defaultArray) {
		String saved = mShare.getString(key, null);
		if (saved == null) {
			String[] codes = mContext.getResources().getStringArray(defaultArray);
			// Example: with no saved value, a default array of three codes returns all three, and
			// one of fifty returns only the first five. The copy into a new ArrayList lets callers
			// add to or remove from the result.
			return new ArrayList<String>(Arrays.asList(codes).subList(0, Math.min(DEFAULT_COUNT, codes.length)));
		}
		// A saved empty string reads back as an empty list, not as the defaults.
		return new ArrayList<String>(Arrays.asList(TextUtils.split(saved, ",")));
	}

	private void setList(String key, ArrayList<String> codes) {
		mShare.edit().putString(key, TextUtils.join(",", codes)).commit();
	}
}

/*
 * Holds one reminder's rule and currency as plain values; the type code and the quota price are
 * kept as strings, not numbers.
 */
package com.solnevik.exchangerate.bean;

import java.io.Serializable;

/**
 * One rate reminder. type: 1 = 现汇买入大于, 2 = 现汇买入小于, 3 = 现汇卖出大于, 4 = 现汇卖出小于.
 * isTip tells whether the latest quotes meet the reminder.
 */
public class Remind implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized reminders readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String mType;
	private String mCountryName;
	private String mCountryCode;
	private String mQuotaPrice;
	private boolean mIsTip;

	/**
	 * Values are stored as given, with no check of the type code or the price format.
	 */
	public Remind(String type, String countryName, String countryCode, String quotaPrice, boolean isTip) {
		mType = type;
		mCountryName = countryName;
		mCountryCode = countryCode;
		mQuotaPrice = quotaPrice;
		mIsTip = isTip;
	}

	public String getType() {
		return mType;
	}

	public String getCountryName() {
		return mCountryName;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public String getQuotaPrice() {
		return mQuotaPrice;
	}

	public boolean isTip() {
		return mIsTip;
	}
}

/*
 * Holds one currency quote as nine strings: country name, country code, date, time, a middle rate
 * and four further rate fields. CurrencyDB fills one from a currency-table row in getCurrency and
 * reads its getters back in insertData and updateData. The class itself does no parsing or
 * checking.
 */
package com.solnevik.exchangerate.bean;

import java.io.Serializable;

public class Currency implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled,
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String mCountry;//country
	private String mCountryCode;
	private String mDate;
	private String mTime;
	/**
	 * Rates stay as text here; CurrencyDB parses the _xhmr and _xhmc column values with
	 * Double.parseDouble when it needs numbers.
	 */
	private String mRateMiddle;
	private String mXcmc;
	private String mXcmr;
	private String mXhmc;
	private String mXhmr;
	
	/**
	 * Argument order matches the column order CurrencyDB.getCurrency passes in, so reordering
	 * parameters silently swaps fields there.
	 */
	public Currency(String _country, String _countryCode, String _date, String _time, String rateMiddle,
			String xcmc, String xcmr, String xhmc, String xhmr) {
		mCountry = _country;
		mCountryCode = _countryCode;
		mDate = _date;
		mTime = _time;
		mRateMiddle = rateMiddle;
		mXcmc = xcmc;
		mXcmr = xcmr;
		mXhmc = xhmc;
		mXhmr = xhmr;
	}
	public String toString(){
		return "mCountry="+mCountry+";mCountryCode="+mCountryCode+";mDate="+mDate+
				";mTime="+mTime+";mRateMiddle="+mRateMiddle+";mXcmc="+mXcmc+
				";mXcmr="+mXcmr+";mXhmc="+mXhmc+";mXhmr="+mXhmr;
	}
	public String getmCountry() {
		return mCountry;
	}
	public void setmCountry(String mCountry) {
		this.mCountry = mCountry;
	}
	public String getmCountryCode() {
		return mCountryCode;
	}
	public void setmCountryCode(String mCountryCode) {
		this.mCountryCode = mCountryCode;
	}
	public String getmDate() {
		return mDate;
	}
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
	public String getmTime() {
		return mTime;
	}
	public void setmTime(String mTime) {
		this.mTime = mTime;
	}
	public String getmRateMiddle() {
		return mRateMiddle;
	}
	public void setmRateMiddle(String mRateMiddle) {
		this.mRateMiddle = mRateMiddle;
	}
	public String getmXcmc() {
		return mXcmc;
	}
	public void setmXcmc(String mXcmc) {
		this.mXcmc = mXcmc;
	}
	public String getmXcmr() {
		return mXcmr;
	}
	public void setmXcmr(String mXcmr) {
		this.mXcmr = mXcmr;
	}
	public String getmXhmc() {
		return mXhmc;
	}
	public void setmXhmc(String mXhmc) {
		this.mXhmc = mXhmc;
	}
	public String getmXhmr() {
		return mXhmr;
	}
	public void setmXhmr(String mXhmr) {
		this.mXhmr = mXhmr;
	}
}

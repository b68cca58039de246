/*
 * Single-method callback whose toRMBFragment call carries a country code string.
 */
package com.solnevik.exchangerate.myinterface;

public interface Switch1Fragment {
	public void toRMBFragment(String countryCode);
}

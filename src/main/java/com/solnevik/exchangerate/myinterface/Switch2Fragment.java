/*
 * Single-method callback with a no-argument toRMBFragment, unlike Switch1Fragment's.
 */
package com.solnevik.exchangerate.myinterface;

public interface Switch2Fragment {
	public void toRMBFragment();
}

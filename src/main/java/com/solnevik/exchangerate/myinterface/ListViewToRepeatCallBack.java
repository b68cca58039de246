/*
 * Callback that receives a first visible item position and an isUpDown flag.
 */
package com.solnevik.exchangerate.myinterface;

public interface ListViewToRepeatCallBack {
	public void onRefreshListView(int firstVisibleItem, boolean isUpDown);
}

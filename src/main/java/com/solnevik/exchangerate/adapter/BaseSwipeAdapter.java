/*
 * Splits list row binding in two: subclasses create or reuse a row in generateView and write its
 * data in fillValues.
 */
package com.solnevik.exchangerate.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solnevik.exchangerate.myinterface.SwipeAdapterInterface;

/**
 * 可滑动条目的适配器：generateView 创建条目，fillValues 填充数据
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

	public abstract View generateView(int position, View convertView, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	/**
	 * Final, so every row is always built first and then filled, in that order.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = generateView(position, convertView, parent);
		fillValues(position, v);
		return v;
	}
}

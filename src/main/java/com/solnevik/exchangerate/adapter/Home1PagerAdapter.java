/*
 * Supplies the home pager's fragments from a map keyed by the strings in an ordered key list, and
 * the list sets page order and count. updatePage commits a transaction that removes the fragment
 * of every old key, swaps in the new map and list, then calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, the pager treats every existing page as gone and asks
 * getItem again for each position.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.solnevik.exchangerate.fragment.Home1PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主页 pager adapter for normal
 * fragmentStatePagerAdapter
 */
public class Home1PagerAdapter extends FragmentStatePagerAdapter {
	
	private FragmentManager fm;
	private HashMap<String, Home1PagerFragment> hMap;
	private ArrayList<String> keys;
	
	public Home1PagerAdapter(Context context, FragmentManager fm, HashMap<String, Home1PagerFragment> fMap, ArrayList<String> keys) {
		super(fm);
		this.fm = fm;
		this.hMap = fMap;
		this.keys = keys;
	}
	
	/*
	 * 更新 page 
	 */
	public void updatePage(HashMap<String, Home1PagerFragment> fMap, ArrayList<String> keys) {
		// A null map or key list leaves the pager as it is.
		if(fMap == null || keys == null) return;
		FragmentTransaction ft = fm.beginTransaction();
		// Walks the old keys and map, so it must run before the fields are replaced below.
		for(String key : this.keys) {
			ft.remove(hMap.get(key));
		}
		ft.commit();
		//重新配置数据
		this.hMap = fMap;
		this.keys = keys;
		//只有调用了 notifyDataSetChanged(); 才有效果
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return hMap.get(keys.get(position));
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return keys.size();
	}
}

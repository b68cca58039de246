/*
 * Supplies pager fragments by taking the key at each position from the ordered key list and
 * returning that key's fragment from the map, with the key list setting the page count. Unlike
 * Home1PagerAdapter it has no method to swap the data and keeps the default item-position
 * behaviour.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnevik.exchangerate.fragment.Home2PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 主页 pager adapter for pager
 * using the fragmentPagerAdapter
 */
public class Home2PagerAdapter extends FragmentPagerAdapter {
	
	private Context hContext;
	private HashMap<String, Home2PagerFragment> hDatas;
	private ArrayList<String> keys;
	
	public Home2PagerAdapter(Context context, FragmentManager fm, HashMap<String, Home2PagerFragment> fMap, ArrayList<String> keys) {
		super(fm);
		this.hContext = context;
		this.hDatas = fMap;
		this.keys = keys;
	}

	@Override
	public Fragment getItem(int position) {
		return hDatas.get(keys.get(position));
	}

	@Override
	public int getCount() {
		return keys.size();
	}

}

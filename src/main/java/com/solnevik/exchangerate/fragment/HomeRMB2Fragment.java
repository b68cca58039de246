/*
 * Sets up a screen holding a ViewPager, a title, a back control and a row of page-indicator dots.
 * A tap on the back control calls the Switch2Fragment given through setSwitchListener, so the
 * listener must be set before that tap happens. updateView clears mPageData and reloads mKeys from
 * ShareUtil's getCNYRate list. initIndicator fills mIndicator with one dot per page, draws the
 * first dot as focused and keeps each dot in mImages.
 */
package com.solnevik.exchangerate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.adapter.Home2PagerAdapter;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.myinterface.Switch2Fragment;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeRMB2Fragment extends Fragment implements ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	private ERApplication mApp;
	private ShareUtil mShare;
	private CurrencyDB mDB;
	private RelativeLayout onBack;
	private TextView mTitle;
	private ArrayList<String> mKeys;
	private ImageView[] mImages;// 页面指示器
	private LinearLayout mIndicator;// 页面指示器布局
	private Switch2Fragment mSwitchListener;
	private Home2PagerAdapter mAdapter;
	private HashMap<String, Home2PagerFragment> mPageData;

	/**
	 * Holds the callback the back control uses. Without it, a tap on the back control has no
	 * switch target.
	 */
	public void setSwitchListener(Switch2Fragment listener) {
		this.mSwitchListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = ERApplication.getInstance();
		mDB = mApp.getCurrencyDB();
		mShare = mApp.getShareUtil();
		mPageData = new HashMap<String, Home2PagerFragment>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.fragment_home_rmb2, container, false);
		init(v);
		return v;
	}

	private void init(View v) {
		onBack = (RelativeLayout) v.findViewById(R.id.rmb2_back);
		mTitle = (TextView) v.findViewById(R.id.rmb2_title);
		mPager = (ViewPager) v.findViewById(R.id.rmb2_view_pager);
		mIndicator = (LinearLayout) v.findViewById(R.id.rmb2_pager_indicator);

		onBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mSwitchListener.toRMBFragment();
			}
		});
	}

	/**
	 * Clears the page map before reading the current code list, so no pages from an earlier list
	 * remain.
	 */
	private void updateView() {
		mPageData.clear();
		mKeys = mShare.getCNYRate();
		int len = mKeys.size();
		for (int i = 0; i < len; i++) {
		}
	}

	/**
	 * mImages must already have at least len slots. Each dot gets 20 px of padding on the left and
	 * right.
	 */
	private void initIndicator(int len) {
		mIndicator.removeAllViews();
		for (int i = 0; i < len; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setPadding(20, 0, 20, 0);
			if (i == 0) {
				imageView.setImageResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setImageResource(R.drawable.page_indicator);
			}
			mImages[i] = imageView;
			mIndicator.addView(mImages[i]);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}

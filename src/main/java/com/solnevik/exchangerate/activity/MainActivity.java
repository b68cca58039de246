/*
 * Hosts the four bottom tabs in one container and listens for the network broadcasts. showTab
 * hides the fragment shown last, then shows the chosen one or, the first time, creates it with
 * newTab and adds it under the tag "tab" plus its index. mFragments caches each fragment and
 * mCurrent remembers which one is visible. onCreate shows tab 0, registers the receiver and starts
 * the update service, while onResume and onPause store in ShareUtil whether this screen is in
 * front.
 */
package com.solnevik.exchangerate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.fragment.HomeConversionFragment;
import com.solnevik.exchangerate.fragment.HomeListFragment;
import com.solnevik.exchangerate.fragment.HomeRMBFragment;
import com.solnevik.exchangerate.fragment.HomeSelfFragment;
import com.solnevik.exchangerate.service.UpdateExchangeRateService;
import com.solnevik.exchangerate.tools.ShareUtil;

/**
 * 主界面：底部四个标签（汇率、换算、列表、更多），每个 Fragment 只创建一次，切换时隐藏其余的。
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup mRadioGroup;
	private TextView mCheckNetwork;
	private ShareUtil mShare;
	private Fragment[] mFragments = new Fragment[4];
	private Fragment mCurrent;

	/**
	 * 后台服务发出的网络断开 / 恢复广播
	 */
	private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// With this filter, any action other than network_down is network_success, which hides
			// the warning.
			if ("com.solnevik.network_down".equals(intent.getAction())) {
				mCheckNetwork.setVisibility(View.VISIBLE);
			} else {
				mCheckNetwork.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mShare = ERApplication.getInstance().getShareUtil();
		mCheckNetwork = (TextView) findViewById(R.id.home_check_network);
		mRadioGroup = (RadioGroup) findViewById(R.id.home_radioGroup);
		mRadioGroup.setOnCheckedChangeListener(this);
		showTab(0);

		IntentFilter filter = new IntentFilter("com.solnevik.network_down");
		filter.addAction("com.solnevik.network_success");
		registerReceiver(mNetworkReceiver, filter);
		startService(new Intent(this, UpdateExchangeRateService.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mShare.setAppIsLive(true);
	}

	@Override
	protected void onPause() {
		// The flag is cleared before super.onPause and set after super.onResume, so it is false
		// whenever the activity is not resumed.
		mShare.setAppIsLive(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver in onCreate; without it the receiver would stay
		// registered after the activity is gone.
		unregisterReceiver(mNetworkReceiver);
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.home_rmb:
			showTab(0);
			break;
		case R.id.home_change:
			showTab(1);
			break;
		case R.id.home_list:
			showTab(2);
			break;
		case R.id.home_self:
			showTab(3);
			break;
		}
	}

	private void showTab(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (mCurrent != null) {
			transaction.hide(mCurrent);
		}
		if (mFragments[index] == null) {
			// 转屏重建后 FragmentManager 已恢复之前添加的标签，找回它而不再添加一个
			mFragments[index] = getSupportFragmentManager().findFragmentByTag("tab" + index);
		}
		if (mFragments[index] == null) {
			mFragments[index] = newTab(index);
			transaction.add(R.id.home_container, mFragments[index], "tab" + index);
		} else {
			transaction.show(mFragments[index]);
		}
		// Hide, show or add all go into one transaction, so the old tab never disappears without
		// the new one appearing. Example: the first switch from tab 0 to tab 2 hides the rate
		// fragment and adds a new list fragment as "tab2". Going back hides it and shows the
		// cached one without creating it again.
		transaction.commit();
		mCurrent = mFragments[index];
	}

	private Fragment newTab(int index) {
		switch (index) {
		case 0:
			return new HomeRMBFragment();
		case 1:
			return new HomeConversionFragment();
		case 2:
			return new HomeListFragment();
		default:
			return new HomeSelfFragment();
		}
	}
}

/*
 * Shows the RMB exchange-rate home screen in two layers. The first is a ViewPager with one page
 * per currency code read from shared preferences, plus a row of dots. The second replaces that
 * layer with a detail fragment for one tapped currency. Pages are built from the local currency
 * table; when the "CAD" row is missing at startup, updatePrice fetches a JSON table on a worker
 * thread, writes each row and posts message 0 (success) or 1 (failure) to the handler. Message 0
 * is also posted at startup when data exists and by the "com.solnevik.update_data" broadcast, and
 * it rebuilds the pages through initPageView.
 */
package com.solnevik.exchangerate.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.activity.EditRMBRateListActivity;
import com.solnevik.exchangerate.activity.RemindManagerActivity;
import com.solnevik.exchangerate.adapter.Home1PagerAdapter;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.tools.HttpUtil;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRMBFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private ERApplication mApp;
	private LinearLayout mOneLL;
	private TextView mTitle, mEdit;
	private RelativeLayout mBellBtn;
	private ViewPager mPager;
	private LinearLayout mPageIndicator;
	private ImageView[] mImages;
	private ImageView mNewRemind;
	
	private LinearLayout mTwoLL;
	private ImageView m2Back;
	private SelectableRoundedImageView m2Icon;
	private TextView m2Title, m2Menu;

	private LinearLayout mStateLL;
	private TextView mDescripState;

	private CurrencyDB mDB = null;
	private RemindDB mRemindDB = null;
	private ShareUtil mShare;
	private boolean isUpdate = true;
	private ArrayList<String> keys;
	/**
	 * Maps each currency code to its first-level page fragment and is handed to the pager adapter.
	 * It is static, so every instance shares one map, and onCreate replaces it with a new empty
	 * map.
	 */
	private static HashMap<String,Home1PagerFragment> pageData ;
	private Home1PagerAdapter m1adapter;
	private Home2PagerFragment m2Fragment;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mTransaction ;
	/**
	 * Request code given to startActivityForResult for the rate editor and matched again in
	 * onActivityResult.
	 */
	private static final int EDITOR = 5;
	/**
	 * Built with no Looper argument, so it handles messages on the thread that creates the
	 * fragment; the worker thread in updatePrice only posts what codes 0 and 1 mean and leaves all
	 * view changes to this handler.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The "CAD" row is the marker that the table has been filled; without it the
				// failure text is shown and no pages are built.
				if (!mDB.checkTableHaveData("CAD")) {
					mDescripState.setText(R.string.init_data_failture);
					return;
				} else {
					initPageView();

					if (pageData.size() > 0) {
						mStateLL.setVisibility(View.GONE);
						// isUpdate starts true and is cleared after the first success toast, so
						// later rebuilds stay silent.
						if (isUpdate) {
							Toast.makeText(getActivity(), "数据更新成功！", Toast.LENGTH_SHORT).show();
							isUpdate = false;
						}
					} else {
						mDescripState.setText(R.string.init_data_null);
					}

					// Shows the new-remind badge when pending reminds exist but never hides it
					// here; onResume and the bell click do that.
					ArrayList<Remind> reminds = mRemindDB.getAllTipsRemind();
					if (reminds != null && reminds.size() > 0) {
						mNewRemind.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 1:
				mDescripState.setText(R.string.init_data_failture);
				break;
			}
		}

	};
	
	/**
	 * Builds one first-level page, passing the currency code under "key", and wires its tap
	 * callback to open the second layer for the tapped code.
	 */
	private Home1PagerFragment setHome1PagerFragment(String key){
		Home1PagerFragment f = new Home1PagerFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key", key);
		f.setArguments(bundle);
		// 一级页面点击后打开二级页面
		f.setHome1OnPageListener(new Home1PagerFragment.OnPageListener() {
			@Override
			public void onPage(String currencyCode) {
				setHome2PagerFragment(currencyCode);
			}
		});
		return f;
	}
	
	/**
	 * 启动二级Pager页面
	 * */
	private void setHome2PagerFragment(String currencyCode) {
		// Each call puts a new detail fragment into R.id.pager_2container in place of the previous
		// one, then hides the pager layer and shows the detail layer. The title and icon are
		// looked up by code in the currency table and ALL_HEADS.
		mFragmentManager = getChildFragmentManager();
		mTransaction = mFragmentManager.beginTransaction();
		m2Fragment = new Home2PagerFragment();
		Bundle bundle = new Bundle();
		bundle.putString("currencyCode", currencyCode);
		m2Fragment.setArguments(bundle);
		mTransaction.replace(R.id.pager_2container, m2Fragment);
		mTransaction.commit();
		mOneLL.setVisibility(View.GONE);
		mTwoLL.setVisibility(View.VISIBLE);
		// Country "X" with code "Y" gives the title "X Y".
		String title = mDB.getCurrency(currencyCode).getmCountry() + " " + currencyCode;
		m2Icon.setImageResource(ERApplication.ALL_HEADS.get(currencyCode));
		m2Title.setText(title);
	}

	private void initPageView() {
		// Rebuilds everything from the saved code list in its stored order. For example, ["USD",
		// "EUR", "JPY"] gives three pages and three dots with the first focused. mImages must be
		// sized before initIndicator fills it.
		keys = mShare.getCNYRate();
		m1adapter = null;
		pageData.clear();
		int len = keys.size();
		for (int i = 0; i < len; i++) {
			String key = keys.get(i);
			pageData.put(key, setHome1PagerFragment(key));
		}
		m1adapter = new Home1PagerAdapter(getActivity(),getChildFragmentManager(), pageData, keys);
		mPager.setAdapter(m1adapter);
		mImages = new ImageView[len];
		initIndicator(len);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mApp = ERApplication.getInstance();
		mDB = mApp.getCurrencyDB();
		mRemindDB = mApp.getRemindDB();
		mShare = mApp.getShareUtil();
		// A fresh map for each creation; initPageView clears and refills it on each rebuild.
		pageData = new HashMap<>();
		mFragmentManager = getChildFragmentManager();
		mTransaction = mFragmentManager.beginTransaction();
		// Any later "com.solnevik.update_data" broadcast posts message 0, so the pages rebuild
		// from the table.
		IntentFilter filter = new IntentFilter("com.solnevik.update_data");
		getActivity().registerReceiver(br, filter);
	}

	@Override
	public void onResume() {
		super.onResume();

		// INVISIBLE hides the badge but keeps its space in the title bar.
		if (mRemindDB.getAllTipsRemind().size() > 0) {
			mNewRemind.setVisibility(View.VISIBLE);
		} else {
			mNewRemind.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home_rmb, container, false);
		init(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the views the handler touches already exist. With data
		// stored, pages are built at once; otherwise the download runs off the main thread and its
		// result returns through the handler.
		if (mDB.checkTableHaveData("CAD")) {
			handler.sendEmptyMessage(0);
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					updatePrice();
				}
			}).start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a non-null result intent for EDITOR rebuilds the pages to pick up the edited code
		// list; the result code is not checked.
		if (data != null) {
			switch (requestCode) {
			case EDITOR:
				initPageView();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy. It ignores the intent's contents and
	 * only posts message 0.
	 */
	private BroadcastReceiver br = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent data) {
			handler.sendEmptyMessage(0);
		}
	};

	@Override
	public void onDestroy() {
		if (br != null) {
			getActivity().unregisterReceiver(br);
		}
		super.onDestroy();
	}

	/**
	 * Looks up the title bar, the state text and both layers, and routes the bell, edit and back
	 * clicks and page changes to this fragment.
	 */
	private void init(View v) {
		mOneLL = (LinearLayout) v.findViewById(R.id.rmb_one_ll);
		mBellBtn = (RelativeLayout) v.findViewById(R.id.title_remind_btn_rl);
		mNewRemind = (ImageView) v.findViewById(R.id.title_remind_have_new);
		mTitle = (TextView) v.findViewById(R.id.title_bar_middle);
		mEdit = (TextView) v.findViewById(R.id.title_bar_right);
		mPager = (ViewPager) v.findViewById(R.id.rmb_view_pager);
		mPageIndicator = (LinearLayout) v.findViewById(R.id.rmb_pager_indicator);

		mBellBtn.setVisibility(View.VISIBLE);
		mTitle.setText(R.string.rmb_title);
		mTitle.setVisibility(View.VISIBLE);
		mEdit.setVisibility(View.VISIBLE);

		mStateLL = (LinearLayout) v.findViewById(R.id.rmb_init_data_state_ll);
		mDescripState = (TextView) v.findViewById(R.id.rmb_data_state_tip);

		mBellBtn.setOnClickListener(this);
		mEdit.setOnClickListener(this);
		mPager.setOnPageChangeListener(this);
		
		mTwoLL = (LinearLayout) v.findViewById(R.id.rmb_two_ll);
		m2Back = (ImageView) v.findViewById(R.id.pager_2item_goback);
		m2Icon = (SelectableRoundedImageView) v.findViewById(R.id.pager_2item_icon);
		m2Title = (TextView) v.findViewById(R.id.pager_2item_title);
		m2Menu = (TextView) v.findViewById(R.id.pager_2item_menu);
		
		m2Back.setOnClickListener(this);
		m2Menu.setOnClickListener(this);
	}

	/**
	 * Runs on the worker thread started in onActivityCreated. Either the HttpUtil.FAILED marker or
	 * a null body posts message 1.
	 */
	private void updatePrice() {
		String url = "http://rates.example/exchangerate/table.json";
		String result = HttpUtil.Get(getActivity(), url);
		if (HttpUtil.FAILED.equals(result)) {
			handler.sendEmptyMessage(1);
		} else {
			if (result == null) {
				handler.sendEmptyMessage(1);
			} else {
				try {
					JSONArray ja = new JSONArray(result);
					int len = ja.length();
					for (int i = 0; i < len; i++) {
						JSONObject res = ja.optJSONObject(i);
						String countryCode = res.optString("countryCode");
						// Each JSON object becomes one Currency built from its fields in the order
						// the constructor takes them.
						Currency c = new Currency(res.optString("country"), res.optString("countryCode"), res.optString("date"),
												  res.optString("time"), res.optString("ratemiddle"), res.optString("xcmc"),
												  res.optString("xcmr"), res.optString("xhmc"), res.optString("xhmr"));

						// A code already in the table is updated in place, so repeated downloads
						// do not add duplicate rows.
						if (mDB.checkTableHaveData(countryCode)) {
							mDB.updateData(c);
						} else {
							mDB.insertData(c);
						}
					}
					// Posted only after every row is written, so the handler sees the full table.
					// A JSONException posts the failure message instead.
					handler.sendEmptyMessage(0);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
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
		// mImages stays null until the first page build, so selections before that are ignored.
		// Otherwise only the dot at the selected index is drawn focused.
		if (mImages != null) {
			for (int i = 0; i < mImages.length; i++) {
				if (i == position) {
					mImages[i].setImageResource(R.drawable.page_indicator_focused);
				} else {
					mImages[i].setImageResource(R.drawable.page_indicator);
				}
			}
		}
	}

	private void initIndicator(int len) {
		// Old dots are removed first, so a rebuild replaces them instead of adding more.
		mPageIndicator.removeAllViews();
		for (int i = 0; i < len; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setPadding(12, 0, 12, 0);
			// The first dot starts focused, which matches the pager showing page 0 after a new
			// adapter is set.
			if (i == 0) {
				imageView.setImageResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setImageResource(R.drawable.page_indicator);
			}
			mImages[i] = imageView;
			mPageIndicator.addView(mImages[i]);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pager_2item_goback:
			// Going back only drops the reference and swaps visibility; the detail fragment stays
			// in its container until the next replace.
			m2Fragment = null;
			mTwoLL.setVisibility(View.GONE);
			mOneLL.setVisibility(View.VISIBLE);
			break;
		case R.id.title_bar_right:
			// Editing needs the table filled (the "CAD" marker). The edit screen opens with extra
			// "flag" set to 0, and its result arrives in onActivityResult under EDITOR.
			if (mDB.checkTableHaveData("CAD")) {
				/*
				 * 汇率编辑点击事件
				 */
				MobclickAgent.onEvent(getActivity(), "TopEdit");
				Intent i = new Intent(getActivity(), EditRMBRateListActivity.class);
				i.putExtra("flag", 0);
				startActivityForResult(i, EDITOR);
			} else {
				Toast.makeText(getActivity(), "网络数据加载失败，没有可编辑数据！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.title_remind_btn_rl:
			/*
			 * 提醒点击事件
			 */
			MobclickAgent.onEvent(getActivity(), "TopBell");
			// The badge is hidden before the reminder manager opens; onResume shows it again if
			// pending reminds remain.
			mNewRemind.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(getActivity(), RemindManagerActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}

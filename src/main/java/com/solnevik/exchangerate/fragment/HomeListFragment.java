package com.solnevik.exchangerate.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.adapter.HomeListAdapter;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.dialog.CheckCurrencyDialog;
import com.solnevik.exchangerate.tools.CalculationUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页列表fragment
 * 
 * 
 */
public class HomeListFragment extends Fragment implements
		CheckCurrencyDialog.SelectCurrencyCode {

	private TextView mTitle;
	private ListView mList;
	private TextView mCheckCurrency; // 选择货币
	private ProgressBar mBar;
	private HomeListAdapter mAdapter;
	private CheckCurrencyDialog mDialog;
	private ArrayList<HashMap<String, String>> mData;
	private String[] mKeys;// 国家货币代码
	private String[] mCountrys;// 国家货币注释
	private String mCriterion;
	private String mCountryName;
	private CurrencyDB mDB;

	/**
	 * Runs after a worker has built its rows, which come in msg.obj and become mData. A fresh
	 * adapter is set on every refresh. Case 0 falls through to default, which only breaks.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 刷新
				// The label is the name followed by the code, e.g. "人民币CNY" for the first view.
				mCheckCurrency.setText(mCountryName + mCriterion);
				mData = (ArrayList<HashMap<String, String>>) msg.obj;
				mAdapter = new HomeListAdapter(getActivity(), mData, mCriterion);
				mList.setAdapter(mAdapter);
				mBar.setVisibility(View.GONE);
			default:
				break;
			}
		}
	};

	private BroadcastReceiver br = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent data) {
			// 更新列表
			updateData(mCriterion);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("com.solnevik.update_list");
		getActivity().registerReceiver(br, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home_list, container, false);
		init(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 第一次显示人民币
		mCriterion = "CNY";
		mCountryName = "人民币";
		updateData(mCriterion);
	}

	@Override
	public void onDestroy() {
		if (br != null) {
			getActivity().unregisterReceiver(br);
		}
		super.onDestroy();
	}

	private void init(View v) {
		// mKeys and mCountrys are parallel arrays: index i in both is the same currency.
		mDB = ERApplication.getInstance().getCurrencyDB();
		mKeys = getActivity().getResources().getStringArray(
				R.array.country_list_english);
		mCountrys = getActivity().getResources().getStringArray(
				R.array.country_list_chinese);
		mData = new ArrayList<HashMap<String, String>>();

		mTitle = (TextView) v.findViewById(R.id.title_bar_middle);
		mTitle.setText(R.string.list_title);
		mTitle.setVisibility(View.VISIBLE);
		mCheckCurrency = (TextView) v.findViewById(R.id.list_select_country);
		mList = (ListView) v.findViewById(R.id.list_show);
		mBar = (ProgressBar) v.findViewById(R.id.list_load_pro);

		mCheckCurrency.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "SelectCurrency");
				mDialog = new CheckCurrencyDialog(getActivity(), mCriterion);
				mDialog.setSelectCurrencyCode(HomeListFragment.this);
				mDialog.show();
			}
		});
	}

	@Override
	public void onResult(String currencyCode, String countryName) {
		// 选择货币后
		// The base is stored before the worker starts, so message 0 labels the list with the new
		// currency.
		mCriterion = currencyCode;
		mCountryName = countryName;

		updateData(currencyCode);
	}

	/**
	 * 根据基准货币重新计算其他货币的转换率
	 */
	private void updateData(final String currencyCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				InstantiationData(currencyCode);
			}
		}).start();
	}

	/**
	 * This runs on a worker thread. It builds one row per currency in mKeys order, with the value
	 * scaled by 100 and then formatted, e.g. 0.1534 becomes "15.34", in a list of its own, so a
	 * shown list is never changed here. Message 0 then shows the rows.
	 */
	private void InstantiationData(String criterion) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		double dividend = mDB.getSingleRate(criterion);
		double divisor;
		double price;
		int len = mKeys.length;
		for (int i = 0; i < len; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			final String key = mKeys[i];
			divisor = mDB.getSingleRate(key);
			price = CalculationUtil.getExchangeRate(divisor, dividend) * 100;
			map.put("code", key);
			map.put("name", mCountrys[i]);
			map.put("num", getPriceStr(price));
			rows.add(map);
		}
		handler.obtainMessage(0, rows).sendToTarget();
	}

	/**
	 * 根据输入数据获取一个汇率金额String
	 * 
	 * @param price
	 * @return
	 */
	private String getPriceStr(double price) {
		// The format always gives two decimals and keeps a leading zero, e.g. 0.5 becomes "0.50".
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(price);
	}
}

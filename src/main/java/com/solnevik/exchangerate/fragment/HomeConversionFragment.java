/*
 * Shows a conversion screen with one row per saved currency code, each with an icon, a Chinese
 * name and a price worked out from an amount typed into any one row. initView rebuilds every row
 * in the order kept by ShareUtil. updateCoefficient fills a table of ratios from CurrencyDB, and
 * updateRateData turns one row's ratios plus an amount into the price strings. The edit screen,
 * the add dialog and the reminder broadcast all lead back to the main-thread handler, which
 * rebuilds the rows, shows the reminder badge or re-enables the buttons. listData, hRateCoe and
 * the first children of mContentLL are matched by index, so they must always be rebuilt together.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.dialog.AddConversionDialog;
import com.solnevik.exchangerate.tools.CalculationUtil;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页汇率换算
 * 
 */
public class HomeConversionFragment extends Fragment implements
		View.OnClickListener, AddConversionDialog.UpdateConversionList {

	/**
	 * Appended after the rows. A tap on it reaches the last branch of onClick and opens the add
	 * dialog.
	 */
	private View footer; // listview的尾部
	private LinearLayout mContentLL;// 滚动部分
	private RelativeLayout mBellBtn;
	private ImageView mNewRemind;
	private TextView mTitle;
	private TextView mRight;
	private LayoutInflater mInflater;
	private ERApplication mApp;
	private ShareUtil mShare;
	private CurrencyDB mDB;
	private RemindDB mRemindDB;
	private AddConversionDialog mDialog;
	private String[] mEnglish; // 存放国名英文
	private String[] mChinese; // 存放国名汉字
	private ArrayList<HashMap<String, String>> listData; // 存放正在显示的列表数据
	/**
	 * Keyed by currency code. Each list holds that currency's ratios to every shown currency, in
	 * listData order, so index j of any list belongs to row j.
	 */
	private HashMap<String, ArrayList<Double>> rates; // 存放所有显示的货币系数
	/**
	 * Holds one "rate" string per row, in row order. It is replaced each time updateRateData runs.
	 */
	private ArrayList<HashMap<String, String>> hRateCoe; // 要显示的汇率计算结果
	/**
	 * Made visible while a delayed rebuild is pending. The end of initView hides it again.
	 */
	private TextView mWaitPro;

	/**
	 * The request code for the edit screen. onActivityResult matches it to schedule a reload.
	 */
	private static final int UPDATE = 6;

	/**
	 * Built with no looper argument, so it runs on the thread that creates the fragment. The
	 * worker threads post to it so that every view change happens on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 添加对话框完成
				String coinss = "";
				// The added currencies come from updateList in msg.obj and are appended here, on
				// this thread. The order is saved before initView because initView clears listData
				// and reloads it from ShareUtil.
				listData.addAll((ArrayList<HashMap<String, String>>) msg.obj);
				ArrayList<String> save = new ArrayList<String>();
				int len = listData.size();
				for (int i = 0; i < len; i++) {
					coinss = listData.get(i).get("eng");
					save.add(coinss);
				}
				mShare.setRateConversionList(save);
				initView();
				break;
			case 1:// 添加新的提醒
				// This only ever shows the badge. Hiding it is left to onResume and the bell tap.
				ArrayList<Remind> reminds = mRemindDB.getAllTipsRemind();
				if (reminds != null && reminds.size() > 0) {
					mNewRemind.setVisibility(View.VISIBLE);
				}
				break;
			case 2:// 恢复按钮
				// Sent 500 ms after the add dialog opens. It undoes the disabling done in onClick.
				setBtnEnableTrue();
				break;
			case 3:// 更新list
				initView();
				break;
			}
		}
	};

	private BroadcastReceiver br = new BroadcastReceiver() {
		// 添加新的提醒
		@Override
		public void onReceive(Context context, Intent data) {
			// Only shows the badge, through message 1. The list itself is not reloaded.
			handler.sendEmptyMessage(1);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listData = new ArrayList<HashMap<String, String>>();
		rates = new HashMap<String, ArrayList<Double>>();
		hRateCoe = new ArrayList<HashMap<String, String>>();
		mApp = ERApplication.getInstance();
		mDB = mApp.getCurrencyDB();
		mRemindDB = mApp.getRemindDB();
		mShare = mApp.getShareUtil();
		mInflater = getActivity().getLayoutInflater();
		mEnglish = getActivity().getResources().getStringArray(
				R.array.country_list_english);
		mChinese = getActivity().getResources().getStringArray(
				R.array.country_list_chinese);

		// Registered here and unregistered in onDestroy, so the badge can change for the whole
		// life of the fragment.
		IntentFilter filter = new IntentFilter("com.solnevik.update_data");
		getActivity().registerReceiver(br, filter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Buttons disabled before leaving for another screen are re-enabled when the user comes
		// back.
		setBtnEnableTrue();
		if (mRemindDB.getAllTipsRemind().size() > 0) {
			mNewRemind.setVisibility(View.VISIBLE);
		} else {
			mNewRemind.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		if (br != null) {
			getActivity().unregisterReceiver(br);
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.fragment_home_change, container, false);
		init(v);
		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without an Intent, such as a cancelled edit, leaves the list as it was.
		if (data != null) {
			switch (requestCode) {
			case UPDATE:
				mWaitPro.setVisibility(View.VISIBLE);
				// Waits 500 ms off the main thread, then message 3 rebuilds the rows from the
				// order now saved in ShareUtil.
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						handler.sendEmptyMessage(3);
					}
				}).start();
				break;
			}
		}

	}

	/**
	 * 初始化汇率换算
	 */
	private void initView() {
		setBtnEnableTrue();
		String coinss = null;
		listData.clear();
		mContentLL.removeAllViews();
		// The saved order of codes decides the row order and the order of every ratio list.
		ArrayList<String> showName = mShare.getRateConversionList();
		int len = showName.size();
		for (int i = 0; i < len; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			coinss = showName.get(i);
			map.put("eng", coinss);
			// Linear lookup of the Chinese name. A code missing from mEnglish leaves "ch" absent
			// from its map.
			for (int j = 0; j < mEnglish.length; j++) {
				if (coinss.equals(mEnglish[j])) {
					map.put("ch", mChinese[j]);
				}
			}
			listData.add(map);
		}
		// Must run after listData is filled and before rows are inflated, because it fills
		// hRateCoe, which the loop below reads by index.
		updateCoefficient();
		for (int i = 0; i < len; i++) {
			// Child i of mContentLL is row i. setmContentLLListener, onClick and MyTextWatcher all
			// rely on this.
			View item = mInflater.inflate(R.layout.home_change_item, null);
			SelectableRoundedImageView icon = (SelectableRoundedImageView) item
					.findViewById(R.id.home_change_item_icon);
			TextView eng = (TextView) item
					.findViewById(R.id.home_change_item_eng);
			TextView price = (TextView) item
					.findViewById(R.id.home_change_item_price);
			TextView ch = (TextView) item.findViewById(R.id.home_change_item_ch);
			String code = listData.get(i).get("eng");
			icon.setImageResource(ERApplication.ALL_HEADS.get(code));

			eng.setText(code);
			ch.setText(listData.get(i).get("ch"));
			price.setText(hRateCoe.get(i).get("rate"));
			
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(0, 8, 0, 8);
			
			item.setLayoutParams(p);
			mContentLL.addView(item);
		}

		// The footer goes last, so the child count is the row count plus one.
		mContentLL.addView(footer);
		// Listeners are attached only after every row exists, because they look rows up by child
		// index.
		setmContentLLListener();

		mWaitPro.setVisibility(View.GONE);
	}

	/**
	 * 所有显示的基准货币的汇率金额 从DB
	 */
	private void updateCoefficient() {
		// Example: if getSingleRate gives 1.0 for A and 0.15 for B, then rates[A] = [1.0, 0.15]
		// and rates[B] = [6.67, 1.0]. That is rate of row j divided by rate of the key row.
		// Building it takes len × len database reads.
		rates.clear();
		int len = listData.size();
		for (int i = 0; i < len; i++) {
			String key = listData.get(i).get("eng");
			double divisor = mDB.getSingleRate(key);
			ArrayList<Double> t = new ArrayList<Double>();
			double dividend;
			for (int j = 0; j < len; j++) {
				dividend = mDB.getSingleRate(listData.get(j).get("eng"));
				t.add(dividend / divisor);
			}
			rates.put(key, t);
		}
		// The first screen shows the results for an amount of 100 in the first row's currency.
		updateRateData(100, rates.get(listData.get(0).get("eng")));
	}

	/**
	 * 更新汇率换算计算结果
	 * 
	 * @param scanf
	 *            输入值
	 * @param cset
	 *            当前系数集合
	 * 
	 */
	private void updateRateData(int scanf, ArrayList<Double> cset) {
		// Entry i is computed from cset[i]. Since every cset is in listData order, entry i lands
		// in row i.
		hRateCoe.clear();
		int len = cset.size();
		HashMap<String, String> map = null;
		for (int i = 0; i < len; i++) {
			map = new HashMap<String, String>();
			map.put("rate", CalculationUtil.getExchangeRateResult(scanf,
					cset.get(i)));
			hRateCoe.add(map);
		}
	}

	/**
	 * 弹出添加对话框
	 */
	private void initDialg() {
		// The dialog is handed the codes already shown.
		ArrayList<String> current = new ArrayList<String>();
		int len = listData.size();
		for (int i = 0; i < len; i++) {
			current.add(listData.get(i).get("eng"));
		}
		mDialog = new AddConversionDialog(getActivity(), current);
		mDialog.setUpdateListListener(this);
		mDialog.show();

		// Re-enables mRight and the footer 500 ms after the dialog appears, via message 2.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500);
					handler.sendEmptyMessage(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 初始化布局
	 * 
	 * @param v
	 */
	private void init(View v) {
		// Inflated with no parent, so its layout params are set by hand, with an 8 px top margin.
		footer = mInflater.inflate(R.layout.swipe_list_footer, null);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		p.setMargins(0, 8, 0, 0);
		footer.setLayoutParams(p);

		mBellBtn = (RelativeLayout) v.findViewById(R.id.title_remind_btn_rl);
		mNewRemind = (ImageView) v.findViewById(R.id.title_remind_have_new);
		mTitle = (TextView) v.findViewById(R.id.title_bar_middle);
		mRight = (TextView) v.findViewById(R.id.title_bar_right);
		mContentLL = (LinearLayout) v.findViewById(R.id.change_scroll_ll);
		mWaitPro = (TextView) v.findViewById(R.id.change_wait_pro);

		mBellBtn.setVisibility(View.VISIBLE);
		mTitle.setText(R.string.change_title);
		mTitle.setVisibility(View.VISIBLE);
		mRight.setVisibility(View.VISIBLE);

		mBellBtn.setOnClickListener(this);
		mRight.setOnClickListener(this);
		footer.setOnClickListener(this);

		// Runs last because initView needs mContentLL, mWaitPro and footer to be set already.
		initView();
	}

	@Override
	public void onClick(View v) {
		// Each branch disables mRight and the footer first. onResume, initView or message 2 turn
		// them back on.
		if (v == mBellBtn) {
			setBtnEnableFalse();
			MobclickAgent.onEvent(getActivity(), "TopBell");
			mNewRemind.setVisibility(View.INVISIBLE);
			startActivity(new Intent(getActivity(), RemindManagerActivity.class));
		} else if (v == mRight) {
			setBtnEnableFalse();
			MobclickAgent.onEvent(getActivity(), "TopEdit");
			// Clearing each field runs that row's watcher with amount 0. The prices then come from
			// the last row cleared.
			for (int i = 0; i < listData.size(); i++) {
				View view = mContentLL.getChildAt(i);
				((EditText) view.findViewById(R.id.home_change_item_edit))
						.setText("");
			}
			Intent i = new Intent(getActivity(), EditRMBRateListActivity.class);
			i.putExtra("flag", 1);
			startActivityForResult(i, UPDATE);
		} else {
			setBtnEnableFalse();
			MobclickAgent.onEvent(getActivity(), "AddNewCurrency");
			for (int i = 0; i < listData.size(); i++) {
				View view = mContentLL.getChildAt(i);
				((EditText) view.findViewById(R.id.home_change_item_edit))
						.setText("");
			}
			initDialg();
		}
	}

	/**
	 * 为所有的editText添加监听器
	 */
	private void setmContentLLListener() {
		// Reads the code back from the row's own text, so each watcher gets the ratio list of its
		// own currency.
		for (int i = 0; i < hRateCoe.size(); i++) {
			View view = mContentLL.getChildAt(i);
			TextView text = ((TextView) view
					.findViewById(R.id.home_change_item_eng));
			final EditText edit = ((EditText) view
					.findViewById(R.id.home_change_item_edit));
			String key = text.getText().toString().trim();
			edit.addTextChangedListener(new MyTextWatcher(rates.get(key)));
			// Leaving a field clears it, which runs the watcher again with amount 0.
			edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						edit.setText("");
					}
				}
			});
		}
	}

	/**
	 * 添加汇率换算item之后回调方法
	 */
	@Override
	public void updateList(final ArrayList<HashMap<String, String>> newData) {
		// After 500 ms message 0 appends the new rows, saves the new order and rebuilds the view.
		mWaitPro.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.obtainMessage(0, newData).sendToTarget();
			}
		}).start();
	}

	/**
	 * 进行延时修改前设置为false
	 */
	private void setBtnEnableFalse() {
		mRight.setEnabled(false);
		footer.setEnabled(false);
	}

	/**
	 * 恢复
	 */
	private void setBtnEnableTrue() {
		mRight.setEnabled(true);
		footer.setEnabled(true);
	}

	/**
	 * 文本框数字监听
	 */
	private class MyTextWatcher implements TextWatcher {

		/**
		 * The watched row's ratio list, the same object that is stored in rates.
		 */
		private ArrayList<Double> cset;

		public MyTextWatcher(ArrayList<Double> cset) {
			this.cset = cset;
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			int scanf = 0;
			// Nine or more characters only show a toast and leave the prices as they were. Eight
			// digits, at most 99,999,999, fit in an int.
			if (s.length() > 8) {
				Toast.makeText(getActivity(), "不能输入更多！", Toast.LENGTH_SHORT).show();
			} else {
				if (s.length() > 0) {
					scanf = Integer.parseInt(s.toString());
				} else {
					scanf = 0;
				}
				updateRateData(scanf, cset);
				// The same loop is used by initView: child i is row i, and the check skips any
				// index with no child.
				for (int i = 0; i < hRateCoe.size(); i++) {
					View view = mContentLL.getChildAt(i);
					if (view != null) {
						TextView text = ((TextView) view
								.findViewById(R.id.home_change_item_price));
						text.setText(hRateCoe.get(i).get("rate"));
					}
				}
			}
		}
	}
}

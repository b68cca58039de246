/*
 * Shows roughly a month of rate history for one currency as a line chart and a four-cell grid of
 * highs and lows. onActivityCreated shows a blocking dialog and starts a thread. getDataForServer
 * fills the shared arrays and the date list, then sends 0 or 1 to the handler. The handler runs on
 * the main thread: it works out the extremes into mCData and mRData, draws the mTrendC line and
 * closes the dialog. The two radio buttons then switch the grid and the chart between the C and R
 * data sets. The worker thread writes all of this state, and the handler reads it only after it
 * receives the message.
 */
package com.solnevik.exchangerate.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.dialog.OverrunDialog;
import com.solnevik.exchangerate.tools.CalculationUtil;
import com.solnevik.exchangerate.tools.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页2号viewpager
 * 
 */
public class Home2PagerFragment extends Fragment {
	// 初始化
	private LineChart mLineChart;
	/**
	 * The first button shows the C pair, mCData and mTrendC; the second shows the R pair.
	 */
	private RadioButton mMcbtn, mMrbtn;
	private GridView mGridView;
	private MyGridAdapter mAdapter;
	// 当前选中的货币
	private String currencyCode;
	// 当前选中货币、现汇买入价格,现汇卖出价格
	private double[] mXhmr, mXhmc;
	// 当前选中货币、现汇买入趋势,现汇卖出趋势
	private double[] mTrendR, mTrendC;
	// 存放记录日期
	private ArrayList<String> mMonthRecord;
	// 存放趋势表格数据，分别：最高最低、月最高最低
	private HashMap<String, String> mCData, mRData;
	//进度框
	private OverrunDialog mPro;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller has to supply "currencyCode"; it forms part of the request URL and becomes
		// the chart unit.
		currencyCode = getArguments().getString("currencyCode");
		mMonthRecord = new ArrayList<String>();
		mCData = new HashMap<String, String>();
		mRData = new HashMap<String, String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.home_rmb_pager_2item, container, false);
		init(v);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The dialog is shown before the thread starts and cannot be cancelled; only the handler
		// dismisses it, on success or on failure.
		setWaitDialog();
		//开启线程从服务器端获取数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				//从服务器端获取数据
				getDataForServer();
			}
		}).start();
	}
	
	/**
	 * Built with no Looper argument, so it is tied to the thread that creates the fragment, and
	 * handleMessage runs where views can be touched.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0://加载成功
				// Sent only with at least one record, since both the last index and length-1 are
				// used as array indexes.
				int last = mXhmc.length - 1;
				//分成两个空间，主要用来获取最高最低值
				int length = Math.min(10, mXhmc.length);
				// Copies the first min(10, n) records in the order the server sent them; for 25
				// records, length is 10 and last is 24.
				double[] tenDayXhmc = new double[length];
				double[] tenDayXhmr = new double[length];
				for(int i = 0; i < length; i++){
					tenDayXhmc[i] = mXhmc[i];
					tenDayXhmr[i] = mXhmr[i];
				}
				Arrays.sort(tenDayXhmc);
				Arrays.sort(tenDayXhmr);
				
				// Sorts the full arrays in place to find the month extremes; the chart uses
				// mTrendC and mTrendR, which keep the original order.
				Arrays.sort(mXhmc);
				Arrays.sort(mXhmr);
				// After an ascending sort, index 0 holds the lowest value and the last index the
				// highest.
				mCData.put("low", CalculationUtil.get2BitString(tenDayXhmc[0]));
				mCData.put("top", CalculationUtil.get2BitString(tenDayXhmc[length-1]));
				mCData.put("m_low", CalculationUtil.get2BitString(mXhmc[0]));
				mCData.put("m_top", CalculationUtil.get2BitString(mXhmc[last]));
				
				mRData.put("low", CalculationUtil.get2BitString(tenDayXhmr[0]));
				mRData.put("top", CalculationUtil.get2BitString(tenDayXhmr[length-1]));
				mRData.put("m_low", CalculationUtil.get2BitString(mXhmr[0]));
				mRData.put("m_top", CalculationUtil.get2BitString(mXhmr[last]));
				//首先显示的是这个
				setData(mTrendC);
				mAdapter = new MyGridAdapter(mCData);
				mGridView.setAdapter(mAdapter);
				
			// Case 0 has no break, so a success also runs this block and closes the dialog; the
			// msg.what check keeps the toast for failures only.
			case 1://加载失败
				if(mPro != null){
					mPro.dismiss();
				}
				if(msg.what == 1){
					Toast.makeText(getActivity(), "数据加载失败！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
	
	/**
	 *设置Dialog
	 */
	private void setWaitDialog() {
		mPro = new OverrunDialog(getActivity(), "努力加载中...",
				"请求超时，稍后重试！");
		mPro.setCancelable(false);
		mPro.show();
	}
	
	/**
	 * 更新图表数据
	 */
	private void updateChartData(HashMap<String,String> data){
		// Swaps in a new adapter instead of changing the map in place, so the grid redraws all
		// four cells from the chosen map.
		mAdapter = new MyGridAdapter(data);
		mGridView.setAdapter(mAdapter);
	}

	/**
	 * 初始化
	 * 
	 * @param v
	 */
	private void init(View v) {
		mMcbtn = (RadioButton) v.findViewById(R.id.pager_2item_group_mc);
		mMrbtn = (RadioButton) v.findViewById(R.id.pager_2item_group_mr);
		mLineChart = (LineChart) v.findViewById(R.id.pager_2item_chart);
		mGridView = (GridView) v.findViewById(R.id.pager_2item_gridView);

		// Acts only when the button becomes checked. Before any data arrives, the maps are empty
		// and count in setData is 0, so the null trend arrays are never indexed.
		mMcbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				if (isChecked) {
					updateChartData(mCData);
					setData(mTrendC);
					mLineChart.invalidate();
				}
			}
		});
		mMrbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				if (isChecked) {
					updateChartData(mRData);
					setData(mTrendR);
					mLineChart.invalidate();
				}
			}
		});

		mLineChart.setUnit(currencyCode);
		mLineChart.setDrawUnitsInChart(true);
		// Without a zero baseline the y axis fits the rate range, so small daily moves stay
		// visible.
		mLineChart.setStartAtZero(false);
		mLineChart.setDrawYValues(false);
		// no description text
		mLineChart.setDescription("");
		mLineChart.setNoDataTextDescription("你需要为图表提供数据!");
		// enable value highlighting
		mLineChart.setHighlightEnabled(true);
		// disable touch gestures
		mLineChart.setTouchEnabled(false);
		// disable scaling and dragging
		mLineChart.setDragEnabled(false);
		mLineChart.setScaleEnabled(false);
		mLineChart.setDrawGridBackground(true);
		mLineChart.setDrawVerticalGrid(true);
		mLineChart.setDrawHorizontalGrid(true);
		mLineChart.setPinchZoom(true);
		mLineChart.setBackgroundColor(Color.rgb(243, 243, 243));
	}

	/**
	 * 为图表设置数据
	 */
	private void setData(double[] values) {
		// 横坐标日期
		ArrayList<String> xVals = new ArrayList<String>();
		// Each date must have at least three "/"-separated parts, and parts 1 and 2 form the
		// label, so "A/B/C" shows as "B/C". A date with fewer parts throws.
		int count = mMonthRecord.size();
		for (int i = 0; i < count; i++) {
			String[] temp = mMonthRecord.get(i).split("/");
			xVals.add(temp[1] + "/" + temp[2]);
		}

		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < count; i++) {
			// values needs at least count entries; the loader builds each trend array with the
			// same length as the date list.
			float value = (float) values[i];
			yVals.add(new Entry(value, i));
		}

		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(yVals, "近一月走势图");
		set1.setCircleColor(Color.RED);
		set1.setDrawCubic(true);
		// 贝塞尔曲线
		set1.setCubicIntensity(0f);
		set1.setDrawFilled(true);
		set1.setDrawCircles(false);
		set1.setLineWidth(2f);
		set1.setCircleSize(5f);
		set1.setHighLightColor(Color.BLUE);
		set1.setColor(Color.rgb(33, 183, 113));

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		LineData data = new LineData(xVals, dataSets);

		// set data
		mLineChart.setData(data);
		mLineChart.animateX(500);
		// The font is read from assets again on every setData call, including each radio switch.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"OpenSans-Regular.ttf");
		Legend l = mLineChart.getLegend();
		l.setForm(Legend.LegendForm.SQUARE);
		l.setTypeface(tf);
		l.setTextColor(Color.BLACK);
		XLabels xl = mLineChart.getXLabels();
		xl.setTypeface(tf);
		xl.setTextColor(Color.BLACK);
		mLineChart.getYLabels().setDrawTopYLabelEntry(false);
	}

	/**
	 * GridAdapter
	 * 
	 */
	private class MyGridAdapter extends BaseAdapter {
		private HashMap<String, String> data;

		public MyGridAdapter(HashMap<String, String> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// A fixed count of four matches the four keys that the handler writes into each map.
			return 4;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup group) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = View.inflate(getActivity(),
						R.layout.pager_2gridview_item, null);
				holder.top = (TextView) view.findViewById(R.id.page_2_gridTop);
				holder.bottom = (TextView) view
						.findViewById(R.id.page_2_gridBottom);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			switch (position) {
			case 0:
				holder.top.setText(data.get("top"));
				holder.bottom.setText("10日最高");
				break;
			case 1:
				holder.top.setText(data.get("low"));
				holder.bottom.setText("10日最低");
				break;
			case 2:
				holder.top.setText(data.get("m_top"));
				holder.bottom.setText("近一月最高值");
				break;
			case 3:
				holder.top.setText(data.get("m_low"));
				holder.bottom.setText("近一月最低值");
				break;
			}
			return view;
		}

		private class ViewHolder {
			TextView top;
			TextView bottom;
		}
	}
	
	/**
	 * 从服务器获取数据
	 */
	private void getDataForServer(){
		String url = "http://rates.example/APIS/GetRecords?countrycode="+this.currencyCode;
		// Runs on the worker thread; the result is checked against HttpUtil.FAILED, null and an
		// empty string before it is parsed.
		String result = HttpUtil.Get(getActivity(), url);
		try {
			// Both "-1" and an empty or null body count as failure. Only isok equal to "0", with at
			// least one record, counts as success.
			if(HttpUtil.FAILED.equals(result)){
				handler.sendEmptyMessage(1);
			}else if(result == null || "".equals(result) ){
				handler.sendEmptyMessage(1);
			}else{
				JSONObject json = new JSONObject(result);
				String error = json.optString("isok");
				// Any isok other than "0", including a missing field, which optString returns as
				// "", falls through to the failure message.
				if("0".equals(error)){ //加载成功
					JSONArray ja = json.optJSONArray("msg");
					// If "msg" is missing, ja is null and length() throws; the catch below turns
					// that into the failure message.
					int len = ja.length();
					mXhmc = new double[len];
					mXhmr = new double[len];
					mTrendC = new double[len];
					mTrendR = new double[len];
					// A second load, after the view is made again, starts the dates afresh.
					mMonthRecord.clear();
					for(int i =0; i < len; i ++){
						JSONObject child = ja.optJSONObject(i);
						// parseDouble throws on missing or non-numeric values, and the catch below
						// sends the failure message for any exception.
						double tempc = Double.parseDouble(child.optString("xhmc"));
						double tempr = Double.parseDouble(child.optString("xhmr"));
						mXhmc[i] = tempc;
						mXhmr[i] = tempr;
						mTrendC[i] = tempc;
						mTrendR[i] = tempr;
						// Dates are stored in the same order as the values, so index i of
						// mMonthRecord labels index i of each trend array.
						mMonthRecord.add(child.optString("date"));
					}
					// An empty list has nothing to show, so it counts as failure.
					handler.sendEmptyMessage(len > 0 ? 0 : 1);
					return;
				}
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}
	}
}

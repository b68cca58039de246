/*
 * Shows the stored rates of one currency, whose code arrives under the argument "key". onCreate
 * loads the Currency from the application's CurrencyDB before onCreateView builds the header and
 * the list, and the adapter reads that same object for each row. The trend button passes the code
 * out through OnPageListener. The remind button adds a HomeShowRemindFragment into the child
 * container and flips it into view. The share button opens a CustomShareBoard. The remind fragment
 * calls back into onFinish, which slides the container away and enables the remind button again.
 */
package com.solnevik.exchangerate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.popup.CustomShareBoard;
import com.solnevik.exchangerate.tools.AnimUtil;

/**
 * 首页1号viewpager
 * 
 */
public class Home1PagerFragment extends Fragment implements View.OnClickListener,HomeShowRemindFragment.FinishRemindFragment{
	
	/**
	 * Set once in initData from the "key" argument and used as the database key, the header text,
	 * the argument passed to the remind fragment and the code sent to the trend listener.
	 */
	private String mCountryCode;
	private String mCountryName;
	/**
	 * The row source for PageInnerAdapter, loaded once in onCreate, so the list shows the values
	 * the database held at that moment.
	 */
	private Currency mCurrency;
	private CurrencyDB mDB = null;
	
	private SelectableRoundedImageView pIcon;         //ListHead
	private TextView pCurrencyName;
	private ListView rmb_pager_list;
	
	private TextView rmb_trend_btn;
	private TextView rmb_remind_btn;
	private TextView rmb_share_btn;
	private PageInnerAdapter mAdapter;
	private LinearLayout rmb_top_ll;
	//提醒
	private FrameLayout mRemindContainer;
	private HomeShowRemindFragment mShowFragment;
	private FragmentManager mFManager;
	private FragmentTransaction mTransaction;
	/**
	 * Stays null unless the host calls setHome1OnPageListener, and onClick checks for null before
	 * using it.
	 */
	private OnPageListener mListener;

	public interface OnPageListener {
		public void onPage(String code);
	}

	public void setHome1OnPageListener(OnPageListener listener) {
		mListener = listener;
	}

	@Override
	public void onDestroy() {
		pIcon = null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Needs arguments holding "key", and getCurrency must return a row for it, because
		// getmCountry is called on the result without a check.
		mCountryCode = getArguments().getString("key");
		mDB = ERApplication.getInstance().getCurrencyDB();
		mCurrency = mDB.getCurrency(mCountryCode);
		mCountryName = mCurrency.getmCountry();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.home_rmb_pager_1item, container, false);
		init(v);
		return v;
	}

	/**
	 * 初始化控件
	 * @param v
	 */
	private void init(View v) {
		rmb_top_ll = (LinearLayout) v.findViewById(R.id.rmb_top_ll);
		
		pIcon = (SelectableRoundedImageView) v.findViewById(R.id.rmb_pager_top_icon);
		pCurrencyName = (TextView) v.findViewById(R.id.rmb_pager_top_name);
		rmb_pager_list = (ListView) v.findViewById(R.id.rmb_pager_list);
		rmb_trend_btn = (TextView) v.findViewById(R.id.rmb_trend_btn);
		rmb_remind_btn = (TextView) v.findViewById(R.id.rmb_remind_btn);
		rmb_share_btn = (TextView) v.findViewById(R.id.rmb_share_btn);
		
		//---remind
		mRemindContainer = (FrameLayout) v.findViewById(R.id.rmb_remind_container);
		//---remind
		
		pIcon.setImageResource(ERApplication.PAGE_HEAD.get(mCountryCode));
		// Name and code are joined with no separator, so a name "N" and a code "C" show as "NC".
		pCurrencyName.setText(mCountryName + this.mCountryCode);
		rmb_trend_btn.setOnClickListener(this);
		rmb_share_btn.setOnClickListener(this);
		rmb_remind_btn.setOnClickListener(this);
		
		// The adapter reads the activity's resources when it is built, so it has to be created
		// while the fragment is attached, as it is here in onCreateView.
		mAdapter = new PageInnerAdapter();
		rmb_pager_list.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
		// Compares by reference against the three buttons wired in init, which all share this one
		// listener.
		if(v == rmb_trend_btn){
			//走势图
			MobclickAgent.onEvent(getActivity(), "Trend");
			if(this.mListener != null){
				//调到走势图页面
				this.mListener.onPage(mCountryCode);
			}
		}else if(v == rmb_remind_btn){
			//提醒
			MobclickAgent.onEvent(getActivity(), "Remind");
			
			//显示替换Fragment
			rmb_remind_btn.setEnabled(false);
			// The child manager ties the remind fragment to this page, and its container lies
			// inside this page's layout.
			mFManager = getChildFragmentManager();
			mTransaction = mFManager.beginTransaction();
			
			mShowFragment = new HomeShowRemindFragment();
			Bundle bundle = new Bundle();
			// The remind fragment reads its code and name under these keys.
			bundle.putString("code",this.mCountryCode);
			bundle.putString("name",this.mCountryName);
			mShowFragment.setArguments(bundle);
			// Registers this page as the target of the remind fragment's onFinish call.
			mShowFragment.setFinishRemindFragment(this);
			mTransaction.add(R.id.rmb_remind_container, mShowFragment);
			mTransaction.commit();
			//动画效果
			AnimUtil.FlipAppear(getActivity(), rmb_top_ll, mRemindContainer);
			
		}else if(v == rmb_share_btn){
			//自定义分享
			CustomShareBoard shareBoard = new CustomShareBoard(getActivity());
	        shareBoard.showAtLocation(getActivity().getWindow().getDecorView(),
	        		Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * PageListView适配器
	 * 
	 */
	private class PageInnerAdapter extends BaseAdapter {
		// 头文件
		private String[] names = getActivity().getResources().getStringArray(
				R.array.home_1pager_item);

		@Override
		public int getCount() {
			// The row count comes from the string array; a switch case gives a number only at
			// positions 0 to 4.
			return names.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup group) {
			ViewHolder holder;
			// Rows are recycled: a new view is inflated only when none is passed in, and the
			// holder kept in its tag saves the findViewById lookups.
			if (v == null) {
				holder = new ViewHolder();
				v = View.inflate(getActivity(), R.layout.pager_inner1_item,
						null);
				holder.icon = (TextView) v.findViewById(R.id.inner_1_icon);
				holder.name = (TextView) v.findViewById(R.id.inner_1_name);
				holder.number = (TextView) v.findViewById(R.id.inner_1_number);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			//设置数据
			switch (position) {
			case 0: //现汇买入
				holder.icon.setBackgroundResource(R.drawable.arrow_exch);
				holder.number.setText(mCurrency.getmXhmr());
				break;
			case 1: //现钞买入
				holder.number.setText(mCurrency.getmXcmr());
				break;
			case 2://现汇卖出
				holder.number.setText(mCurrency.getmXhmc());
				break;
			case 3://现钞卖出
				holder.icon.setBackgroundResource(R.drawable.arrow_sell);
				holder.number.setText(mCurrency.getmXcmc());
				break;
			case 4://中行折算
				holder.icon.setBackgroundResource(R.drawable.arrow_exch);
				holder.number.setText(mCurrency.getmRateMiddle());
				break;
			}
			//设置数据
			holder.name.setText(names[position]);
			return v;
		}

		private class ViewHolder {
			TextView icon;
			TextView name;
			TextView number;
		}
	}

	@Override
	public void onFinish() {
		 //动画效果
				Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.xml_slide_right_die);
				// Starts the slide-out first; the container is hidden only when the animation
				// ends.
				mRemindContainer.startAnimation(anim);
				anim.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {}
					//重复
					public void onAnimationRepeat(Animation animation) {}
					//结束
					public void onAnimationEnd(Animation animation) {
						// Enabling the button only at the end of the animation keeps a new remind
						// fragment from being added while the old one is still sliding out.
						rmb_remind_btn.setEnabled(true);
						//隐藏碎片容器
						mRemindContainer.setVisibility(View.GONE);
						//将碎片销毁
						if(mShowFragment != null){
							// Only the field is cleared here.
							mShowFragment = null;
						}
					}
				});
	}

}

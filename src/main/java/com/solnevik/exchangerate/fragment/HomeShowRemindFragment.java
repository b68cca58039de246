/*
 * Shows the saved rate reminders for one currency and lets the user add a new one or edit an
 * existing one. The currency code and name come from the fragment arguments. The list view is
 * built first. Tapping the add button or a list row inflates an edit view and stacks it on top of
 * the list inside mContainer. Submitting checks the typed price against the current rate, then
 * inserts or updates a Remind through RemindDB. It then reloads the adapter and slides the edit
 * view out, and onAnimationEnd removes that view and re-enables the list controls.
 */
package com.solnevik.exchangerate.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.tools.AnimUtil;

import java.util.ArrayList;

/**
 * Acts as the click listener for the list view's back and add buttons and for the edit view's back
 * and submit buttons, and tells them apart by view id in onClick.
 */
public class HomeShowRemindFragment extends Fragment implements
		android.view.View.OnClickListener {
	
	private RelativeLayout mContainer;
	private View mShowContent, mAddContent;
	private TextView mShowTitle, mShowClass, mAddTitle, mTopLeftIndicator, mTopRightIndicator, 
			mBottomLeftIndicator, mBottomRightIndicator, mSubmit, mCurrValue;
	private ImageView mShowBack, mShowAddBtn, mAddBack, mFlag;
	private SelectableRoundedImageView mShowIcon, mAddIcon;
	private ListView mShowList;
	private RadioGroup mBSGroup, mMLGroup;
	private RadioButton mBuy, mGreater;
	private EditText mScanfValue;
	private ArrayList<Remind> mListData;
	private RemindDB mRemindDB;
	private ERApplication mApp;
	private RemindShowAdapter mAdapter;
	private LayoutInflater mInflater;
	private CurrencyDB mCurrencyDB;
	private String mCountryName, mCountryCode;
	private LinearLayout mLL_container;
	private LinearLayout mLL_out;
	
	//当前值
	private double mCurrentValue;
	//addOrEdit : true为添加新条目界面，false为条目的修改
	private boolean addOrEdit = true;
	//修改条目时，type为所点条目的对应类型
	private int type = 1;
	
	/**
	 * Called from onClick when the list view's back button is tapped, so it must be set before
	 * that tap.
	 */
	private FinishRemindFragment listener;
	public void setFinishRemindFragment(FinishRemindFragment listener){
		this.listener = listener;
	}
	/**
	 * The arguments must hold "code" and "name". The code must be a key in
	 * ERApplication.ALL_HEADS, because both views look up their icon with it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCountryCode = getArguments().getString("code");
		mCountryName = getArguments().getString("name");
		initData();
	}
	
	/**
	 * The list view is added to the root RelativeLayout at full size. The edit view is later added
	 * as a second child over it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.view_relativelayout, container, false);
		mContainer = (RelativeLayout) v;
		mContainer.addView(initBeforeView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		return v;
	}

	/**初始化各种数据
	 * 
	 */
	private void initData() {
		
		// Runs from onCreate, where the fragment is already attached, so getActivity() can supply
		// the inflater. The list data and adapter exist before onCreateView binds them.
		mApp =  ERApplication.getInstance();
		mInflater = this.getActivity().getLayoutInflater();
		mCurrencyDB =mApp.getCurrencyDB();
		mRemindDB = mApp.getRemindDB();
		mListData = mRemindDB.getAClassRemind(mCountryCode);
		mAdapter = new RemindShowAdapter();
	}

	private View initBeforeView(){
		
		mShowContent = mInflater.inflate(R.layout.fragment_home_show_remind, null);
		mShowBack = (ImageView) mShowContent.findViewById(R.id.show_remind_back);
		mShowIcon = (SelectableRoundedImageView) mShowContent.findViewById(R.id.show_remind_icon);
		mShowTitle = (TextView) mShowContent.findViewById(R.id.show_remind_title);
		mShowAddBtn = (ImageView) mShowContent.findViewById(R.id.show_remind_add);
		mShowList = (ListView) mShowContent.findViewById(R.id.show_remind_listView);
		
		// The title shows the name and code on two lines. The edit view's title joins them with a
		// space instead.
		mShowIcon.setImageResource(ERApplication.ALL_HEADS.get(mCountryCode));
		mShowTitle.setText(mCountryName + "\n" + mCountryCode);
		
		mShowList.setAdapter(mAdapter);
		
		mShowBack.setOnClickListener(this);
		mShowAddBtn.setOnClickListener(this);
		mShowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Disabling the list blocks a second tap from stacking another edit view.
				// onAnimationEnd in slideRightDie turns it back on.
				mShowList.setEnabled(false);
				// getItem returns the reminder's type string, so this must be numeric or parseInt
				// throws. With addOrEdit false, initAfterView opens in edit mode for that type.
				String t = mAdapter.getItem(position).toString();
				type = Integer.parseInt(t);
				addOrEdit = false;
				mContainer.addView(initAfterView());
				slideLeftLive();
				
			}
		});
		
		return mShowContent;
	}

	/**
	 * Inflates a fresh edit view on each call and reads addOrEdit and type, so callers set those
	 * first. The controls in mAddContent are replaced each time, so listeners and the enabled
	 * state of the back button start anew.
	 */
	private View initAfterView(){
		
		mAddContent = mInflater.inflate(R.layout.home_remind_edit, null);
		mAddBack = (ImageView) mAddContent.findViewById(R.id.add_remind_top_back);
		mAddIcon = (SelectableRoundedImageView) mAddContent.findViewById(R.id.add_remind_top_flag);
		mAddTitle = (TextView) mAddContent.findViewById(R.id.add_remind_top_title);
		mLL_container = (LinearLayout) mAddContent.findViewById(R.id.remind_setinout_ll);	
		mTopRightIndicator = (TextView) mAddContent.findViewById(R.id.indicator_top_right);
		mTopLeftIndicator = (TextView) mAddContent.findViewById(R.id.indicator_top_left);
		mBSGroup = (RadioGroup) mAddContent.findViewById(R.id.remind_bs_radioGroup);
		mBuy = (RadioButton) mAddContent.findViewById(R.id.remind_buy_in);
		mFlag = (ImageView) mAddContent.findViewById(R.id.remind_edit_bg_img);
		mCurrValue = (TextView) mAddContent.findViewById(R.id.remind_curr_value);
		mGreater = (RadioButton) mAddContent.findViewById(R.id.remind_greater_than);
		mMLGroup = (RadioGroup) mAddContent.findViewById(R.id.remind_ml_radioGroup);
		mLL_out = (LinearLayout) mAddContent.findViewById(R.id.remind_radiogroup_inll);
		mBottomRightIndicator = (TextView) mAddContent.findViewById(R.id.indicator_bottom_right);
		mBottomLeftIndicator = (TextView) mAddContent.findViewById(R.id.indicator_bottom_left);
		mScanfValue = (EditText) mAddContent.findViewById(R.id.remind_in_price);
		mSubmit = (TextView) mAddContent.findViewById(R.id.remind_submit);
		mShowClass = (TextView) mAddContent.findViewById(R.id.remind_show_class_tip);
		
		// In add mode the buy/sell and greater/less selectors are shown. The starting comparison
		// value is the getInSoptExchangeValue rate until the mBuy listener switches it.
		if(addOrEdit){
		
			mLL_container.setVisibility(View.VISIBLE);
			mLL_out.setVisibility(View.VISIBLE);
			mBSGroup.setVisibility(View.VISIBLE);
			mMLGroup.setVisibility(View.VISIBLE);
			mCurrentValue = mCurrencyDB.getInSoptExchangeValue(mCountryCode);
			mCurrValue.setText(mCurrentValue + "");
		}		
		else{
			
			mLL_container.setVisibility(View.GONE);
			mLL_out.setVisibility(View.GONE);
			mBSGroup.setVisibility(View.GONE);
			mMLGroup.setVisibility(View.GONE);
			
			
			// In edit mode the selectors are hidden, and the stored type alone chooses the rate.
			// Types 1 and 2 use getInSoptExchangeValue, and 3 and 4 use getOutSoptExchangeValue.
			// Any other type leaves mCurrentValue as it was.
			switch (type) {
			case 1:	//买入价 大于
				mCurrentValue = mCurrencyDB.getInSoptExchangeValue(mCountryCode);
				mShowClass.setText(R.string.remind_type_1);
				break;
				
			case 2:	//买入价 小于
				mCurrentValue = mCurrencyDB.getInSoptExchangeValue(mCountryCode);
				mShowClass.setText(R.string.remind_type_2);	
				break;
				
			case 3: //卖出价 大于
				mCurrentValue = mCurrencyDB.getOutSoptExchangeValue(mCountryCode);
				mShowClass.setText(R.string.remind_type_3);	
				break;
				
			case 4:	//卖出价 小于
				mCurrentValue = mCurrencyDB.getOutSoptExchangeValue(mCountryCode);
				mShowClass.setText(R.string.remind_type_4);	
				break;
				
			default:
				mShowClass.setText("");
				break;
			}	
			
			mCurrValue.setText(mCurrentValue + "");
		}
		
		mAddIcon.setImageResource(ERApplication.ALL_HEADS.get(mCountryCode));
		mAddTitle.setText(mCountryName + " " + mCountryCode);
		mFlag.setImageResource(ERApplication.ALL_HEADS.get(mCountryCode));
		
		mAddBack.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		// Switching between buy and sell also changes mCurrentValue, which is the value the submit
		// check compares against. The shown current value therefore always matches the side being
		// checked.
		mBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				if(isChecked){
					//买入价
					mCurrentValue = mCurrencyDB.getInSoptExchangeValue(mCountryCode);	
					mTopRightIndicator.setVisibility(View.VISIBLE);	
					mTopLeftIndicator.setVisibility(View.INVISIBLE);	
					AnimUtil.IndicatorSlideLeftLive(getActivity(), mTopRightIndicator);
				}
				else{
					
					//卖出价
					mCurrentValue = mCurrencyDB.getOutSoptExchangeValue(mCountryCode);
					mTopRightIndicator.setVisibility(View.INVISIBLE);	
					mTopLeftIndicator.setVisibility(View.VISIBLE);	
					AnimUtil.IndicatorSlideRightLive(getActivity(), mTopLeftIndicator);
				}
				
				mCurrValue.setText(mCurrentValue + "");
				
			}
		});
		
		// The greater/less choice only moves the indicator here. onClick reads
		// mGreater.isChecked() directly at submit time.
		mGreater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					
					//大于
					mBottomRightIndicator.setVisibility(View.VISIBLE);	
					mBottomLeftIndicator.setVisibility(View.INVISIBLE);	
					AnimUtil.IndicatorSlideLeftLive(getActivity(), mBottomRightIndicator);
				}
				else{
					
					//小于
					mBottomRightIndicator.setVisibility(View.INVISIBLE);	
					mBottomLeftIndicator.setVisibility(View.VISIBLE);	
					AnimUtil.IndicatorSlideRightLive(getActivity(), mBottomLeftIndicator);
				}
				
			}
		});
		
		
		return mAddContent;
	}
	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.show_remind_back:
			// Each button is disabled when tapped so a double tap cannot repeat its action. The
			// add button is re-enabled when the edit view slides out.
			mShowBack.setEnabled(false);
			listener.onFinish();
			break;
			
		case R.id.show_remind_add:
			mShowAddBtn.setEnabled(false);
			addOrEdit = true;
			mContainer.addView(initAfterView());
			slideLeftLive();
			break;
			
		case R.id.add_remind_top_back:
			mAddBack.setEnabled(false);
			slideRightDie();
			break;
			
		case R.id.remind_submit:
			
			MobclickAgent.onEvent(getActivity(), "SubmitGreenRemind");
			
			// The trimmed text is what gets stored, not the parsed double. For example, "6.80" is
			// saved as typed, and parsing only validates it and supplies the number for the range
			// check.
			String preinstall = mScanfValue.getEditableText().toString().trim();
			
			if(preinstall == null || "".equals(preinstall)){
				Toast.makeText(getActivity(), "请输入价格！", Toast.LENGTH_SHORT).show();
				return;
			}
			
			double temp = 0;
			
			try {
				temp = Double.parseDouble(preinstall);
			} catch (Exception e) {
				Toast.makeText(getActivity(), "输入不合法！", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Add mode checks against mCurrentValue in the direction the radio button picks. For
			// example, with a current value of 6.5 and greater checked, 6.5 or 6.4 is rejected and
			// 6.8 passes.
			if(addOrEdit){
				
				if(mGreater.isChecked()){//大于
					if(temp <= mCurrentValue){
						Toast.makeText(getActivity(), "必须大于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				else{//小于
					if(temp >= mCurrentValue){
						Toast.makeText(getActivity(), "必须小于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				String typeCode;
			
				// Combines the two radio choices into the type code that the adapter and edit mode
				// read back. Buy with greater gives 1, buy with less gives 2, sell with greater
				// gives 3, and sell with less gives 4.
				if(mGreater.isChecked() && mBuy.isChecked()){
					
					typeCode = "1"; //买入现汇 大于
				}
				else if(!mGreater.isChecked() && mBuy.isChecked()){
					
					typeCode = "2"; //买入现汇 小于
				}
				else if(mGreater.isChecked() && !mBuy.isChecked()){
					
					typeCode = "3"; //卖出现汇 大于
				}
				else{
					
					typeCode = "4"; //卖出现汇 小于
				}
				
				
				Remind remind = new Remind(typeCode, mCountryName, mCountryCode, preinstall,false);
				mRemindDB.insertDataToRemindTable(remind);
				
				Toast.makeText(getActivity(), "提醒设置成功！", Toast.LENGTH_SHORT).show();
				
			}
			
			else{
				// Edit mode applies the same range rule, taking the direction from the stored
				// type. Types 1 and 3 must be above the current value, and types 2 and 4 below it.
				// Any other type skips the check.
				switch (type) {
				case 1:
					if(temp <= mCurrentValue){
						
						Toast.makeText(getActivity(), "必须大于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 2:
					if(temp >= mCurrentValue){
						
						Toast.makeText(getActivity(), "必须小于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 3:
					if(temp <= mCurrentValue){
						
						Toast.makeText(getActivity(), "必须大于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 4:
					if(temp >= mCurrentValue){
						
						Toast.makeText(getActivity(), "必须小于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;

				default:
					break;
				}
				
				// The type is turned back into a string, so the updated Remind carries the same
				// type code the row was opened with, along with the new price.
				Remind remind = new Remind(type+"", mCountryName, mCountryCode, preinstall,false);
				mRemindDB.updateRemind(remind);
				
				Toast.makeText(getActivity(), "提醒修改成功！", Toast.LENGTH_SHORT).show();
			}
			
			// The list is reloaded from RemindDB before the edit view animates away, so the new or
			// changed row is already shown underneath.
			mAdapter.updateData();
			slideRightDie();
			break;

		default:
			break;
		}
		
	}
	/**从右到左平移动画
	 */
	private void slideLeftLive() {

		Animation anim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.xml_slide_left_live);
		// setAnimation attaches the slide-in to the view that was just added, so it plays when the
		// view is first drawn.
		mAddContent.setAnimation(anim);
	}

	/**从左到右平移动画 
	 */
	private void slideRightDie() {

		Animation anim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.xml_slide_right_die);
		mAddContent.startAnimation(anim);

		// The listener is attached after startAnimation. It still runs, because the end callback
		// fires only once the animation finishes.
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// These are the two controls that the add and row-tap paths disabled. Re-enabling
				// them here means a new edit view can be opened only after the old one is gone.
				mShowAddBtn.setEnabled(true);
				mShowList.setEnabled(true);

				// Removing the view, rather than hiding it, keeps at most one edit view stacked
				// over the list.
				mContainer.removeView(mAddContent);
			}
		});
	}
	
	public interface FinishRemindFragment{
		void onFinish();
	}
	/**
	 * Reads mListData from the enclosing fragment. updateData swaps that list for a fresh query
	 * and redraws the rows.
	 */
	private class RemindShowAdapter extends BaseAdapter {

		public void updateData() {
			mListData = mRemindDB.getAClassRemind(mCountryCode);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mListData.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the type string rather than the Remind itself. The row-click handler depends
			// on this to parse the type.
			return mListData.get(position).getType();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			
			// The type code sets both the row label and the price colour. Greater types (1 and 3)
			// are shown in green, and less types (2 and 4) in red.
			int tp = Integer.parseInt(mListData.get(position).getType());
			
			// Rows are recycled through a ViewHolder kept in the view tag, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {

				holder = new ViewHolder();
				

				convertView = View.inflate(getActivity(),
						R.layout.home_remind_content_list_item, null);

				holder.type = (TextView) convertView
						.findViewById(R.id.show_remind_current_state);
				holder.value = (TextView) convertView
						.findViewById(R.id.show_remind_current_price);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			switch (tp) {
			case 1:
				holder.type.setText("现汇买入  大于  ");
				holder.value.setTextColor(Color.GREEN);
				break;
				
			case 2:
				holder.type.setText("现汇买入  小于  ");
				holder.value.setTextColor(Color.RED);
				break;

			case 3:
				holder.type.setText("现汇卖出  大于  ");
				holder.value.setTextColor(Color.GREEN);
				break;
				
			case 4:
				holder.type.setText("现汇卖出  小于  ");
				holder.value.setTextColor(Color.RED);
				break;

			default:
				break;
			}

			// Shows the price as the stored string, the same trimmed text the user typed at
			// submit.
			holder.value.setText(mListData.get(position).getQuotaPrice());

			return convertView;
		}

		private class ViewHolder {
			TextView type;
			TextView value;
		}
	}
}

/*
 * Lets the user create a rate reminder for one currency. onCreate must load the currency list
 * before building the views, because initSpinnerData picks the default currency and base value
 * that initView then displays. Picking a currency in the drop-down popup, or toggling the buy
 * radio, changes which rate string is shown and parsed into mCurrentValue. On submit, the typed
 * price is checked against that value in the chosen direction. The direction and side are then
 * encoded as a type code, and the reminder is stored through RemindDB. The popup and its adapter
 * share checkWho to mark the selected row.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.tools.AnimUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RemindRateActivity extends Activity implements OnClickListener {

	private TextView mLeft, mMiddle, mCurrValue,mBottomRightIndicator,mBottomLeftIndicator;
	private TextView mTopRightIndicator,mTopLeftIndicator;
	private TextView mSubmit,mAddText;
	private LinearLayout mSelectLL;
	private SelectableRoundedImageView mAddIcon;
	private CheckBox mCheckFlag;
	private RadioButton mMore,mBuyRadio;
	private EditText mEditText;
	private ImageView mIconbg;

	private PopupWindow mPop;
	private Currency mCurrency;
	private CurrencyDB mDB;

	private ArrayList<HashMap<String, String>> mSpinnerData;

	private PopupListAdapter mAdapter;
	/**
	 * Maps each row position to whether its checkbox is ticked. configCheckMap leaves exactly one
	 * true entry, and a position that was never put reads as false.
	 */
	private SparseBooleanArray checkWho = new SparseBooleanArray();
	/**
	 * The rate the typed price is compared against. Every place that sets it also sets
	 * mCurrValue's text to the same string.
	 */
	private double mCurrentValue;
	private RemindDB mRemindDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_remind_rate);

		mDB = ERApplication.getInstance().getCurrencyDB();
		mRemindDB=ERApplication.getInstance().getRemindDB();

		// initSpinnerData has to run first: it sets mCurrency, which initView dereferences at once
		// to fill the icon, label and rate.
		initSpinnerData();
		initView();
	}

	private void initView() {

		mLeft = (TextView) findViewById(R.id.title_bar_left);
		mMiddle = (TextView) findViewById(R.id.title_bar_middle);

		mMiddle.setText(R.string.re_rate_title);
		mLeft.setText(R.string.cancel);
		mLeft.setVisibility(View.VISIBLE);
		mMiddle.setVisibility(View.VISIBLE);

		mSelectLL = (LinearLayout) findViewById(R.id.addremind_select_ll);
		mAddIcon = (SelectableRoundedImageView) findViewById(R.id.addremind_select_item_icon);
		mAddText = (TextView) findViewById(R.id.addremind_select_item_text);
		mCheckFlag = (CheckBox) findViewById(R.id.addremind_select_item_box);
		
		mTopRightIndicator=(TextView)findViewById(R.id.indicator_top_right);
		mTopLeftIndicator=(TextView)findViewById(R.id.indicator_top_left);
		
		mBuyRadio=(RadioButton)findViewById(R.id.remind_buy_in);
		mIconbg=(ImageView)findViewById(R.id.remind_edit_bg_img);
		mCurrValue=(TextView)findViewById(R.id.remind_curr_value);
		mMore=(RadioButton)findViewById(R.id.remind_greater_than);
		mBottomRightIndicator=(TextView)findViewById(R.id.indicator_bottom_right);
		mBottomLeftIndicator=(TextView)findViewById(R.id.indicator_bottom_left);
		
		mEditText=(EditText)findViewById(R.id.remind_in_price);
		mSubmit=(TextView)findViewById(R.id.remind_submit);

		// ALL_HEADS is keyed by country code, the same key CurrencyDB uses.
		mAddIcon.setImageResource(ERApplication.ALL_HEADS.get(mCurrency.getmCountryCode()));
		mAddText.setText(mCurrency.getmCountry() + mCurrency.getmCountryCode());
		mIconbg.setImageResource(ERApplication.ALL_HEADS.get(mCurrency.getmCountryCode()));
		mCurrValue.setText(mCurrency.getmXhmr());
		
		mLeft.setOnClickListener(this);
		mSelectLL.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		
		// When the buy side is checked, the getmXhmr rate becomes the base; otherwise getmXhmc
		// does. The top indicator slides to match.
		mBuyRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if(isChecked){
					mCurrentValue=Double.parseDouble(mCurrency.getmXhmr());
					mCurrValue.setText(mCurrency.getmXhmr());
					mTopRightIndicator.setVisibility(View.VISIBLE);
					mTopLeftIndicator.setVisibility(View.INVISIBLE);
					AnimUtil.IndicatorSlideLeftLive(RemindRateActivity.this, mTopRightIndicator);
				}else{
					mCurrentValue=Double.parseDouble(mCurrency.getmXhmc());
					mCurrValue.setText(mCurrency.getmXhmc());
					mTopRightIndicator.setVisibility(View.INVISIBLE);
					mTopLeftIndicator.setVisibility(View.VISIBLE);
					AnimUtil.IndicatorSlideRightLive(RemindRateActivity.this, mTopLeftIndicator);
				}
			}
		});
		
		// This listener only moves the bottom indicator. The comparison itself reads mMore when
		// the user submits.
		mMore.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if(isChecked){
					mBottomRightIndicator.setVisibility(View.VISIBLE);
					mBottomLeftIndicator.setVisibility(View.INVISIBLE);
					AnimUtil.IndicatorSlideLeftLive(RemindRateActivity.this, mBottomRightIndicator);
				}else{
					mBottomRightIndicator.setVisibility(View.INVISIBLE);
					mBottomLeftIndicator.setVisibility(View.VISIBLE);
					AnimUtil.IndicatorSlideRightLive(RemindRateActivity.this, mBottomLeftIndicator);
				}
			}
		});
		
		// The popup needs mSelectLL's measured width, which is zero until the first layout pass.
		// So it is built in a layout listener that removes itself after one call. Until then mPop
		// stays null and onClick ignores taps on the selector.
		ViewTreeObserver vto = mSelectLL.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				mSelectLL.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
				initPopup(mSelectLL.getWidth());
			}
		});
	}
	
	private void initPopup(int popupWidth) {
		View popupView = View.inflate(this, R.layout.popup_add_remind, null);
		ListView list = (ListView) popupView.findViewById(R.id.popup_addremind_list);
		
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem returns the country code string, which serves as both the database key
				// and the ALL_HEADS key.
				String key = mAdapter.getItem(position).toString();
				mCurrency = mDB.getCurrency(key);
				mAddIcon.setImageResource(ERApplication.ALL_HEADS.get(key));
				mAddText.setText(mCurrency.getmCountry() + key);
				mIconbg.setImageResource(ERApplication.ALL_HEADS.get(key));
				// The base follows the price side, as the radio's listener keeps it.
				String now = mBuyRadio.isChecked() ? mCurrency.getmXhmr() : mCurrency.getmXhmc();
				mCurrValue.setText(now);
				mCurrentValue=Double.parseDouble(now);
				
				// Moves the tick to the chosen row before closing, so it shows correctly when the
				// popup reopens.
				mAdapter.configCheckMap(position);
				mPop.dismiss();
			}
		});
		
		list.setAdapter(mAdapter);
		// Ticks row 0 to match the default currency that initSpinnerData took from keys[0].
		mAdapter.configCheckMap(0);
		
		mPop = new PopupWindow(popupWidth, LayoutParams.WRAP_CONTENT);
		// With a background set and outside touches enabled, a touch outside the popup closes it.
		mPop.setBackgroundDrawable(new BitmapDrawable());
		mPop.setOutsideTouchable(true);
		mPop.setFocusable(true);
		mPop.setContentView(popupView);
		
		// Every way of closing the popup, including an outside touch, unticks mCheckFlag, so the
		// flag tracks visibility.
		mPop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				mCheckFlag.setChecked(false);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;

		case R.id.addremind_select_ll:
			// Toggles the popup and keeps mCheckFlag in step with whether it is showing.
			if (mPop != null) {
				if (mPop.isShowing()) {
					mCheckFlag.setChecked(false);
					mPop.dismiss();
				} else {
					mCheckFlag.setChecked(true);
					mPop.showAsDropDown(mSelectLL);
				}
			}
			break;
		case R.id.remind_submit:
			MobclickAgent.onEvent(this, "SubmitGreenRemind");
			Double temp;
			String type;
			String value=mEditText.getEditableText().toString().trim();
			// If the input is empty after trimming, the else branch asks for a price and nothing
			// is saved.
			if(value!=null&&!"".equals(value)){
				try{
					// Text that will not parse shows an error toast and returns without saving.
					temp = Double.parseDouble(value);
				}catch(Exception e){
					Toast.makeText(this, "输入不合法！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The target must lie strictly on the chosen side of the current rate. With
				// mCurrentValue at 6.50 and greater-than selected, 6.50 is rejected and 6.51
				// accepted. With less-than selected, an equal value is rejected as well.
				if(mMore.isChecked()&&temp<=mCurrentValue){
					Toast.makeText(this, "必须大于当前值！", Toast.LENGTH_SHORT).show();
					return;
				}else if(!mMore.isChecked()&&temp>=mCurrentValue){
					Toast.makeText(this, "必须小于当前值！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The type code combines direction and side: greater with buy gives 1, less with
				// buy 2, greater without buy 3, and less without buy 4.
				if(mMore.isChecked()&&mBuyRadio.isChecked()){
					type="1";
				}else if(!mMore.isChecked()&&mBuyRadio.isChecked()){
					type="2";
				}else if(mMore.isChecked()&&!mBuyRadio.isChecked()){
					type="3";
				}else{
					type="4";
				}
				
				// The trimmed text is stored as typed rather than the parsed double, and the last
				// constructor argument is passed as false.
				Remind remind=new Remind(type, mCurrency.getmCountry(), mCurrency.getmCountryCode(), value, false);
				mRemindDB.insertDataToRemindTable(remind);
				Toast.makeText(this, "提醒设置成功！", Toast.LENGTH_SHORT).show();
				finish();
			}else{
				Toast.makeText(this, "请输入价格！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Loads each code from the string array resource through CurrencyDB and keeps its code and
	 * country name as one map row for the popup list.
	 */
	private void initSpinnerData() {
		mSpinnerData = new ArrayList<HashMap<String, String>>();

		String[] keys = getResources().getStringArray(
				R.array.pager_dialog_add_array);

		// The first array entry becomes the currency shown when the screen opens.
		mCurrency = mDB.getCurrency(keys[0]);

		int len = keys.length;
		for (int i = 0; i < len; i++) {
			Currency c = mDB.getCurrency(keys[i]);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("code", c.getmCountryCode());
			map.put("name", c.getmCountry());
			mSpinnerData.add(map);
		}

		mAdapter = new PopupListAdapter();
		
		// Starts from the getmXhmr rate, the same string initView shows first.
		mCurrentValue=Double.parseDouble(mCurrency.getmXhmr());
	}

	private class PopupListAdapter extends BaseAdapter {

		/**
		 * Writes a flag for every row so that only position is true, then redraws the list.
		 */
		public void configCheckMap(int position) {
			int len = mSpinnerData.size();
			for (int i = 0; i < len; i++) {
				if (i == position) {
					checkWho.put(i, true);
				} else {
					checkWho.put(i, false);
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mSpinnerData.size();
		}

		@Override
		public Object getItem(int position) {
			return mSpinnerData.get(position).get("code");
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// A new row inflates its layout and caches its child views in the tag. A recycled row
			// reuses those cached views.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(RemindRateActivity.this,R.layout.spinner_remind_item, null);
				holder.icon = (SelectableRoundedImageView) convertView.findViewById(R.id.spinner_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.spinner_item_text);
				holder.box = (CheckBox) convertView.findViewById(R.id.spinner_item_checkbox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				convertView.setTag(holder);
			}

			String code = mSpinnerData.get(position).get("code");
			holder.icon.setImageResource(ERApplication.ALL_HEADS.get(code));
			holder.text.setText(mSpinnerData.get(position).get("name") + " " + code);
			// Each bind resets the checkbox from checkWho, so a recycled row cannot keep a stale
			// tick.
			holder.box.setChecked(checkWho.get(position));
			return convertView;
		}

		class ViewHolder {
			SelectableRoundedImageView icon;
			TextView text;
			CheckBox box;
		}

	}
}

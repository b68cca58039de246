/*
 * Shows and edits a single price alert that arrives as a serialized Remind under the "remind"
 * intent extra. onCreate must run initData before initView, because initView reads mRemind, mType
 * and mCurrentValue, which initData fills from the intent and the currency store. The back button
 * rewrites the alert with its old price and a false tip flag. Submit checks the typed price
 * against the current rate for the alert's direction and then stores it. Both paths write through
 * RemindDB.updateRemind and then finish.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RemindDetailActivity extends Activity implements View.OnClickListener {
	
	private CurrencyDB mCurrencyDB;
	private RemindDB mDB;
	private Remind mRemind;
	
	// 编辑界面控件
	private RelativeLayout mBack;
	private SelectableRoundedImageView mTitleIcon;
	private TextView mTitleText;
	
	private ImageView mFlagBG; // 中间磁贴背景

	private TextView mCurrValue; // 当前外汇价格
	
	private LinearLayout mInLL_out;
	private EditText mScanfPrice; // 挂牌价
	private TextView mSubmit; // 提交
	
	private RadioGroup mBSGroup;
	private LinearLayout mLL_out;
	private RadioGroup mMLGroup;
	
	private TextView mTips; // 提示
	
	private int mType; // 提醒的类型
	private double mCurrentValue; // 存贮当前获取的价格
	/**
	 * Set from the "notify" intent extra and left at -1 when the extra is absent; only the value 0
	 * makes the back button open MainActivity first.
	 */
	private int notify=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.activity_remind_detail);
		initData();
		initView();
	}

	private void initData() {
		mDB = ERApplication.getInstance().getRemindDB();
		mCurrencyDB = ERApplication.getInstance().getCurrencyDB();
		
		mRemind = (Remind) getIntent().getSerializableExtra("remind");
		notify = getIntent().getIntExtra("notify", -1);
		// The type is stored as text, so a non-numeric value makes parseInt throw
		// NumberFormatException here.
		mType = Integer.parseInt(mRemind.getType());
		//判断当前外汇是现汇里的还是现钞里的
		if(mType == 1 || mType == 2){
			mCurrentValue = mCurrencyDB.getInSoptExchangeValue(mRemind.getCountryCode());
		} else {
			mCurrentValue = mCurrencyDB.getOutSoptExchangeValue(mRemind.getCountryCode());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remind_detail_goback:
			// Rebuilds the alert with the same type, country and stored quota price but a false
			// last argument, so going back keeps the threshold and only clears the flag the
			// manager list reads through isTip.
			Remind cache = new Remind(mType+"",mRemind.getCountryName(),mRemind.getCountryCode(),mRemind.getQuotaPrice(),false);
			mDB.updateRemind(cache);
			//判断是否是通知打开的提醒编辑界面
			if(notify == 0){
				//当前是从通知打开的，先回到主界面
				startActivity(new Intent(this,MainActivity.class));
			}
			finish();
			break;
		case R.id.remind_submit:
			//数据统计
			MobclickAgent.onEvent(RemindDetailActivity.this, "SubmitGreenRemind");
			
			// Trimming turns input made only of spaces into an empty string, so it takes the
			// "enter a price" branch rather than the parse-error branch.
			String input = mScanfPrice.getEditableText().toString().trim();
			if ( input == null || "".equals(input) ) {
				Toast.makeText(RemindDetailActivity.this, "请输入价格！", Toast.LENGTH_SHORT).show();
			} else {
				double price = 0;
				// Any text that Double.parseDouble rejects shows a toast and returns without
				// writing anything.
				try {
					price = Double.parseDouble(input);
				} catch (Exception e) {
					Toast.makeText(RemindDetailActivity.this, "输入不合法！", Toast.LENGTH_SHORT).show();
					return;
				} 
				//检测输入的值是否合法
				switch (mType) {
				case 1:
					if (price <= mCurrentValue) {
						Toast.makeText(RemindDetailActivity.this, "必须大于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 2:
					if (price >= mCurrentValue) {
						Toast.makeText(RemindDetailActivity.this, "必须小于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 3:
					if (price <= mCurrentValue) {
						Toast.makeText(RemindDetailActivity.this, "必须大于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 4:
					if (price >= mCurrentValue) {
						Toast.makeText(RemindDetailActivity.this, "必须小于当前值！", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				default:
					break;
				}
				// Stores the trimmed text as typed, not the parsed double, so "6.510" is saved as
				// "6.510"; as on back, the false flag clears the new-alert marker.
				Remind cacheRemind = new Remind(mType+"", mRemind.getCountryName(), mRemind.getCountryCode(), input,false);
				mDB.updateRemind(cacheRemind);
				Toast.makeText(RemindDetailActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		}
	}

	private void initView() {
		mBack = (RelativeLayout) findViewById(R.id.remind_detail_goback);
		mTitleIcon = (SelectableRoundedImageView) findViewById(R.id.remind_detail_title_icon);
		mTitleText = (TextView) findViewById(R.id.remind_detail_title_text);
		mFlagBG = (ImageView) findViewById(R.id.remind_edit_bg_img);
		mCurrValue = (TextView) findViewById(R.id.remind_curr_value);
		
		mInLL_out = (LinearLayout) findViewById(R.id.remind_setinout_ll);
		mScanfPrice = (EditText) findViewById(R.id.remind_in_price);
		mSubmit = (TextView) findViewById(R.id.remind_submit);
		
		mBSGroup = (RadioGroup) findViewById(R.id.remind_bs_radioGroup);
		mLL_out = (LinearLayout) findViewById(R.id.remind_radiogroup_inll);
		mMLGroup = (RadioGroup) findViewById(R.id.remind_ml_radioGroup);
	
		mTips = (TextView) findViewById(R.id.remind_show_class_tip);
		
		// 设置消失 只保留最底下的输入 和 价格
		mInLL_out.setVisibility(View.GONE);
		mLL_out.setVisibility(View.GONE);
		mBSGroup.setVisibility(View.GONE);
		mMLGroup.setVisibility(View.GONE);
		
		// 设置各种控件的位置图标等
		String code = mRemind.getCountryCode();
		// The same image resource, looked up in ALL_HEADS by country code, fills both the title
		// icon and the central tile background.
		mTitleIcon.setImageResource(ERApplication.ALL_HEADS.get(code));
		mTitleText.setText(mRemind.getCountryName() + " " + code);
		mFlagBG.setImageResource(ERApplication.ALL_HEADS.get(code));
		// Shows the rate snapshot read in initData, which is the same value submit validates
		// against.
		mCurrValue.setText(mCurrentValue+"");
		
		// 添加监听
		mBack.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		
		// The tip text follows the type; an unknown type gets an empty tip here and no range check
		// in onClick.
		switch (mType) {
		case 1: //提醒买入
			mTips.setText(R.string.remind_type_1);
			break;
		case 2: //提醒买入
			mTips.setText(R.string.remind_type_2);
			break;
		case 3: //提醒卖出
			mTips.setText(R.string.remind_type_3);
			break;
		case 4: //提醒卖出
			mTips.setText(R.string.remind_type_4);
			break;
		default:
			mTips.setText("");
			break;
		}
	}

}

/*
 * Shows a full-screen single-choice list of currencies, with the caller's current code given to
 * the adapter, and reports the picked row's English and Chinese names through SelectCurrencyCode.
 * A pick, the left bar button or Back starts the AnimSlideOutMethod slide-out. onFinishActive then
 * posts message 0, and the handler dismisses the dialog. The result is sent at click time, before
 * the slide-out begins, rather than when the dialog closes.
 */
package com.solnevik.exchangerate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.adapter.CheckCurrencyDialogListAdapter;
import com.solnevik.exchangerate.customanim.AnimSlideOutMethod;

public class CheckCurrencyDialog extends AlertDialog implements AnimSlideOutMethod.OnAnimMethodDismissListener{

	private Context context;
	
	private LinearLayout mLL;
	/**
	 * Chinese names from country_list_chinese, indexed like the adapter's rows.
	 */
	private String[] mCHs;
	private String mCode;
	private TextView barRighet,barLeft;
	private SelectCurrencyCode mSelectItem;
	private ListView listView;
	private CheckCurrencyDialogListAdapter adapter;
	private AnimSlideOutMethod mSlide;
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 0)
				CheckCurrencyDialog.this.dismiss();
		};
	};

	public CheckCurrencyDialog(Context context,String countryCode) {
		super(context);
		this.context = context;
		mCode = countryCode;
	}
	
	/**
	 * Must be set before the first row click, which calls mSelectItem without a null check.
	 */
	public void setSelectCurrencyCode(SelectCurrencyCode selectListener){
		mSelectItem = selectListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_currency);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mCHs = context.getResources().getStringArray(R.array.country_list_chinese);
		init();
		setSlide();
	}
	
	private void setSlide(){
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// mLL's layout params are cast to LinearLayout.LayoutParams, so mLL must sit inside a
		// LinearLayout in the layout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLL.getLayoutParams();
		mSlide = new AnimSlideOutMethod(mLL,dm.widthPixels, params);
		mSlide.setOnAnimMethodDismissListener(this);
	}
	
	private void init(){
		mLL = (LinearLayout) findViewById(R.id.check_dialog_ll);
		barLeft = (TextView) findViewById(R.id.check_dialog_left);
		barRighet = (TextView) findViewById(R.id.check_dialog_right);
		listView = (ListView) findViewById(R.id.check_dialog_select_list);
		
		// The right bar button is hidden; only the left button, a pick or Back closes this dialog.
		barRighet.setVisibility(View.INVISIBLE);
		
		barLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlide.scrollToDismiss();
			}
		});
		
		adapter = new CheckCurrencyDialogListAdapter(context,mCode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The adapter's check state is updated first. The result then takes both names
				// from the same position, which relies on the adapter's row order matching
				// country_list_chinese.
				adapter.configCheckMap(position);
				mSelectItem.onResult(adapter.getItem(position).toString(), mCHs[position]);
				// The slide-out starts only after the listener has run.
				mSlide.scrollToDismiss();
			}
		});
		
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A Back key event, down or up, starts the slide-out before normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			mSlide.scrollToDismiss();
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		mSlide.scrollToDismiss();
	}

	@Override
	public void onFinishActive() {
		// The dismiss is posted rather than called here, so it runs on the handler's thread, the
		// thread that built the dialog.
		handler.sendEmptyMessage(0);
	}

	public interface SelectCurrencyCode{
		public void onResult(String eng, String ch);
	}
}

/*
 * Shows a full-screen list of the names in the country_list_english resource that are not in the
 * list passed in, lets the user tick rows, and hands the adapter's result to an
 * UpdateConversionList listener once the panel has slid away. The bar buttons, onBackPressed and
 * dispatchKeyEvent all start the same AnimSlideOutMethod slide-out. Its onFinishActive callback
 * posts message 0, and the handler reports the result and then dismisses. onCreate must run
 * initView before initData and setSlide, because both use the views it finds.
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
import com.solnevik.exchangerate.adapter.AddConcersionDialogListAdapter;
import com.solnevik.exchangerate.customanim.AnimSlideOutMethod;

import java.util.ArrayList;
import java.util.HashMap;

public class AddConversionDialog extends AlertDialog implements AnimSlideOutMethod.OnAnimMethodDismissListener{

	private Context mContext;
	/**
	 * Names already in the caller's list; initData leaves these out, and dismiss sets the field to
	 * null.
	 */
	private ArrayList<String> mCurrent;
	private LinearLayout mLL;
	private AnimSlideOutMethod mSlide;
	private ListView list;
	private UpdateConversionList mListener;
	private TextView left,middle,right;
	/**
	 * Rows for the adapter, each a map with "eng" and "ch" keys, built in initData.
	 */
	private ArrayList<HashMap<String, String>> mData;
	private AddConcersionDialogListAdapter mAdapter;
	/**
	 * Message 0 comes from onFinishActive after the slide-out ends. The adapter is read before
	 * dismiss(), because dismiss() nulls mAdapter; one Back press starts several slide-outs, and
	 * the messages that arrive after the dialog is dismissed do nothing.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 0 && mAdapter != null){
				ArrayList<HashMap<String, String>> data = mAdapter.getPositions();
				if(data != null)
					mListener.updateList(data);
				dismiss();
			}
		};
	};
	private LinearLayout state;
	
	public AddConversionDialog(Context context,ArrayList<String> current) {
		super(context);
		mContext = context;
		mCurrent = current;
	}
	
	/**
	 * Must be set before the slide-out ends, because the handler calls mListener without a null
	 * check whenever the adapter yields data.
	 */
	public void setUpdateListListener(UpdateConversionList listener){
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_currency);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mData = new ArrayList<HashMap<String,String>>();
		initView();
		initData();
		setSlide();
	}
	
	@Override
	public void dismiss() {
		mCurrent = null;
		mData = null;
		mAdapter = null;
		super.dismiss();
	}
	
	private void setSlide(){
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLL.getLayoutParams();
		// mLL's layout params are cast to LinearLayout.LayoutParams, so the layout must place mLL
		// inside a LinearLayout; the screen width in pixels is passed along with them.
		mSlide = new AnimSlideOutMethod(mLL,dm.widthPixels, params);
		mSlide.setOnAnimMethodDismissListener(this);
	}
	
	private void initView(){
		mLL = (LinearLayout) findViewById(R.id.check_dialog_ll);
		left = (TextView) findViewById(R.id.check_dialog_left);
		middle = (TextView) findViewById(R.id.check_dialog_title);
		right = (TextView) findViewById(R.id.check_dialog_right);
		state = (LinearLayout) findViewById(R.id.check_dialog_state_ll);
		list = (ListView) findViewById(R.id.check_dialog_select_list);
		
		// INVISIBLE rather than GONE keeps the title's space in the bar.
		middle.setVisibility(View.INVISIBLE);
		
		// Both bar buttons only start the slide-out; the ticked rows are read later, in the
		// handler.
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlide.scrollToDismiss();
			}
		});
		
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlide.scrollToDismiss();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// A click anywhere on a row toggles its checkbox through the view holder the
				// adapter stored as the row's tag; rows with any other tag are ignored.
				if(view.getTag() instanceof AddConcersionDialogListAdapter.AddViewHolder){
					AddConcersionDialogListAdapter.AddViewHolder holder = (AddConcersionDialogListAdapter.AddViewHolder) view.getTag();
					holder.check.toggle();
				}
			}
		});
	}
	
	private void initData(){
		String[] english = mContext.getResources().getStringArray(R.array.country_list_english);
		String[] chinese = mContext.getResources().getStringArray(R.array.country_list_chinese);
		HashMap<String, String> tmap = new HashMap<String, String>();
		// tmap is used as a set: key and value are the same name, so containsKey tests membership.
		for(int i = 0 ; i < mCurrent.size(); i ++){
			String kv = mCurrent.get(i);
			tmap.put(kv, kv);
		}
		// english and chinese are matched by index, so chinese needs at least as many entries as
		// english. Example: english A, B, C with mCurrent holding B gives rows A and C.
		for(int i = 0 , len = english.length; i < len ; i ++){
			if(!tmap.containsKey(english[i])){
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("eng", english[i]);
				map.put("ch", chinese[i]);
				mData.add(map);
			}
		}
		mAdapter = new AddConcersionDialogListAdapter(mContext,mData);
		list.setAdapter(mAdapter);
		// When every name is already in use, the list is hidden and the empty-state view is shown
		// instead.
		if( mData.size() == 0){
			list.setVisibility(View.INVISIBLE);
			state.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onBackPressed() {
		mSlide.scrollToDismiss();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A Back key event, down or up, starts the slide-out before normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			mSlide.scrollToDismiss();
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onFinishActive() {
		// Posting moves the report and dismiss onto the handler's thread, the thread that built
		// the dialog.
		handler.sendEmptyMessage(0);
	}
	
	public interface UpdateConversionList{
		/**
		 * Receives the adapter's getPositions result; it is not called when that result is null.
		 */
		public void updateList(ArrayList<HashMap<String, String>> mData);
	}
}

/*
 * Offers the currencies in pager_dialog_add_array that are not already in the caller's list,
 * looking each one up in CurrencyDB on a background thread, and lets the user tick rows to add.
 * getDatas fills mDatas and posts message 0. The handler then builds the adapter on the dialog's
 * thread, hides the progress bar and, if nothing was found, shows the empty-state view. The right
 * bar button sends the adapter's getPositions result to PagerDialogListener, removes the ticked
 * rows and starts the slide-out, whose onFinishActive posts message 1 to dismiss.
 */
package com.solnevik.exchangerate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.adapter.CheckPagerDialogListAdapter;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.customanim.AnimSlideOutMethod;
import com.solnevik.exchangerate.db.CurrencyDB;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckPagerDialog extends AlertDialog implements AnimSlideOutMethod.OnAnimMethodDismissListener{
	
	private Context context;
	private LinearLayout mLL;
	private TextView barRighet,barLeft,barMiddle;
	private ListView listView;
	private AnimSlideOutMethod mSlide;
	private CheckPagerDialogListAdapter mAdapter;
	/**
	 * Filled by the loader thread and read by the handler only after message 0, so the adapter is
	 * built from the finished list.
	 */
	private ArrayList<HashMap<String, String>> mDatas;
	private PagerDialogListener mListener;
	private CurrencyDB mDB;
	private ArrayList<String> mCurrent;
	private ProgressBar proBar;
	private String[] keys;
	private LinearLayout state;
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Runs on the thread that created the dialog, so views may be touched here, unlike in
			// getDatas.
			case 0:
				mAdapter = new CheckPagerDialogListAdapter(context,mDatas);
				mAdapter.configCheckMap(false);
				listView.setAdapter(mAdapter);
				proBar.setVisibility(View.GONE);
				if( mDatas.size() == 0){
					listView.setVisibility(View.INVISIBLE);
					state.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				CheckPagerDialog.this.dismiss();
				break;
			}
		};
	};

	public CheckPagerDialog(Context context,ArrayList<String> current) {
		super(context);
		this.context = context;
		mCurrent = current;
	}
	
	/**
	 * Needed before the right button is pressed after the list has loaded, because update is
	 * called without a null check.
	 */
	public void setPagerDialogListener(PagerDialogListener listener){
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_currency);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		keys = context.getResources().getStringArray(R.array.pager_dialog_add_array);
		// keys and mDB must be set before initData starts the loader, which reads both.
		mDB = ERApplication.getInstance().getCurrencyDB();
		mDatas = new ArrayList<HashMap<String,String>>();
		init();
		initData();
		setSlide();
	}
	
	private void setSlide(){
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLL.getLayoutParams();
		mSlide = new AnimSlideOutMethod(mLL, dm.widthPixels, params);
		mSlide.setOnAnimMethodDismissListener(this);
	}
	
	private void init(){
		mLL = (LinearLayout) findViewById(R.id.check_dialog_ll);
		barLeft = (TextView) findViewById(R.id.check_dialog_left);
		barMiddle = (TextView) findViewById(R.id.check_dialog_title);
		barRighet = (TextView) findViewById(R.id.check_dialog_right);
		state = (LinearLayout) findViewById(R.id.check_dialog_state_ll);
		listView = (ListView) findViewById(R.id.check_dialog_select_list);
		proBar = (ProgressBar) findViewById(R.id.check_dialog_progress);
		
		barLeft.setText(R.string.cancel);
		barMiddle.setText(R.string.change_add);
		
        // The progress bar stays visible until message 0 arrives.
        proBar.setVisibility(View.VISIBLE);
		
		barLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlide.scrollToDismiss();
			}
		});
		
		barRighet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Nothing is ticked before message 0 has built the adapter.
				if (mAdapter == null)
					return;
				// The selection is read and sent before the deletion loop changes the adapter's
				// rows.
				ArrayList<HashMap<String, String>> newData = mAdapter.getPositions();
				mListener.update(newData);
				SparseBooleanArray sparse = mAdapter.getCheckSparse();
				int count = mAdapter.getCount();
				for(int i = 0 ; i < count ; i ++){
					// sparse is the array as it was before the loop, keyed by original index;
					// deleteItem drops the row's state and gives the adapter a new array with the
					// later rows moved up. count - getCount() is how far the adapter has shrunk in
					// this loop. With 5 rows and 1 and 3 ticked, i=1 deletes row 1 and i=3 deletes
					// row 2.
					int position = i - (count - mAdapter.getCount());
					if(sparse.get(i)){
						mAdapter.deleteItem(position);
					}
				}
				// One refresh after all deletions instead of one per row.
				mAdapter.notifyDataSetChanged();
				mSlide.scrollToDismiss();
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// A click anywhere on a row toggles its checkbox through the holder stored as the
				// row's tag.
				if(v.getTag() instanceof CheckPagerDialogListAdapter.CPDViewHolder){
					CheckPagerDialogListAdapter.CPDViewHolder holder = (CheckPagerDialogListAdapter.CPDViewHolder) v.getTag();
					holder.box.toggle();
				}
			}
		});
	}
	
	private void initData(){
		// A separate thread keeps the database lookups off the dialog's thread.
		new Thread(new Runnable(){
			@Override
			public void run() {
				getDatas();
			}}
		).start();
	}

	private void getDatas(){
		// cmap is used as a set of the names already in use.
		HashMap<String, String> cmap = new HashMap<String, String>();
		for(int i = 0 ; i < mCurrent.size(); i ++){
			String kv = mCurrent.get(i);
			cmap.put(kv, kv);
		}
		for(int i = 0; i < keys.length; i ++){
			if(!cmap.containsKey(keys[i])){
				String key = keys[i];
				// Keys with no stored currency are skipped. Example: with three keys, one already
				// in mCurrent and one missing from the database, one row is shown.
				Currency c = mDB.getCurrency(key);
				if(c != null){
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("name", c.getmCountry());
					map.put("code", c.getmCountryCode());
					mDatas.add(map);
				}
			}
		}
		// Also sent when mDatas is empty, so the progress bar is cleared and the empty state can
		// show.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onFinishActive() {
		// Message 1 dismisses on the handler's thread.
		handler.sendEmptyMessage(1);
	}
	
	public interface PagerDialogListener{
		public void update(ArrayList<HashMap<String, String>> mDatas);
	}
}

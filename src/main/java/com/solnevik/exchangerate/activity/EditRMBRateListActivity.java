/*
 * Lets the user reorder and extend one of two saved lists of currency codes, chosen by the "flag"
 * intent extra: 0 selects the CNY rate list and any other value selects the conversion list. Rows
 * are loaded on a worker thread into mDatas, then message 0 on the handler builds the adapter and
 * the drag-sort controller. The left title label opens a picker dialog whose callback appends rows
 * and posts message 1 to refresh. Finish or Back starts a slide-out animation, and its end
 * callback posts message 2. Message 2 either saves the row codes in list order and returns
 * RESULT_OK with "ok"="yes", or simply finishes.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.adapter.EditActivityAdapter;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.customanim.AnimSlideOutMethod;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.dialog.AddConversionDialog;
import com.solnevik.exchangerate.dialog.CheckPagerDialog;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class EditRMBRateListActivity extends Activity implements
		View.OnClickListener, CheckPagerDialog.PagerDialogListener,
		AddConversionDialog.UpdateConversionList, AnimSlideOutMethod.OnAnimMethodDismissListener {
	private ERApplication mApp;
	private CheckPagerDialog mCheckPagerDialog;
	private LinearLayout mContainer;
	private AddConversionDialog mConversionDialog;
	private TextView mTopLeft, mTopMiddle, mTopRight;
	private DragSortListView mDSLV;
	private ProgressBar mPro;
	private EditActivityAdapter mAdapter;
	private ShareUtil mShare;
	private CurrencyDB mDB;
	private DragSortController mDragController;
	/**
	 * Codes read from ShareUtil in getDatas, one row loaded per code.
	 */
	private ArrayList<String> keys;
	/**
	 * List rows shared by the adapter, the add callbacks and the save step; saving reads each
	 * row's "code" key in this list's order.
	 */
	private ArrayList<HashMap<String, String>> mDatas;
	private AnimSlideOutMethod mSlide;

	public DragSortController getDragController() {
		return mDragController;
	}

	/**
	 * Moves a dragged row through the adapter. For example, dragging row 3 to position 1 removes
	 * it at 3 and inserts it at 1, pushing the old rows 1 and 2 down by one.
	 */
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			// Dropping a row where it started leaves the list untouched.
			if (from != to) {
				HashMap<String, String> item = (HashMap<String, String>) mAdapter.getItem(from);
				mAdapter.remove(from);
				mAdapter.insert(item, to);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_rmb_rate_list);
		mApp = ERApplication.getInstance();
		mDB = mApp.getCurrencyDB();
		mShare = mApp.getShareUtil();
		mDatas = new ArrayList<HashMap<String, String>>();
		// Read before init, which picks the title text from it.
		flag = getIntent().getIntExtra("flag", 0);
		init();
		initDatas();
		// Must follow init, because the slide wraps mContainer, which init looks up.
		setSlide();
	}
	
	private void setSlide() {
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mContainer.getLayoutParams();
        // The slide distance is the screen width in pixels; the container and its layout params
        // are handed to the animation.
        mSlide = new AnimSlideOutMethod(mContainer, dm.widthPixels, params);
        mSlide.setOnAnimMethodDismissListener(this);
	}

	private void init() {
		mContainer = (LinearLayout) findViewById(R.id.edit_rmb_rate_ll);
		mTopLeft = (TextView) findViewById(R.id.title_bar_left);
		mTopMiddle = (TextView) findViewById(R.id.title_bar_middle);
		mTopRight = (TextView) findViewById(R.id.title_bar_right);
		mDSLV = (DragSortListView) findViewById(R.id.edit_rmb_rate_dslv);
		mPro = (ProgressBar) findViewById(R.id.edit_rmb_rate_pro);

		mTopLeft.setText(R.string.add);
		mTopLeft.setVisibility(View.VISIBLE);
		if (flag == 0) {
			mTopMiddle.setText(R.string.edit_rmb_list_title);
		} else {
			mTopMiddle.setText(R.string.edit_change_title);
		}
		mTopMiddle.setVisibility(View.VISIBLE);
		mTopRight.setText(R.string.finish);
		mTopRight.setVisibility(View.VISIBLE);

		mTopLeft.setOnClickListener(this);
		mTopRight.setOnClickListener(this);

	}

	private void initDatas() {
		// Loads rows off the main thread; the result comes back as message 0 so the views are set
		// up on the handler's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}).start();
	}

	private void getDatas() {
		// Clearing first keeps a repeat call from appending to rows already loaded.
		mDatas.clear();
		if (flag == 0) {
			keys = mShare.getCNYRate();
			for (int i = 0; i < keys.size(); i++) {
				// One database lookup per saved code; the row keeps only the country name and
				// code.
				Currency c = mDB.getCurrency(keys.get(i));
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", c.getmCountry());
				map.put("code", c.getmCountryCode());
				mDatas.add(map);
			}
		} else {
			keys = mShare.getRateConversionList();
			for (int i = 0; i < keys.size(); i++) {
				// For the conversion list, each row map comes whole from the database.
				mDatas.add(mDB.getCkeyCvalue(keys.get(i)));
			}
		}
		// Sent only after every row has been added, so the adapter is built from the full list.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Dragging starts on touch down, but only on a row's drag-icon view.
	 */
	public DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.edit_activity_listitem_drag_icon);
		controller.setSortEnabled(true);
		controller.setDragInitMode(DragSortController.ON_DOWN);
		return controller;
	}
	
	/**
	 * True only when Finish starts the slide-out, so message 2 saves; Back sets it to false first,
	 * and message 2 then just finishes.
	 */
	private boolean isChange = false;
	// 0 edits the CNY rate list, anything else edits the conversion list
	private int flag = 0;
	
	@Override
	public void onBackPressed() {
		// Back discards the edits and slides the screen out instead of finishing at once.
		isChange = false;
		mSlide.scrollToDismiss();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only Back, down or up, discards and slides out; other keys, such as volume, do not.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			isChange = false;
			mSlide.scrollToDismiss();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			// Nothing to add to until message 0 has built the adapter from the loaded rows.
			if (mAdapter == null)
				break;
			// Codes already in the list, passed to whichever add dialog opens.
			ArrayList<String> countrys = new ArrayList<String>();
			for (int i = 0; i < mDatas.size(); i++) {
				countrys.add(mDatas.get(i).get("code"));
			}
			if (flag == 0) {
				mCheckPagerDialog = new CheckPagerDialog(this, countrys);
				mCheckPagerDialog.setPagerDialogListener(this);
				mCheckPagerDialog.show();
			} else {
				mConversionDialog = new AddConversionDialog(this, countrys);
				mConversionDialog.setUpdateListListener(this);
				mConversionDialog.show();
			}
			break;
		case R.id.title_bar_right:
			// Set before the slide starts, because message 2 reads it when the animation ends.
			isChange = true;
			mSlide.scrollToDismiss();
			break;
		default:
			break;
		}

	}

	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the activity;
	 * all three messages run there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mAdapter = new EditActivityAdapter(EditRMBRateListActivity.this,
						mDatas);
				mDSLV.setAdapter(mAdapter);
				mDSLV.setDropListener(onDrop);
				mDragController = buildController(mDSLV);
				mDSLV.setFloatViewManager(mDragController);
				mDSLV.setOnTouchListener(mDragController);
				mDSLV.setDragEnabled(true);
				mPro.setVisibility(View.GONE);
				break;
			case 1:
				// Redraws after the add callbacks have appended rows to mDatas.
				mAdapter.notifyDataSetChanged();
				break;
			case 2:
				if (isChange) {
					ArrayList<String> cache = new ArrayList<String>();
					int len = mDatas.size();
					for (int i = 0; i < len; i++) {
						// For example, rows ordered USD, EUR, JPY are saved as that three-code
						// list in that order.
						cache.add(mDatas.get(i).get("code"));
					}
					if (flag == 0) {
						mShare.setCNYRate(cache);
					} else {
						mShare.setRateConversionList(cache);
					}
					// Lets the caller check for the extra "ok" equal to "yes" when the edited list
					// was saved.
					Intent intent = new Intent().putExtra("ok", "yes");
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					finish();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void update(ArrayList<HashMap<String, String>> newData) {
		for (int i = 0; i < newData.size(); i++) {
			mDatas.add(newData.get(i));
		}
		handler.sendEmptyMessage(1);
	}

	@Override
	public void updateList(ArrayList<HashMap<String, String>> newData) {
		for (int i = 0; i < newData.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("code", newData.get(i).get("eng"));
			map.put("name", newData.get(i).get("ch"));
			mDatas.add(map);
		}
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onFinishActive() {
		handler.sendEmptyMessage(2);
	}
}

/*
 * Shows the "more" tab: a title, a list built from R.array.self_list and a check-for-update row.
 * Row 0 shows a progress dialog, and a worker thread sleeps 2000 ms before posting message 0,
 * whose handler dismisses the dialog and shows a toast. Row 1 opens feedback on API levels above
 * FROYO, and row 2 opens the about screen. onResume registers an update listener that stores the
 * status in mUpdateStatus and toggles the new-version tip; the update row reads that status when
 * tapped.
 */
package com.solnevik.exchangerate.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.activity.AboutAppActivity;
import com.solnevik.exchangerate.activity.FeedbackActivity;

public class HomeSelfFragment extends Fragment {

	private TextView mMiddle;
	private ListView mList;
	private String[] mItems;
	private LinearLayout mUpdateLL;
	private TextView mNewVTip;
	/**
	 * Starts at 0, the value the listener treats as an update being available, so until a callback
	 * arrives a tap on the update row calls forceUpdate.
	 */
	private int mUpdateStatus = 0;
	/**
	 * Replaced on each tap of row 0; the handler dismisses whichever dialog was stored last.
	 */
	private ProgressDialog mPro;
	
	/**
	 * Receives message 0 from the row 0 worker thread after its 2000 ms sleep; other codes are
	 * ignored.
	 */
	private Handler handler = new Handler(){
		@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// After the screen is left there is no activity for the toast, and the dialog's
					// window is gone with it.
					if(!isAdded())
						break;
					if(mPro != null){
						mPro.dismiss();
						}
					Toast.makeText(getActivity(), "恢复完成！", Toast.LENGTH_SHORT).show();
					break;
				}
			}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mItems = getActivity().getResources().getStringArray(R.array.self_list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home_self, container, false);
		init(v);
		return v;
	}
	@Override
	public void onResume() {
		super.onResume();
		UmengUpdateAgent.setDefault();
		// The listener is registered again on each resume, so status callbacks update this
		// fragment's tip view.
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				mUpdateStatus = updateStatus;
				switch (updateStatus) {
				case 0: // has update
					mNewVTip.setVisibility(View.VISIBLE);
					break;
				case 1: // has no update
					mNewVTip.setVisibility(View.INVISIBLE);
					break;
				}
			}
		});
	}

	private void init(View v) {
		mMiddle = (TextView) v.findViewById(R.id.title_bar_middle);
		mList = (ListView) v.findViewById(R.id.self_list_item);
		mUpdateLL = (LinearLayout) v.findViewById(R.id.self_check_update_ll);
		mNewVTip = (TextView) v.findViewById(R.id.self_update_tip);
		mMiddle.setText(R.string.main_more);
		mMiddle.setVisibility(View.VISIBLE);
		mList.setAdapter(new SelfAdapter());
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					//恢复采购
					mPro = ProgressDialog.show(getActivity(), null, "恢复采购中...");
					new Thread(new Runnable() {
 						@Override
						public void run() {
							try {
								Thread.sleep(2000);
								handler.sendEmptyMessage(0);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					break;
				case 1:
					/**
					 * 帮助反馈
					 */
					if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
					{
						startActivity(new Intent(getActivity(), FeedbackActivity.class));
					}
					else
					{
						Toast.makeText(getActivity(), "可爱的用户：对不起，你系统版本过低暂不支持该功能！", Toast.LENGTH_LONG).show();
					}
					
					break;
				case 2:
					/**
					 * 关于该App
					 */
					startActivity(new Intent(getActivity(), AboutAppActivity.class));
					break;
				}
			}
		});

		mUpdateLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status 0 starts a forced update; any other stored status only shows the
				// up-to-date toast.
				if(mUpdateStatus == 0){
					UmengUpdateAgent.forceUpdate(getActivity());
				}else{
					Toast.makeText(getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Supplies one row per entry in mItems, using the position as the id, and reuses recycled row
	 * views through a ViewHolder stored in each view's tag.
	 */
	private class SelfAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mItems.length;
		}

		@Override
		public Object getItem(int position) {
			return mItems[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup g) {
			ViewHolder holder;
			// A row view is inflated only when there is none to reuse, and its holder is kept in
			// the tag so later reuse skips the findViewById lookups.
			if (v == null) {
				holder = new ViewHolder();
				v = View.inflate(getActivity(), R.layout.self_item, null);

				holder.text = (TextView) v.findViewById(R.id.self_item_text);
				holder.arrow = (ImageView) v.findViewById(R.id.self_item_xz_flag);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			
			holder.text.setText(mItems[position]);
			// Row 0 is drawn in the highlight colour with no arrow. Every other row shows the
			// arrow in the layout's black, also when it reuses row 0's view.
			switch (position) {
			case 0:
				holder.text.setTextColor(Color.rgb(1, 169, 219));
				holder.arrow.setVisibility(View.GONE);
				break;
			default:
				holder.text.setTextColor(getResources().getColor(R.color.black));
				holder.arrow.setVisibility(View.VISIBLE);
				break;
			}
			return v;
		}

		/**
		 * Caches the two child views of a row so recycled rows can be rebound directly.
		 */
		class ViewHolder {
			TextView text;
			ImageView arrow;
		}
	}
}

/*
 * Lists every saved price alert in a swipeable list, where the user can open an alert for editing,
 * swipe to delete it, or start adding a new one. onResume reloads the whole list from RemindDB
 * each time the screen returns, so edits made in RemindDetailActivity appear on return. It then
 * rebuilds MyAdapter over the shared reminds list and switches between the list container and an
 * empty-state view. The delete handler and the adapter read that same list, so a deletion removes
 * the alert from the database and the list and then redraws. Tapping a row passes its Remind as a
 * serializable extra under "remind".
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.joooonho.SelectableRoundedImageView;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;

import java.util.ArrayList;

public class RemindManagerActivity extends Activity implements View.OnClickListener {

	private TextView mLeft;
	private TextView mMiddle; //设置中间标题
	private TextView mRight;
	
	private RemindDB mRemindDB;
	private CurrencyDB mCurrDB;
	/**
	 * Shared by MyAdapter and the delete handler, and replaced with a fresh list from the database
	 * on every onResume.
	 */
	private ArrayList<Remind> reminds;
	private LinearLayout mLL;
	private RelativeLayout mEmpty;
	private SwipeMenuListView mList;
	private MyAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_remind_manager);
		initData();
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//从数据库里取出提醒
		reminds = mRemindDB.getAllRemind();
		//判断是否有提醒
		if( reminds != null && reminds.size()>0 ){ //有提醒
			mAdapter = new MyAdapter();
			mList.setAdapter(mAdapter);
		    mList.setMenuCreator(swipeCreator);
		    mList.setOnItemClickListener(swipeItemListener);
		    mList.setOnMenuItemClickListener(menuListener);
		    mLL.setVisibility(View.VISIBLE);
		    mEmpty.setVisibility(View.GONE);
		} else {
			mEmpty.setVisibility(View.VISIBLE);
			mLL.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one swipe action per row: a 90dp delete button on an orange-red background with the
	 * delete icon, which arrives as menu index 0 in menuListener.
	 */
	private SwipeMenuCreator swipeCreator = new SwipeMenuCreator() {
		
		@Override
		public void create(SwipeMenu menu) {
			SwipeMenuItem deleteItem = new SwipeMenuItem(
                    RemindManagerActivity.this);
            deleteItem.setWidth(dp2px(90));
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            deleteItem.setIcon(R.drawable.ic_delete);
            menu.addMenuItem(deleteItem);
		}
	};
	
	private AdapterView.OnItemClickListener swipeItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adpter, View v, int position,
				long id) {
			//跳转到编辑Activity
			Intent intent = new Intent(RemindManagerActivity.this,RemindDetailActivity.class);
			// getItem returns the Remind at that position in reminds; it is cast back so the
			// Serializable extra overload is used, and RemindDetailActivity reads it under
			// "remind".
			intent.putExtra("remind", (Remind) mAdapter.getItem(position));
			startActivity(intent);
		}
    };
    
    private SwipeMenuListView.OnMenuItemClickListener menuListener = new SwipeMenuListView.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
			Remind r = reminds.get(position);
			// The database delete is keyed on country code and type together; the in-memory list
			// is then trimmed at the same position so the adapter, which reads reminds directly,
			// stays in step.
			mRemindDB.deleteRemind(r.getCountryCode(), r.getType());
			reminds.remove(position);
			mAdapter.notifyDataSetChanged();
			//判断提醒是否已全部删除
			if(reminds!=null&&reminds.size()==0){//空了
				mLL.setVisibility(View.GONE);
				mEmpty.setVisibility(View.VISIBLE);
			}
			return false;
		}
    };
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.title_bar_right:
			// The add screen needs rate data, and the test is whether the currency store has a
			// "CAD" row; without one, a toast reports the failed network load instead.
			if(mCurrDB.checkTableHaveData("CAD")){
				Intent intent = new Intent(RemindManagerActivity.this,RemindRateActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(RemindManagerActivity.this, "网络数据加载失败，没有可编辑数据！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		mCurrDB = ERApplication.getInstance().getCurrencyDB();
		mRemindDB = ERApplication.getInstance().getRemindDB();
	}

	/**
	 * 所有view的初始化工作
	 */
	private void initView() {
		mLeft = (TextView) findViewById(R.id.title_bar_left);
		mMiddle = (TextView) findViewById(R.id.title_bar_middle);
		mRight = (TextView) findViewById(R.id.title_bar_right);
		mLL = (LinearLayout) findViewById(R.id.re_manager_list_ll);
		mEmpty = (RelativeLayout) findViewById(R.id.re_manager_empty);
		mList = (SwipeMenuListView) findViewById(R.id.re_manager_list);

		mLeft.setText(R.string.returned);
		mMiddle.setText(R.string.re_manager_title);
		mRight.setText(R.string.add);
		
		mLeft.setVisibility(View.VISIBLE);
		mMiddle.setVisibility(View.VISIBLE);
		mRight.setVisibility(View.VISIBLE);
		
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
	}
	
	/**
	 * Reads straight from the activity's reminds list, so any change to that list needs
	 * notifyDataSetChanged before it shows.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return reminds.size();
		}

		@Override
		public Object getItem(int position) {
			return reminds.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row only when no recycled view is offered and caches its child views in a
			// ViewHolder tag; recycled rows reuse the tag and skip the findViewById calls.
			if(convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(RemindManagerActivity.this, R.layout.remind_manager_list_item, null);
				holder.icon = (SelectableRoundedImageView) convertView.findViewById(R.id.remind_manager_item_icon);
				holder.name = (TextView) convertView.findViewById(R.id.remind_manager_name);
				holder.state = (TextView) convertView.findViewById(R.id.remind_manager_state);
				holder.flag = (TextView) convertView.findViewById(R.id.remind_manager_flag);
				holder.tip = (ImageView) convertView.findViewById(R.id.remind_manager_new_remind);
				convertView.setTag(holder);
			} else { 
				holder = (ViewHolder) convertView.getTag();
				convertView.setTag(holder);
			}
			
			//数据加载
			String code = reminds.get(position).getCountryCode();
			holder.icon.setImageResource(ERApplication.ALL_HEADS.get(code));
			holder.name.setText(reminds.get(position).getCountryName());
			// Types "1" to "3" each get their own label; any other type string, not just "4",
			// falls through to the sell-below label.
			if(reminds.get(position).getType().equals("1")){
				holder.state.setText("现汇买入  大于 "+reminds.get(position).getQuotaPrice());
			} else if (reminds.get(position).getType().equals("2")){
				holder.state.setText("现汇买入  小于 "+reminds.get(position).getQuotaPrice());
			} else if (reminds.get(position).getType().equals("3")){
				holder.state.setText("现汇卖出  大于 "+reminds.get(position).getQuotaPrice());
			} else {
				holder.state.setText("现汇卖出  小于 "+reminds.get(position).getQuotaPrice());
			}
			holder.flag.setText(code);
			// Both branches set visibility because a recycled row may still carry the previous
			// row's new-alert icon state.
			if(reminds.get(position).isTip()){
				holder.tip.setVisibility(View.VISIBLE);
			} else {
				holder.tip.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		class ViewHolder {
			SelectableRoundedImageView icon;
			TextView name;
			TextView state;
			TextView flag;
			ImageView tip;
		}
	}
	
	
	/**
	 * Converts density-independent pixels to pixels for the current screen; applyDimension returns
	 * a float that the cast truncates, so 90dp at density 1.5 gives 135, and at 1.33 gives 119
	 * (119.7 truncated).
	 */
	private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
	
}

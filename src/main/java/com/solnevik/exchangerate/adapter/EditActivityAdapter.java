/*
 * Backs an editable list of currency rows whose items can swipe open to show a delete area. Row
 * building is split between two methods. generateView creates the row, turns swiping off, sizes
 * the delete area and wires three clicks: the delete flag opens the row and hides the drag icon,
 * the delete area removes the row unless it is the last one, and the currency text closes the row
 * again. fillValues sets the icon and the name-and-code text from the row map. remove and insert
 * change the list passed in and refresh the view.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class EditActivityAdapter extends BaseSwipeAdapter {
	
	private Context mContext;
	private ArrayList<HashMap<String, String>> mData;
	
	public EditActivityAdapter(Context context, ArrayList<HashMap<String, String>> data) {
		mContext = context;
		mData = data;
	}
	
	/*
	 * 删除一个对象
	 */
	public void remove(int position) {
		// position must be within 0 to size-1, or ArrayList throws IndexOutOfBoundsException.
		mData.remove(position);
		notifyDataSetChanged();
	}
	
	/*
	 * 插入一个对象
	 */
	public void insert(HashMap<String, String> item, int position) {
		// position may run from 0 to size inclusive; size appends the item at the end.
		mData.add(position, item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row returns the same SwipeLayout id, whatever its position.
		return R.id.edit_activity_listitem_swipe;
	}

	@Override
	public View generateView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.edit_activity_list_item, null);
			holder.swipe = (SwipeLayout) convertView.findViewById(R.id.edit_activity_listitem_swipe);
			holder.delete = (LinearLayout) convertView.findViewById(R.id.edit_activity_listitem_del);
			holder.closeSwipe = (TextView) convertView.findViewById(R.id.edit_activity_listitem_currency);
			holder.delFlag = (ImageView) convertView.findViewById(R.id.edit_activity_listitem_del_flag);
			holder.drag = (ImageView) convertView.findViewById(R.id.edit_activity_listitem_drag_icon);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		//swipe 状态全部初始化无法滑动
		holder.swipe.setSwipeEnabled(false);
		//delete 区域宽度固定为 90dp
		// Rebuilt on every bind. At density 2.0, 90dp gives 180 px.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px(90), FrameLayout.LayoutParams.WRAP_CONTENT);
		holder.delete.setLayoutParams(params);
		
		// A final copy of holder lets the anonymous listeners reach this row's views.
		final ViewHolder itemHolder = holder;
		//添加删除区域监听事件
		holder.delFlag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemHolder.drag.setVisibility(View.GONE);
				itemHolder.swipe.open();
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//至少需要一条记录
				if(mData.size() > 1) {
					itemHolder.swipe.close();
					itemHolder.drag.setVisibility(View.VISIBLE);
					// Uses the position captured at bind time; remove calls notifyDataSetChanged,
					// so rows are rebound and their listeners get fresh positions.
					remove(position);
				}else{
					Toast.makeText(mContext, "至少添加 一条记录！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		holder.closeSwipe.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				itemHolder.drag.setVisibility(View.VISIBLE);
				itemHolder.swipe.close();
			}
		});
		
		return convertView;
	}

	@Override
	public void fillValues(int position, View convertView) {
		// Views are found by id on each call rather than through the holder; the currency text
		// here is the same view generateView wires as closeSwipe.
		SelectableRoundedImageView icon = (SelectableRoundedImageView) convertView.findViewById(R.id.edit_activity_listitem_icon);
		TextView text = (TextView) convertView.findViewById(R.id.edit_activity_listitem_currency);
		String key = mData.get(position).get("code");
		icon.setImageResource(ERApplication.ALL_HEADS.get(key));
		text.setText(mData.get(position).get("name") + "\n" + key);
	}

	/*
	 * dp to px
	 */
	private int dp2px(int dp) {
		// applyDimension multiplies dp by the display density, and the cast truncates; for
		// example, 90dp at density 1.33 gives 119.7, stored as 119 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
	}
	
	public class ViewHolder {
		TextView closeSwipe;
		LinearLayout delete;
		SwipeLayout swipe;
		ImageView delFlag;
		ImageView drag;
	}

}

/*
 * Backs a dialog list of checkable currency rows, each row a map whose "eng" and "ch" entries give
 * the code and label text. Check state is kept by row position in a SparseBooleanArray. The
 * constructor fills it with false for every row, each row's checkbox listener writes to it through
 * putChecks, and getPositions reads it back to collect the checked rows. deleteItem removes a row
 * from the list passed in and renumbers the states so later positions still match their rows.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AddConcersionDialogListAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<HashMap<String, String>> mData;
	//用来记录所有checkBox 的状态
	private SparseBooleanArray checks = new SparseBooleanArray();
	
	public AddConcersionDialogListAdapter(Context context, ArrayList<HashMap<String, String>> data) {
		this.mContext = context;
		this.mData = data;
		//初始化checks
		configCheckMap(false);
	}
	
	/*
	 * 记录每个checkBox 的状态
	 */
	public void putChecks(int position, boolean check) {
		checks.put(position, check);
	}
	
	/*
	 * 初始化checks
	 */
	public void configCheckMap(boolean defaultChoice) {
		// Overwrites keys 0 to size-1 with defaultChoice; an empty list leaves checks unchanged.
		int len = mData.size();
		for(int i = 0; i < len;  i++) {
			checks.put(i, defaultChoice);
		}
	}
	
	/*
	 * 获得checks
	 */
	public SparseBooleanArray getCheckSparse() {
		return checks;
	}
	
	/*
	 * 删除一项
	 */
	public void deleteItem(int position) {
		// The list is not refreshed here.
		mData.remove(position);
		checks = removeCheck(checks, position);
	}

	/**
	 * Returns checks without the deleted row's state. The rows after it move up one place, and
	 * their states move with them.
	 */
	static SparseBooleanArray removeCheck(SparseBooleanArray checks, int position) {
		SparseBooleanArray shifted = new SparseBooleanArray();
		for(int i = 0; i < checks.size(); i++) {
			int key = checks.keyAt(i);
			if(key != position) {
				// Example: with keys 0, 1, 2, 3 and position 1, key 0 stays, key 1 is dropped, and
				// keys 2 and 3 become 1 and 2. Writing into a new array keeps the keys fixed while
				// the loop walks them.
				shifted.put(key > position ? key - 1 : key, checks.valueAt(i));
			}
		}
		return shifted;
	}



	/*
	 * 返回被选择的item
	 */
	public ArrayList<HashMap<String, String>> getPositions() {
		ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();
		// Relies on keys running 0 to size-1 without gaps, as configCheckMap and removeCheck keep
		// them; a false value or an absent key skips that row.
		int len = checks.size();
		for(int i = 0; i < len;  i++) {
			if(checks.get(i)) {
				records.add(mData.get(i));
			}
		}
		return records;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddViewHolder holder = null;
		//重用convertView
		if(convertView == null) {
			holder = new AddViewHolder();
			convertView = View.inflate(mContext, R.layout.dialog_check_listitem, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.dialog_list_item_icon);
			holder.text = (TextView) convertView.findViewById(R.id.dialog_list_item_text);
			holder.check = (CheckBox) convertView.findViewById(R.id.dialog_list_item_box);
			
			convertView.setTag(holder);
		}else{
			holder = (AddViewHolder) convertView.getTag();
			convertView.setTag(holder);
		}
		
		//super.isChecked 改变时会被主动调用 导致错误必须先把其listener 清除
		holder.check.setOnCheckedChangeListener(null);
		
		//填充数据
		String code = mData.get(position).get("eng");
		holder.icon.setImageResource(ERApplication.ALL_HEADS.get(code));
		holder.text.setText(code + " " + mData.get(position).get("ch"));
		holder.check.setChecked(checks.get(position));
		
		//为checkBox 绑定listener
		holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				putChecks(position, isChecked);
			}
		});
		
		return convertView;
	}
	
	public static class AddViewHolder {
		public ImageView icon;
		public TextView text;
		public CheckBox check;
	}

}

/*
 * Backs a dialog list of checkable rows built from maps with "code" and "name" entries, showing
 * the code's image and the name with the code in brackets. Check states are kept by position in a
 * SparseBooleanArray that the constructor leaves empty. Until configCheckMap runs, every row reads
 * as unchecked and getPositions returns nothing. Each checkbox listener writes into the array
 * directly. deleteItem reuses the shifting helper from AddConcersionDialogListAdapter so the
 * states stay aligned after a row is removed.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckPagerDialogListAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<HashMap<String, String>> data;
	//用来记录所有checkBox 的状态
	private SparseBooleanArray checks = new SparseBooleanArray();
	
	public CheckPagerDialogListAdapter(Context context, ArrayList<HashMap<String, String>> data) {
		this.context = context;
		this.data = data;
	}

	
	/*
	 * 初始化checks
	 */
	public void configCheckMap(boolean defaultChoice) {
		// Each key from 0 to size-1 gets defaultChoice, overwriting any state a listener stored
		// there.
		int len = data.size();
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
		data.remove(position);
		// The rows after it move up one place, and their check states move with them.
		checks = AddConcersionDialogListAdapter.removeCheck(checks, position);
	}



	/*
	 * 返回被选择的item
	 */
	public ArrayList<HashMap<String, String>> getPositions() {
		ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();
		// Assumes keys run 0 to size-1 without gaps, as configCheckMap sets them; each true key
		// selects the row at that index.
		int len = checks.size();
		for(int i = 0; i < len;  i++) {
			if(checks.get(i)) {
				records.add(data.get(i));
			}
		}
		return records;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CPDViewHolder holder = null;
		//重用convertView
		if(convertView == null) {
			holder = new CPDViewHolder();
			convertView = View.inflate(context, R.layout.pager_dialog_list_item, null);
			holder.icon = (SelectableRoundedImageView) convertView.findViewById(R.id.p_dialog_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.p_dialog_item_name);
			holder.box = (CheckBox) convertView.findViewById(R.id.p_dialog_item_check);
			
			convertView.setTag(holder);
		}else{
			holder = (CPDViewHolder) convertView.getTag();
		}
		
		//super.isChecked 改变时会被主动调用 导致错误必须先把其listener 清除
		holder.box.setOnCheckedChangeListener(null);
		
		//填充数据
		String code = data.get(position).get("code");
		holder.icon.setImageResource(ERApplication.ALL_HEADS.get(code));
		holder.name.setText(data.get(position).get("name") + " [" + code + "]");
		holder.box.setChecked(checks.get(position));
		
		//为checkBox 绑定listener
		holder.box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checks.put(position, isChecked);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Not static, so each holder keeps a reference to its adapter; box is public, while icon and
	 * name are package-visible.
	 */
	public class CPDViewHolder {
		SelectableRoundedImageView icon;
		TextView name;
		public CheckBox box;
	}
}

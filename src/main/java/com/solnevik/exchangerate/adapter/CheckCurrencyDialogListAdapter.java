/*
 * Backs a single-choice currency dialog over two parallel resource string arrays, English codes
 * and Chinese names, with one row per code. The constructor marks the row whose code equals the
 * current one. configCheckMap moves the single true mark to a given position and refreshes the
 * list, and getView only reflects the stored state.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;

/**
 * 替换币种选择 dialog adapter
 *
 */
public class CheckCurrencyDialogListAdapter extends BaseAdapter {
	
	private SparseBooleanArray checks = new SparseBooleanArray();
	private Context dContext;
	private String[] dEnglish;
	private String[] dChinese;
	
	/**
	 * current must be non-null because equals is called on it; if no code matches, checks stays
	 * empty and every row shows unchecked.
	 */
	public CheckCurrencyDialogListAdapter(Context context, String current) {
		dContext = context;
		Resources res = context.getResources();
		dEnglish = res.getStringArray(R.array.country_list_english);
		dChinese = res.getStringArray(R.array.country_list_chinese);
		for(int i = 0; i < dEnglish.length; i++) {
			if(current.equals(dEnglish[i])) {
				configCheckMap(i);
			}
		}
	}
	
	/**
	 * Example: with five codes and position 2, keys 0 to 4 get false, false, true, false, false; a
	 * position outside 0 to length-1 leaves every row false.
	 */
	public void configCheckMap(int position) {
		int len = dEnglish.length;
		for(int i = 0; i < len;  i++) {
			if(i == position) checks.put(i, true);
			else checks.put(i, false);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return dEnglish.length;
	}

	@Override
	public Object getItem(int position) {
		return dEnglish[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		//重用convertView
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(dContext, R.layout.currency_dialog_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.curr_dialog_list_item_icon);
			holder.text = (TextView) convertView.findViewById(R.id.curr_dialog_list_item_text);
			holder.check = (CheckBox) convertView.findViewById(R.id.curr_dialog_list_item_box);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		//填充数据
		String code = dEnglish[position];
		holder.icon.setImageResource(ERApplication.ALL_HEADS.get(code));
		holder.text.setText(code + " " + dChinese[position]);
		// No listener is set on the checkbox here, so the stored choice changes only through
		// configCheckMap.
		holder.check.setChecked(checks.get(position));
		
		return convertView;
	}
	
	public static class ViewHolder {
		public ImageView icon;
		public TextView text;
		public CheckBox check;
	}

}

/*
 * Backs the home list, one row per map with "code", "name" and "num" entries, showing the code's
 * image and a line of rate text. The criterion string given at construction is appended to every
 * row's text.
 */
package com.solnevik.exchangerate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeListAdapter extends BaseAdapter {
	
	private Context hContext;
	private ArrayList<HashMap<String, String>> hData;
	private String hCriterion;
	
	public HomeListAdapter(Context hContext, ArrayList<HashMap<String, String>> data, String criterion) {
		this.hContext = hContext;
		hData = data;
		hCriterion = criterion;
	}

	@Override
	public int getCount() {
		return hData.size();
	}

	@Override
	public Object getItem(int position) {
		return hData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hHolder = null;
		// Views are found once when a row is inflated and kept in its tag, so recycled rows skip
		// the lookups.
		if(convertView == null) {
			hHolder = new ViewHolder();
			convertView = View.inflate(hContext, R.layout.home_list_item, null);
			hHolder.icon = (SelectableRoundedImageView) convertView.findViewById(R.id.home_list_item_icon);
			hHolder.text = (TextView) convertView.findViewById(R.id.home_list_item_text);
			
			convertView.setTag(hHolder);
		}else{
			hHolder = (ViewHolder) convertView.getTag();
		}
		
		//填充数据
		String key = hData.get(position).get("code");
		// ALL_HEADS maps a currency code to the image resource set on the icon.
		hHolder.icon.setImageResource(ERApplication.ALL_HEADS.get(key));
		// Example: name "Dollar", code "USD", num "650" and criterion "CNY" give "DollarUSD 100 =
		// 650CNY", with no space between name and code or between num and criterion.
		hHolder.text.setText(hData.get(position).get("name") + key + " 100 = " + hData.get(position).get("num") + hCriterion);
		
		return convertView;
	}

	public static class ViewHolder {
		public SelectableRoundedImageView icon;
		public TextView text;
	}
}

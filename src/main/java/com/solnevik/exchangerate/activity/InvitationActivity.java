/*
 * Lists the phone's contacts and sends a fixed invitation text by SMS to each one the user picks.
 * onCreate shows the progress bar and starts a thread that fills mContacts from the contacts
 * provider. When the thread ends it posts message 0, and only then is the adapter created and
 * bound and the bar hidden. Taps toggle positions in mPicked, which the adapter reads to draw each
 * row's tick. The send button texts every picked number and closes the screen.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevik.exchangerate.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 短信邀请：列出手机联系人，选中后发送邀请短信
 */
public class InvitationActivity extends Activity implements View.OnClickListener {

	private static final String INVITE_TEXT = "即时汇率，最好用最简单的汇率工具，快来试试吧！";
	private TextView mLeft, mMiddle;
	private ProgressBar mPro;
	private ListView mList;
	private ContactAdapter mAdapter;
	/** 联系人，"name" 和 "number" */
	private ArrayList<HashMap<String, String>> mContacts = new ArrayList<HashMap<String, String>>();
	/** 选中的位置 */
	private ArrayList<Integer> mPicked = new ArrayList<Integer>();

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 联系人读取完成
				mAdapter = new ContactAdapter();
				mList.setAdapter(mAdapter);
				mPro.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invitation);
		mLeft = (TextView) findViewById(R.id.title_bar_left);
		mMiddle = (TextView) findViewById(R.id.title_bar_middle);
		mPro = (ProgressBar) findViewById(R.id.invitation_pro);
		mList = (ListView) findViewById(R.id.invitation_list_view);

		mLeft.setText(R.string.returned);
		mMiddle.setText(R.string.sms_share);
		mLeft.setVisibility(View.VISIBLE);
		mMiddle.setVisibility(View.VISIBLE);
		mLeft.setOnClickListener(this);
		findViewById(R.id.sendInviteBt).setOnClickListener(this);
		// Until the contacts are loaded the list has no adapter and so no rows to tap, which keeps
		// mAdapter from being used while it is still null.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Integer.valueOf makes this remove by value, not by index. If the position was
				// already picked it is dropped, otherwise it is added, so a second tap on a row
				// unpicks it.
				if (!mPicked.remove(Integer.valueOf(position))) {
					mPicked.add(position);
				}
				mAdapter.notifyDataSetChanged();
			}
		});

		mPro.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				readContacts();
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * Runs on the background thread and only appends to mContacts; the adapter sees the list only
	 * after the handler message. Each phone row becomes its own map, so a contact with two numbers
	 * shows as two rows. A null cursor leaves the list empty.
	 */
	private void readContacts() {
		Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		if (c == null) {
			return;
		}
		while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("name", c.getString(0));
			map.put("number", c.getString(1));
			mContacts.add(map);
		}
		c.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.sendInviteBt:
			if (mPicked.size() == 0) {
				Toast.makeText(this, "请选择联系人！", Toast.LENGTH_SHORT).show();
				return;
			}
			SmsManager sms = SmsManager.getDefault();
			// Numbers are texted in the order they were picked, one message each; the null intents
			// mean no send or delivery result is reported back.
			for (int position : mPicked) {
				sms.sendTextMessage(mContacts.get(position).get("number"), null, INVITE_TEXT, null, null);
			}
			Toast.makeText(this, "邀请已发送！", Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

	private class ContactAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mContacts.size();
		}

		@Override
		public Object getItem(int position) {
			return mContacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(InvitationActivity.this, R.layout.invitation_list_item, null);
				holder.pick = (ImageView) convertView.findViewById(R.id.invite_image_view);
				holder.name = (TextView) convertView.findViewById(R.id.invite_name);
				holder.number = (TextView) convertView.findViewById(R.id.invite_number);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(mContacts.get(position).get("name"));
			holder.number.setText(mContacts.get(position).get("number"));
			// The tick is drawn from mPicked on every bind, so a recycled row never keeps the tick
			// of the row it showed before.
			holder.pick.setImageResource(mPicked.contains(position) ? R.drawable.press_true : R.drawable.press_false);
			return convertView;
		}

		class ViewHolder {
			ImageView pick;
			TextView name;
			TextView number;
		}
	}
}

/*
 * Shows the feedback conversation held by a FeedbackAgent and sends new user messages through it.
 * onCreate loads the agent's reply list into mReplies and binds ReplyAdapter, which reads that
 * field on every call. A send passes a ReplyListener whose callback only posts message 0 to the
 * handler. The handler then reloads mReplies from the agent and notifies the adapter, so the list
 * changes on the thread that owns the handler.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevik.exchangerate.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.Reply;
import com.umeng.fb.ReplyListener;

import java.util.List;

/**
 * 帮助反馈：发送反馈，查看与开发者的对话
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	private TextView mLeft, mMiddle;
	private ListView mReplyList;
	private EditText mContent;
	private FeedbackAgent mAgent;
	private List<Reply> mReplies;
	private ReplyAdapter mAdapter;

	/**
	 * Created with the activity, so it runs on the thread that built the activity; message 0 is
	 * the only one handled and other values are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 对话有更新
				mReplies = mAgent.getReplies();
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feedback);
		mLeft = (TextView) findViewById(R.id.title_bar_left);
		mMiddle = (TextView) findViewById(R.id.title_bar_middle);
		mReplyList = (ListView) findViewById(R.id.fb_reply_list);
		mContent = (EditText) findViewById(R.id.fb_send_content);

		mLeft.setText(R.string.returned);
		mMiddle.setText(R.string.feedback_title);
		mLeft.setVisibility(View.VISIBLE);
		mMiddle.setVisibility(View.VISIBLE);
		mLeft.setOnClickListener(this);
		findViewById(R.id.fb_send_btn).setOnClickListener(this);

		mAgent = new FeedbackAgent(this);
		mReplies = mAgent.getReplies();
		mAdapter = new ReplyAdapter();
		mReplyList.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.fb_send_btn:
			String content = mContent.getText().toString().trim();
			// The text is trimmed first, so input made only of spaces counts as empty and nothing
			// is sent.
			if ("".equals(content)) {
				Toast.makeText(this, "请输入反馈内容！", Toast.LENGTH_SHORT).show();
				return;
			}
			// The box is cleared as soon as the send starts, before the agent reports any replies.
			mContent.setText("");
			mAgent.sendUserReply(content, new ReplyListener() {
				@Override
				public void onReplies(List<Reply> newReplies) {
					handler.sendEmptyMessage(0);
				}
			});
			break;
		}
	}

	private class ReplyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mReplies.size();
		}

		@Override
		public Object getItem(int position) {
			return mReplies.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/** 用户的反馈在右边，回复在左边 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// 1 for messages from the user and 0 for replies; getView picks the right or left
			// layout from this, and the list recycles views only within one type, so a reused view
			// always has the layout its row needs.
			return mReplies.get(position).isFromUser() ? 1 : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(FeedbackActivity.this,
						getItemViewType(position) == 1 ? R.layout.feedback_right_item : R.layout.feedback_left_item, null);
			}
			((TextView) convertView.findViewById(R.id.fb_reply_item)).setText(mReplies.get(position).getContent());
			return convertView;
		}
	}
}

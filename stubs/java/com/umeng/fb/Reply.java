/* Stand-in for the Umeng feedback SDK (its service cannot be reached here): one message of the conversation. */
package com.umeng.fb;

public class Reply {

	private final String mContent;
	private final boolean mFromUser;

	public Reply(String content, boolean fromUser) {
		mContent = content;
		mFromUser = fromUser;
	}

	public String getContent() {
		return mContent;
	}

	public boolean isFromUser() {
		return mFromUser;
	}
}

/* Stand-in for the Umeng feedback SDK (its service cannot be reached here): answer to a sent message. */
package com.umeng.fb;

import java.util.List;

public interface ReplyListener {

	void onReplies(List<Reply> newReplies);
}

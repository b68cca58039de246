/* Stand-in for the Umeng feedback SDK (its service cannot be reached here): the conversation is
 * kept on the device only, in SharedPreferences "feedback" as a JSON array, and no one replies. */
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {

	private static final String PREFS = "feedback";
	private static final String KEY_REPLIES = "replies";
	private static final String KEY_CONTENT = "content";
	private static final String KEY_FROM_USER = "fromUser";

	private final SharedPreferences mPrefs;

	public FeedbackAgent(Context context) {
		mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The conversation kept on this device, oldest first. */
	public List<Reply> getReplies() {
		List<Reply> replies = new ArrayList<Reply>();
		try {
			JSONArray array = new JSONArray(mPrefs.getString(KEY_REPLIES, "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				replies.add(new Reply(o.optString(KEY_CONTENT), o.optBoolean(KEY_FROM_USER)));
			}
		} catch (JSONException e) {
			// A damaged store reads as an empty conversation.
		}
		return replies;
	}

	/** Stores the user's message on the device, then answers the listener with the replies that came back (none: no one can answer here). */
	public void sendUserReply(String content, ReplyListener listener) {
		List<Reply> replies = getReplies();
		replies.add(new Reply(content, true));
		JSONArray array = new JSONArray();
		try {
			for (Reply r : replies) {
				array.put(new JSONObject().put(KEY_CONTENT, r.getContent()).put(KEY_FROM_USER, r.isFromUser()));
			}
		} catch (JSONException e) {
			// put() only throws for non-finite numbers, never for these values.
		}
		mPrefs.edit().putString(KEY_REPLIES, array.toString()).commit();
		if (listener != null) {
			listener.onReplies(new ArrayList<Reply>());
		}
	}
}

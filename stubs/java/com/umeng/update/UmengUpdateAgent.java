/* Stand-in for the Umeng update SDK (its service cannot be reached here): every check answers
 * "no update" at once. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/** Status of a check that found no newer version. */
	private static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener sListener;

	private UmengUpdateAgent() {
	}

	/** Back to the default settings: no listener. */
	public static void setDefault() {
		sListener = null;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sListener = listener;
	}

	public static void forceUpdate(Context context) {
		if (sListener != null) {
			sListener.onUpdateReturned(STATUS_NO_UPDATE, null);
		}
	}
}

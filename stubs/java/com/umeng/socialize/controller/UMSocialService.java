/* Stand-in for the Umeng share SDK (its service cannot be reached here): every share fails at once. */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {

	/** Result code of every share: no platform can be reached here (200 would mean shared). */
	private static final int CODE_UNREACHABLE = 503;

	private final String mDescriptor;
	private String mShareContent;

	UMSocialService(String descriptor) {
		mDescriptor = descriptor;
	}

	public void setShareContent(String content) {
		mShareContent = content;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		if (listener == null) {
			return;
		}
		listener.onStart();
		listener.onComplete(platform, CODE_UNREACHABLE, new SocializeEntity());
	}
}

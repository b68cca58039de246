/* Stand-in for the Umeng share SDK (its service cannot be reached here): the platforms the app offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QZONE, QQ
}

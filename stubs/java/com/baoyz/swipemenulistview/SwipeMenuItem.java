/* Stand-in for the SwipeMenuListView library (not served by any registry): one button of a swipe menu. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	int mWidth;
	Drawable mBackground;
	int mIconRes;

	public SwipeMenuItem(Context context) {
	}

	/** Width in pixels. */
	public void setWidth(int width) {
		mWidth = width;
	}

	public void setBackground(Drawable background) {
		mBackground = background;
	}

	public void setIcon(int resId) {
		mIconRes = resId;
	}
}

/* Stand-in for the MPAndroidChart library (not served by any registry): x axis label settings, kept only. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;
import android.graphics.Typeface;

public class XLabels {

	private Typeface mTypeface;
	private int mTextColor = Color.BLACK;

	public void setTypeface(Typeface typeface) {
		mTypeface = typeface;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}
}

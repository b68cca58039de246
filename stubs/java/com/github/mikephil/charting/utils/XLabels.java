/* Stand-in for the MPAndroidChart library (not served by any registry): x axis label settings; the plain renderer ignores them. */
package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

public class XLabels {


	public void setTypeface(Typeface typeface) {
	}

	public void setTextColor(int color) {
	}
}

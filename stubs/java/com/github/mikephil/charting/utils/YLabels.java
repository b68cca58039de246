/* Stand-in for the MPAndroidChart library (not served by any registry): y axis label settings, kept only. */
package com.github.mikephil.charting.utils;

public class YLabels {

	private boolean mDrawTopYLabelEntry = true;

	public void setDrawTopYLabelEntry(boolean draw) {
		mDrawTopYLabelEntry = draw;
	}
}

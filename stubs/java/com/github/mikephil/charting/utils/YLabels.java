/* Stand-in for the MPAndroidChart library (not served by any registry): y axis label settings; the plain renderer ignores them. */
package com.github.mikephil.charting.utils;

public class YLabels {


	public void setDrawTopYLabelEntry(boolean draw) {
	}
}

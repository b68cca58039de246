/* Stand-in for the MPAndroidChart library (not served by any registry): legend settings; the plain renderer ignores them. */
package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

public class Legend {

	public enum LegendForm {
		SQUARE
	}


	public void setForm(LegendForm form) {
	}

	public void setTypeface(Typeface typeface) {
	}

	public void setTextColor(int color) {
	}
}

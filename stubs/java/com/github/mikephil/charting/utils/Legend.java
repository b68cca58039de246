/* Stand-in for the MPAndroidChart library (not served by any registry): legend settings, kept only. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;
import android.graphics.Typeface;

public class Legend {

	public enum LegendForm {
		SQUARE
	}

	private LegendForm mForm = LegendForm.SQUARE;
	private Typeface mTypeface;
	private int mTextColor = Color.BLACK;

	public void setForm(LegendForm form) {
		mForm = form;
	}

	public void setTypeface(Typeface typeface) {
		mTypeface = typeface;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}
}

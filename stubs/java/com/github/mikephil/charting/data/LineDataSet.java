/* Stand-in for the MPAndroidChart library (not served by any registry): one line's entries, colour and width;
 * the other looks are accepted and ignored. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {

	private final ArrayList<Entry> mYVals;
	private int mColor = Color.BLACK;
	private float mLineWidth = 1f;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		mYVals = yVals != null ? yVals : new ArrayList<Entry>();
	}

	public ArrayList<Entry> getYVals() {
		return mYVals;
	}

	public int getColor() {
		return mColor;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public void setColor(int color) {
		mColor = color;
	}

	/** Width in dp. */
	public void setLineWidth(float width) {
		mLineWidth = width;
	}

	public void setCircleColor(int color) {
	}

	public void setCircleSize(float size) {
	}

	public void setDrawCircles(boolean draw) {
	}

	public void setDrawCubic(boolean cubic) {
	}

	public void setCubicIntensity(float intensity) {
	}

	public void setDrawFilled(boolean filled) {
	}

	public void setHighLightColor(int color) {
	}
}

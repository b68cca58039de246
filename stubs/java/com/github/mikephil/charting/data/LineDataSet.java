/* Stand-in for the MPAndroidChart library (not served by any registry): one line's entries and its look. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {

	private final ArrayList<Entry> mYVals;
	private final String mLabel;
	private int mColor = Color.BLACK;
	private float mLineWidth = 1f;
	private int mCircleColor;
	private float mCircleSize;
	private boolean mDrawCircles = true;
	private boolean mDrawCubic;
	private float mCubicIntensity;
	private boolean mDrawFilled;
	private int mHighLightColor;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		mYVals = yVals != null ? yVals : new ArrayList<Entry>();
		mLabel = label;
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
		mCircleColor = color;
	}

	public void setCircleSize(float size) {
		mCircleSize = size;
	}

	public void setDrawCircles(boolean draw) {
		mDrawCircles = draw;
	}

	public void setDrawCubic(boolean cubic) {
		mDrawCubic = cubic;
	}

	public void setCubicIntensity(float intensity) {
		mCubicIntensity = intensity;
	}

	public void setDrawFilled(boolean filled) {
		mDrawFilled = filled;
	}

	public void setHighLightColor(int color) {
		mHighLightColor = color;
	}
}

/* Stand-in for the MPAndroidChart library (not served by any registry): a plain line chart view.
 * It draws the first data set as a polyline scaled to its bounds, over its background, or the
 * no-data text when it has no data. Settings that only the real renderer uses are accepted and
 * ignored. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;

public class LineChart extends View {

	private static final String NO_DATA_TEXT = "No chart data available.";

	private final Legend mLegend = new Legend();
	private final XLabels mXLabels = new XLabels();
	private final YLabels mYLabels = new YLabels();
	private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private final float mDensity;

	private LineData mData;
	private boolean mStartAtZero = true;
	private String mNoDataTextDescription;

	public LineChart(Context context) {
		this(context, null);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = context.getResources().getDisplayMetrics().density;
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setStrokeJoin(Paint.Join.ROUND);
		mLinePaint.setStrokeCap(Paint.Cap.ROUND);
		mTextPaint.setColor(Color.rgb(247, 189, 51));
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(12 * mDensity);
	}

	public void setData(LineData data) {
		mData = data;
		invalidate();
	}

	public void animateX(int durationMillis) {
		invalidate();
	}

	public Legend getLegend() {
		return mLegend;
	}

	public XLabels getXLabels() {
		return mXLabels;
	}

	public YLabels getYLabels() {
		return mYLabels;
	}

	public void setUnit(String unit) {
	}

	public void setDrawUnitsInChart(boolean draw) {
	}

	public void setStartAtZero(boolean startAtZero) {
		mStartAtZero = startAtZero;
		invalidate();
	}

	public void setDrawYValues(boolean draw) {
	}

	public void setDescription(String description) {
	}

	public void setNoDataTextDescription(String text) {
		mNoDataTextDescription = text;
	}

	public void setHighlightEnabled(boolean enabled) {
	}

	public void setTouchEnabled(boolean enabled) {
	}

	public void setDragEnabled(boolean enabled) {
	}

	public void setScaleEnabled(boolean enabled) {
	}

	public void setDrawGridBackground(boolean draw) {
	}

	public void setDrawVerticalGrid(boolean draw) {
	}

	public void setDrawHorizontalGrid(boolean draw) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<Entry> entries = null;
		LineDataSet set = null;
		if (mData != null && !mData.getDataSets().isEmpty()) {
			set = mData.getDataSets().get(0);
			entries = set.getYVals();
		}
		if (entries == null || entries.isEmpty()) {
			drawNoData(canvas);
			return;
		}

		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		int lastX = 0;
		for (Entry e : entries) {
			min = Math.min(min, e.getVal());
			max = Math.max(max, e.getVal());
			lastX = Math.max(lastX, e.getXIndex());
		}
		if (mStartAtZero) {
			min = Math.min(0, min);
			max = Math.max(0, max);
		}
		if (max == min) {
			max += 1;
			min -= 1;
		}
		float xSpan = Math.max(1, Math.max(mData.getXVals().size() - 1, lastX));

		float lineWidth = set.getLineWidth() * mDensity;
		float left = getPaddingLeft() + lineWidth;
		float top = getPaddingTop() + lineWidth;
		float right = getWidth() - getPaddingRight() - lineWidth;
		float bottom = getHeight() - getPaddingBottom() - lineWidth;

		mPath.reset();
		for (int i = 0; i < entries.size(); i++) {
			Entry e = entries.get(i);
			float x = left + e.getXIndex() / xSpan * (right - left);
			float y = bottom - (e.getVal() - min) / (max - min) * (bottom - top);
			if (i == 0) {
				mPath.moveTo(x, y);
			} else {
				mPath.lineTo(x, y);
			}
		}
		mLinePaint.setColor(set.getColor());
		mLinePaint.setStrokeWidth(lineWidth);
		canvas.drawPath(mPath, mLinePaint);
	}

	private void drawNoData(Canvas canvas) {
		float x = getWidth() / 2f;
		float y = getHeight() / 2f;
		canvas.drawText(NO_DATA_TEXT, x, y, mTextPaint);
		if (mNoDataTextDescription != null && mNoDataTextDescription.length() > 0) {
			canvas.drawText(mNoDataTextDescription, x, y + mTextPaint.getTextSize() * 1.5f, mTextPaint);
		}
	}
}

/*
 * Draws a row with a hidden delete area under its surface and reveals that area only when code
 * calls open. onLayout pins child 0 to the right edge after the normal layout. open shifts child 1
 * left by the width set in child 0's layout params so the area shows, and close undoes both steps.
 */
package com.solnevik.exchangerate.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可滑开的条目：第一个子 View 为底部（删除区域，关闭时隐藏），第二个为表面。
 * open 把表面向左移开露出底部，close 复原。
 */
public class SwipeLayout extends FrameLayout {

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 条目只通过 open/close 打开和关闭，手指滑动不做处理
	 */
	public void setSwipeEnabled(boolean enabled) {
	}

	/**
	 * 条目不带 LayoutParams 放进列表，宽度按 wrap_content 量出：总是占满列表的宽度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			// Example: an AT_MOST width of 720 px becomes EXACTLY 720 px, so the row fills the
			// list.
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 底部放在右端，表面移开时露出
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View under = getChildAt(0);
		under.layout(right - left - under.getMeasuredWidth(), under.getTop(), right - left, under.getBottom());
	}

	public void open() {
		View bottom = getChildAt(0);
		bottom.setVisibility(View.VISIBLE);
		getChildAt(1).setTranslationX(-bottom.getLayoutParams().width);
	}

	public void close() {
		getChildAt(1).setTranslationX(0);
		getChildAt(0).setVisibility(View.INVISIBLE);
	}
}

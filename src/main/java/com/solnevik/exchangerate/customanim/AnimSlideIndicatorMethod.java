/*
 * Slides a view sideways by animating its LinearLayout left margin between 0 and a stop position.
 * The stop position is given in dp and converted to pixels once in the constructor. Each scroll
 * call starts a background task that steps the margin by 40 px every 20 ms, publishes each step to
 * the UI thread, and applies the clamped end value when done. The params object is shared and
 * mutated, and each task starts from its current left margin.
 */
package com.solnevik.exchangerate.customanim;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

public class AnimSlideIndicatorMethod {
	private final View mScrollView;
	private LinearLayout.LayoutParams mParams;
	private int mStopWidth;

	public AnimSlideIndicatorMethod(Context context, View viewToSlideIndicator, LinearLayout.LayoutParams params, int stopWidth) {
		mParams = params;
		mScrollView = viewToSlideIndicator;
		// 按屏幕像素密度换算停止位置
		final float scale = context.getResources().getDisplayMetrics().density;
		// stopWidth is in dp. Multiplies by density and rounds by adding 0.5 before truncating.
		// Example: stopWidth 150 at density 2.0 gives (int)(300 + 0.5) = 300 pixels.
		mStopWidth = (int) (stopWidth*scale + 0.5f);		
	}	

	public void scrollToRight() {
		// From margin 0 with a 300 px stop, 40, 80 … 280 are published; the next step, 320, is
		// clamped to 300 and applied in onPostExecute.
		new ScrollTask().execute(40);
	}

	public void scrollToLeft() {
		new ScrollTask().execute(-40);
	}

	class ScrollTask extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... speed) {
			int leftMargin = mParams.leftMargin;
			// 根据传入的速度来滚动界面，当滚动到达左边界或右边界时，跳出循环。
			while (true) {
				leftMargin = leftMargin + speed[0];
				if (leftMargin <= 0) {
					leftMargin = 0;
					break;
				}

				if (leftMargin < mStopWidth) {
					// 为了要有滚动效果产生，每次循环使线程睡眠20毫秒，这样肉眼才能够看到滚动动画。
					publishProgress(leftMargin);
					sleep(20);
				} else {
					leftMargin = mStopWidth;
					break;
				}
			}
			return leftMargin;
		}

		@Override
		protected void onProgressUpdate(Integer... leftMargin) {
			mParams.leftMargin = leftMargin[0];
			// The right margin mirrors the left so both edges move by the same amount.
			mParams.rightMargin = -leftMargin[0];
			mScrollView.setLayoutParams(mParams);
		}

		@Override
		protected void onPostExecute(Integer leftMargin) {
			mParams.leftMargin = leftMargin;
			mParams.rightMargin = -leftMargin;
			mScrollView.setLayoutParams(mParams);
		}
	}

	/**
	 * 使当前线程睡眠指定的毫秒数。
	 * 
	 * @param millis
	 *            指定当前线程睡眠多久，以毫秒为单位
	 */
	private void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

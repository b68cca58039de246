/*
 * Lets the user drag a view to the right, then animates it either off the screen or back to its
 * start. The constructor installs a touch listener that tracks raw X positions and velocity and
 * moves the left margin live during the drag. On release it decides from direction, distance and
 * speed. A background task then steps the margin by 30 px every 20 ms until it reaches 0 or the
 * screen width; reaching the width calls the dismiss listener from that task's worker thread.
 */
package com.solnevik.exchangerate.customanim;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

public class AnimSlideOutMethod {

	public static final int SLIDING_VELOCITY = 200;
	private LinearLayout.LayoutParams mParams;
	private int mScreenWidth, mMarginLeft;
	private View mShow;
	private float xDown, xMove, xUp;
	private VelocityTracker mVelocityTracker;
	private OnAnimMethodDismissListener mListener;
	
	/**
	 * Must be set before any scroll reaches the screen width, because the task calls the listener
	 * without a null check.
	 */
	public void setOnAnimMethodDismissListener(OnAnimMethodDismissListener listener){
		mListener = listener;
	}
	public AnimSlideOutMethod(View viewToSlideOut, int screenWidth, LinearLayout.LayoutParams params) {
		mShow = viewToSlideOut;
		mScreenWidth = screenWidth;//取屏幕的宽度，监听触屏事件使用。
		mParams = params;
		setOnTouch();
	}
	private void setOnTouch(){
		mShow.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every event, including the down, goes into the tracker so the release velocity
				// reflects the whole gesture; the tracker is recycled on up.
				createVelocityTracker(event);
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					xDown = event.getRawX();
					break;
				case MotionEvent.ACTION_UP:
					xUp = event.getRawX();
					// A rightward release either finishes the dismissal or snaps back. Any other
					// release snaps back too, from wherever the drag left the view.
					if (isDismiss()) {
						if (isTrueDismiss()) {
							scrollToDismiss();
						}else{
							scrollToShow();
						}
					}else{
						scrollToShow();
					}
					recycleVelocityTracker();
					break;
				case MotionEvent.ACTION_MOVE:
					xMove = event.getRawX();
					// Only rightward drags move the view; for example, a down at 100 and a move to
					// 250 give a left margin 150 above mMarginLeft.
					int distanceX = (int) (xMove - xDown);
					if (distanceX > 0) {
						mParams.leftMargin = mMarginLeft + distanceX;
						mParams.rightMargin = -distanceX;
						mShow.setLayoutParams(mParams);
					}
				default:
					break;
				}
				// Returning true consumes the down, which keeps the move and up events of the same
				// gesture coming to this view.
				return true;
			}
		});
	}
	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}
	private int getScrollVelocity() {
		mVelocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) mVelocityTracker.getXVelocity();
		return Math.abs(velocity);
	}
	private void recycleVelocityTracker() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}
	private boolean isDismiss(){
		return (xUp-xDown)>0;
	}
	/**
	 * With a 1080 px screen the threshold is 540: a 600 px release dismisses at any speed, while a
	 * 100 px one dismisses only if faster than 200 px/s.
	 */
	private boolean isTrueDismiss(){
		//手指滑动的距离超过当前手机屏幕的一半或者手指滑动的水平速度超过SLIDING_VELOCITY时，则即使手指滑动的距离没有超过手机屏幕宽度的一半
		//也会真正从视线中消失。
		return (xUp-xDown)>mScreenWidth/2 || getScrollVelocity()>SLIDING_VELOCITY;
	}
	/**
	 * 界面滚动到初始显示的位置。
	 */
	private void scrollToShow() {
		new ScrollTask().execute(-30);
	}	
	
	/**
	 * 界面滚动到看不见的位置。
	 */
	public void scrollToDismiss() {		
		new ScrollTask().execute(30);
	}
	
	/**
	 * 界面完全滑出后的回调。
	 */
	public interface OnAnimMethodDismissListener{
		public void onFinishActive();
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

				// From 600 on a 1080 px screen, 630 … 1050 are published in 15 steps; then 1080 is
				// clamped, the listener fires and onPostExecute applies 1080.
				if (leftMargin < mScreenWidth) {
					// 为了要有滚动效果产生，每次循环使线程睡眠20毫秒，这样肉眼才能够看到滚动动画。
					publishProgress(leftMargin);
					sleep(20);
				} else {
					leftMargin = mScreenWidth;
					mListener.onFinishActive();
					break;
				}
			}
			return leftMargin;
		}

		@Override
		protected void onProgressUpdate(Integer... leftMargin) {
			mParams.leftMargin = leftMargin[0];
			mParams.rightMargin = -leftMargin[0];
			mShow.setLayoutParams(mParams);
		}

		@Override
		protected void onPostExecute(Integer leftMargin) {
			mParams.leftMargin = leftMargin;
			mParams.rightMargin = -leftMargin;
			mShow.setLayoutParams(mParams);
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

/*
 * Starts slide animations stored as XML resources on the given views; each call loads a fresh
 * Animation.
 */
package com.solnevik.exchangerate.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.solnevik.exchangerate.R;

/**
 * 动画工具
 */
public class AnimUtil {

	/**
	 * 提醒容器从右侧滑入，盖在 top 之上
	 */
	public static void FlipAppear(Context context, View top, View container) {
		// The container is made visible first so the slide-in can be seen; starting the animation
		// does not change visibility.
		container.setVisibility(View.VISIBLE);
		container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xml_slide_left_live));
	}

	/**
	 * 选中右侧选项时指示条的滑入
	 */
	public static void IndicatorSlideLeftLive(Context context, View indicator) {
		indicator.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xml_slide_left_indicator));
	}

	/**
	 * 选中左侧选项时指示条的滑入
	 */
	public static void IndicatorSlideRightLive(Context context, View indicator) {
		indicator.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xml_slide_right_indicator));
	}
}

/*
 * Closes the today-information screen on an upward swipe. ACTION_DOWN stores the finger's Y
 * coordinate in touchDownX and ACTION_UP stores the release Y in touchDownY, so both fields hold
 * vertical positions.
 */
package com.eldato.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 今日信息主界面手势事件
 * 
 */
class TodayTouchListener implements View.OnTouchListener {
	private final TodayInformationActivity activity;

	TodayTouchListener(TodayInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 当手指按下的时候
			activity.touchDownX = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// 当手指离开的时候
			activity.touchDownY = event.getY();
			// 上滑
			if (activity.touchDownY - activity.touchDownX < -100) {
				activity.closeActivity();
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}

/*
 * Touch listener that lets the user drag the countdown overlay: every event updates the raw
 * position, a down event records the touch offset inside the view, and move and up events re-lay
 * out the window.
 */
package com.eldato.activity;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {

	private final PayCountdownOverlay overlay;
	
	OverlayTouchListener(PayCountdownOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		overlay.rawX = event.getRawX() - 100;
		overlay.rawY = event.getRawY() + overlay.statusBarTop;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			overlay.touchDownX = event.getX();
			overlay.touchDownY = event.getY();
			
			break;
		case MotionEvent.ACTION_MOVE:
			overlay.updateLayout();
			
			break;
		case MotionEvent.ACTION_UP:
			overlay.updateLayout();
			
			break;
		}
		
		// Returning true consumes the down event, which is what keeps the move and up events of
		// the same gesture coming to this listener.
		return true;
	}

}

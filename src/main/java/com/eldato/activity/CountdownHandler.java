/*
 * Main-thread handler that turns each tick message into a countdown update and ends the countdown
 * once five or fewer seconds remain.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	private final PayCountdownOverlay overlay;

	CountdownHandler(PayCountdownOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: // 每秒一次
			// The text shows the value before the decrement, so 6 seconds left displays 0分6秒,
			// drops to 5, and the next tick closes the overlay; the user never sees less than 6.
			if (overlay.remainingSeconds > 5) {
				overlay.countdownText.setText(overlay.getCountdownText());
				overlay.remainingSeconds--;
			} else {
				PayCountdownOverlay.dismiss(); // 关闭倒计时框
				overlay.activity.showLongToast("对不起，支付时间已过，请重新挂号！");

				// confirmButton is set only through setConfirmButton, so it may still be null
				// here.
				if (overlay.confirmButton != null) {
					overlay.confirmButton.setEnabled(false);
				}
			}

			break;
		}

		super.handleMessage(message);
	}

}

/*
 * TimerTask run on the timer's background thread that posts a what=1 message to the overlay's
 * handler, so the view updates happen on the handler's thread.
 */
package com.eldato.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTickTask extends TimerTask {

	private final PayCountdownOverlay overlay;

	CountdownTickTask(PayCountdownOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1; // 发送消息
		overlay.tickHandler.sendMessage(message);
	}

}

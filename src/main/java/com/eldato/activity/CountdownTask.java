/*
 * Timer task that posts a message with what = 1 to the given handler on each run, so the countdown
 * step runs on the handler's looper thread instead of the timer thread.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final FindPasswordActivity activity;
	private final Handler handler;

	CountdownTask(FindPasswordActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {

		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
}

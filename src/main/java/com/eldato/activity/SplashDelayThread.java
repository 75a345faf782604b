/*
 * Background thread that waits one second and then posts message 0 to the loading activity's
 * updateHandler; an interrupt during the wait skips the post.
 */
package com.eldato.activity;

import android.os.Message;

class SplashDelayThread extends Thread {

	final LoadingActivity activity;

	SplashDelayThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			Message msg = activity.updateHandler.obtainMessage();
			msg.what = 0;
			activity.updateHandler.sendMessage(msg);
		} catch (InterruptedException ex) {
		}
	}
}

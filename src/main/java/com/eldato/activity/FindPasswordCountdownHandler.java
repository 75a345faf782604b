/*
 * Each message with what 1 counts the resend button down and shows the remaining number in its
 * label. At zero it cancels countdownTimer and re-enables the button with the plain resend label.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

class FindPasswordCountdownHandler extends Handler {

	final FindPasswordActivity activity;

	FindPasswordCountdownHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The decrement comes before the test, so from 3 the labels read 2, then 1, then the
			// plain label.
			activity.countdown--;
			if (activity.countdown > 0) {
				activity.sendCodeButton.setText("重新发送(" + activity.countdown + ")");
			} else {
				activity.countdownTimer.cancel();
				activity.sendCodeButton.setText("重新发送");
				activity.sendCodeButton.setEnabled(true);
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}

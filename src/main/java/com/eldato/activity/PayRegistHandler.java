/*
 * Main-thread handler for the registration screen. It clears the initialized guard on every
 * message and routes schedule, order, lock-poll and registration-query results to the activity's
 * handle methods. A cancel-lock reply is handled here instead: both buttons are disabled, the
 * progress dialog closes, the user is sent to the main screen and the countdown overlay is closed.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class PayRegistHandler extends Handler {

	private final PayRegistActivity activity;

	PayRegistHandler(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Object o = message.obj;
		activity.initialized = false;

		switch (message.what) {
		case R.id.msg_regist_schedule_result:
			activity.handleScheduleResult((Result) o);

			break;
		case R.id.msg_regist_tradeno_result:
			activity.handleOrderResult((Result) o);

			break;
		case R.id.msg_regist_lock_result:
			activity.handleRegistPolling((Result) o);

			break;
		case R.id.msg_regist_cancel_lock_result:
			// Disabling backButton also makes PayConfirmListener treat the order as expired.
			activity.backButton.setEnabled(false);
			activity.payButton.setEnabled(false);

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			activity.showShortToast("取消成功！");
			activity.redirectToMainIfDenied(MainActivity_.class);

			// 关闭倒计时框
			PayCountdownOverlay.dismiss();

			break;
		case R.id.msg_regist_regist_result:
			activity.handleRegistQuery((Result) o);

			break;
		}
	}

}

/*
 * Handles replies to the code request and to the password change. Code 200 for getFindPasswordCode
 * starts the resend countdown and leaves the phone step, and code 500 for changePassowrdByCode
 * shows success and finishes. Any other code shows the server's message.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class FindPasswordResultHandler extends Handler {

	final FindPasswordActivity activity;

	FindPasswordResultHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case R.id.getFindPasswordCode:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (object == null) {
				activity.showLongToast();
			} else {
				Result result = (Result) object;
				if (result.getStateCode() == 200) {
					activity.startCountdown();
					// The form moves on only from the first page, so a resend on the second step
					// restarts the countdown without flipping again.
					if (activity.stepFlipper.getDisplayedChild() == 0) {
						activity.goNext();
					}
				} else {
					activity.showLongToast(result.getMessage());
				}
			}
			break;
		case R.id.changePassowrdByCode:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (object == null) {
				activity.showLongToast();
			} else {
				Result result = (Result) object;
				if (result.getStateCode() == 500) {
					activity.showLongToast("恭喜您，修改密码成功！");
					activity.finish();
				} else {
					activity.showLongToast(result.getMessage());
				}
			}
			break;
		default:
			break;
		}

	}

}

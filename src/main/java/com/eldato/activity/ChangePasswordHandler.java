/*
 * Handles the result message posted back after a password change request, dismissing the loading
 * dialog and telling the user what the returned state code means.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class ChangePasswordHandler extends Handler {

	final ChangePasswordActivity activity;

	ChangePasswordHandler(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Object obj = msg.obj;

		switch (msg.what) {

		case R.id.modify_password_result: {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			Result result = (Result) obj;
			if (result != null) {
				// Code 600 is treated as success; 601 and 605 mean a wrong original password, 602
				// a failed change, and any other code is shown as-is.
				if (result.getStateCode() == 600) {
					activity.showLongToast("密码修改成功");
					// Saves the new password to the preferences only on success, before the
					// activity closes.
					activity.prefs.infoPassword().put(activity.newPassword);
					activity.finish();
				}else if(result.getStateCode() == 605 
						|| result.getStateCode() == 601) {
					activity.showLongToast("原密码输入错误");
				} else if(result.getStateCode() == 602) {
					activity.showLongToast("对不起，修改密码失败，请重试");
				} else {
					activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
				}
			} else {
				activity.showLongToast(new String[0]);
			}
			break;
		}

		default:
			break;

		}
	}
}

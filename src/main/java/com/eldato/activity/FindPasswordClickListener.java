/*
 * Drives the two-step password reset form. next_button checks the phone and requests a code,
 * send_code_button requests another code, and submit_button checks both passwords and the code
 * before asking dataHelper to change the password. Each request opens a loading dialog that
 * FindPasswordResultHandler dismisses.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

class FindPasswordClickListener implements View.OnClickListener {

	final FindPasswordActivity activity;

	FindPasswordClickListener(FindPasswordActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_button:
			// Kept on the activity, so send_code_button and submit_button use the number entered
			// here.
			activity.phone = activity.phoneInput.getText().toString();
			if (StringUtils.isEmpty(activity.phone)) {
				activity.showLongToast("请输入手机号码");
			} else if (activity.phone.length() < 11) {
				activity.showLongToast("请输入正确的手机号码");
			} else {
				activity.loadingDialog = new LoadingDialog(activity.activity, null,
						true);
				activity.dataHelper.getFindPasswordCode(activity.phone);
			}
			break;
		case R.id.submit_button:
			String newPassword = activity.newPasswordInput.getText().toString();
			String vertificationCode = activity.codeInput.getText().toString();
			String confirmPassword = activity.confirmPasswordInput.getText().toString();
			// The checks run in order and only the first failure is shown. For example, "abc"
			// typed twice passes the match check, fails the 6-character minimum, and the code is
			// never checked.
			if (StringUtils.isEmpty(newPassword)) {
				activity.showLongToast("请输入密码");
			} else if (StringUtils.isEmpty(confirmPassword)) {
				activity.showLongToast("请输入确认密码");
			} else if (!newPassword.equals(confirmPassword)) {
				activity.showLongToast("两次密码输入不同");
			} else if (newPassword.length() < 6) {
				activity.showLongToast("密码至少为6位");
			} else if (StringUtils.isEmpty(vertificationCode)) {
				activity.showLongToast("请输入验证码");
			} else {
				activity.loadingDialog = new LoadingDialog(activity.activity, null,
						true);
				activity.dataHelper.changePassowrdByCode(activity.phone,
						newPassword, vertificationCode);
			}
			break;
		case R.id.send_code_button:
			activity.loadingDialog = new LoadingDialog(activity.activity, null,
					true);
			activity.dataHelper.getFindPasswordCode(activity.phone);
			break;
		case R.id.titlebar_back_btn:
			activity.goBack();
			break;

		default:
			break;
		}
	}
}

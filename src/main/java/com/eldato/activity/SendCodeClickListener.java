/*
 * Handles the back button and the get-code button on the send-code screen. The typed number is
 * stored in the screen's phone field, which SendCodeHandler later passes on. It must be non-empty
 * and at least 11 characters long before a code is requested.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

class SendCodeClickListener implements View.OnClickListener {

	private final SendRegisterCodeActivity activity;
	
	SendCodeClickListener(SendRegisterCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
			
		case R.id.button_getcode:
			activity.phone = activity.phoneEdit.getText().toString();
			
			if (StringUtils.isEmpty(activity.phone)) {
				activity.showLongToast("请输入手机号码");
				return;
			}
			
			// Only the length is checked: a 10-digit number is rejected, while 11 or more
			// characters pass.
			if (activity.phone.length() < 11) {
				activity.showLongToast("请输入正确的手机号码");
				return;
			}
			
			// A loading dialog is made before the request; SendCodeHandler dismisses it when the
			// reply arrives.
			activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
			activity.dataHelper.getRegisterCode(activity.phone);
			break;
		}
	}
}

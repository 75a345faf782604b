/*
 * Handles the reply to a verification-code request. Code 100 opens the user registration screen
 * with the stored phone number as the mobile extra. Codes 101, 102, 106 and any other code show
 * matching toasts, and a null reply shows the generic toast. The loading dialog is dismissed first
 * in every case.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;

class SendCodeHandler extends Handler {

	private final SendRegisterCodeActivity activity;
	
	SendCodeHandler(SendRegisterCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		
		switch (msg.what) {
		case 2131100121:
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			
			Result result = (Result) obj;
			
			if (result == null) {
				activity.showLongToast();
				return;
			}
			
			if (100 == result.getStateCode()) {
				Intent intent = new Intent(activity.activity, UserRegisterActivity_.class);
				intent.putExtra("mobile", activity.phone);
				activity.startActivity(intent);
			} else if (101 == result.getStateCode()) {
				activity.showLongToast("该手机号已经被注册");
			} else if (102 == result.getStateCode()) {
				activity.showLongToast("对不起，发送验证码失败，请重试");
			} else if (106 == result.getStateCode()) {
				activity.showLongToast("手机号码格式错误");
			} else {
				activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
			}
			break;
		}
	}
}

/*
 * Carries the results of AddCureCardActivity's background requests, each a Message whose obj is a
 * Result, back onto the activity. Two message kinds dismiss the loading dialog and read the state
 * code here: one loads the card form settings, the other opens the family picker. The other two
 * kinds pass their Result straight to the activity's callbacks.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldato.data.entity.AddCureCardREG;
import com.eldato.data.entity.Result;

import java.util.List;

final class AddCureCardHandler extends Handler {
	final AddCureCardActivity activity;

	AddCureCardHandler(AddCureCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result = null;
		Object object = null;
		object = msg.obj;
		switch (msg.what) {
		case 2131100189:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			result = (Result) object;
			if (result == null) {
				activity.showLongToast(new String[0]);
				return;
			}
			// Only 14900 applies the form: its tip becomes the card-number hint, and the confirm
			// field shows only when the repeat flag equals "1".
			if (result.getStateCode() == 14900) {
				activity.regForm = (AddCureCardREG) result.getContent();
				activity.cardNumberInput.setHint(activity.regForm.getJzk_number_tip());
				activity.cardNumberInput.setText("");
				if (activity.regForm.getJzk_number_repeat().equals("1")) {
					activity.confirmCardInput.setVisibility(View.VISIBLE);
				} else {
					activity.confirmCardInput.setVisibility(View.GONE);
				}
			} else {
				activity.showLongToast("发生未知错误,状态码:" + result.getStateCode());
			}
			break;
		case 2131100095:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			result = (Result) object;
			if (result == null) {
				activity.showLongToast(new String[0]);
				return;
			}
			// 4800 carries the list for the family picker, and 4801 asks the user to add a family
			// member first.
			if (result.getStateCode() == 4800) {
				List list = (List) result.getContent();
				activity.showFamilyPicker(list);
			} else if (result.getStateCode() == 4801) {
				activity.showShortToast("没有就诊人数据，请先添加就诊人再添加就诊卡");
			} else {
				activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());
			}
			break;
		// These kinds skip the dialog and null checks, so the callbacks receive the Result as is,
		// null included.
		case 2131100097:
			result = (Result) object;
			activity.onRegisterResult(result);
			break;
		case 2131100098:
			result = (Result) object;
			activity.onBindResult(result);
			break;
		}
	}
}

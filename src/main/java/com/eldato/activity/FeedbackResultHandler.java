/*
 * Handles the addSuggest reply. State code 8100 shows a success toast and clears the text box, any
 * other code appears in an error toast, and a null reply shows the default toast.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class FeedbackResultHandler extends Handler {

	final FeedbackActivity activity;

	FeedbackResultHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case R.id.addSuggest:
			if (object != null) {
				Result result = (Result) object;
				if (result.getStateCode() == 8100) {
					activity.showLongToast("添加成功");
					activity.contentEdit.setText("");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			// Only addSuggest messages reach this dismiss.
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;

		default:
			break;
		}
	}

}

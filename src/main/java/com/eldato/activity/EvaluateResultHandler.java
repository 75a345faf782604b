/*
 * Reacts to the addEvaluate reply. Code 5200 resets the text and ratings, returns RESULT_OK and
 * finishes. 5201, 5202 and other codes show their own error toasts, and a null reply shows the
 * default toast.
 */
package com.eldato.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class EvaluateResultHandler extends Handler  {

	final EvaluateActiivty activity;
	EvaluateResultHandler(EvaluateActiivty activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object object=msg.obj;
		switch (msg.what) {
		case R.id.addEvaluate:
			if (object != null ) {
				Result result = (Result) object;
				if (result.getStateCode() == 5200) {
						activity.showLongToast("提交评论成功，正在审核中");
						activity.contentEdit.setText("");
						activity.ratingOne.setRating(5);
						activity.ratingTwo.setRating(5);
						activity.ratingThree.setRating(5);
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
				} else if (result.getStateCode() == 5201) {
					activity.showLongToast("参数传入不正确");
				} else if (result.getStateCode() == 5202) {
					activity.showLongToast("提交评论失败");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			break;

		default:
			break;
		}
		// Runs after the switch for every message, so the dialog opened on submit closes whatever
		// the outcome.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}

	
}

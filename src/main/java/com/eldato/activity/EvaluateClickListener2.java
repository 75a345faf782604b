/*
 * Handles the evaluation screen's submit and back buttons. Submit sends the three ratings and the
 * text through dataHelper.addEvaluate, with the target chosen by evaluateType, then opens a
 * loading dialog that EvaluateResultHandler dismisses when the reply arrives. Back hides the
 * keyboard, then sends message 0 to activity.handler after 100 ms.
 */
package com.eldato.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.eldato.R;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

class EvaluateClickListener2 implements View.OnClickListener {

	final EvaluateActiivty activity;

	EvaluateClickListener2(EvaluateActiivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			String content = activity.contentEdit.getText().toString();
			// Blank text is rejected with a toast asking for content, and no request is sent.
			if (!StringUtils.isBlank(content)) {
				switch (activity.evaluateType) {
				// Type 1 rates the hospital, with office and doctor ids 0 and kind 0. Type 2 adds
				// the office id with kind 1, and type 3 adds office and doctor ids with kind 2.
				// Any other type sends nothing but still opens the loading dialog.
				case 1:

					activity.dataHelper.addEvaluate(activity.prefs
							.registHospitalId().get(), 0, 0, 0, activity.ratingOne
							.getRating(), activity.ratingTwo.getRating(),
							activity.ratingThree.getRating(), content);
					break;
				case 2:
					activity.dataHelper.addEvaluate(activity.prefs
							.registHospitalId().get(), activity.prefs
							.registOfficeId().get(), 0, 1, activity.ratingOne
							.getRating(), activity.ratingTwo.getRating(),
							activity.ratingThree.getRating(), content);
					break;
				case 3:
					activity.dataHelper
							.addEvaluate(activity.prefs.registHospitalId()
									.get(), activity.prefs.registOfficeId()
									.get(), activity.prefs.registDoctorId()
									.get(), 2, activity.ratingOne.getRating(),
									activity.ratingTwo.getRating(),
									activity.ratingThree.getRating(), content);
					break;

				default:
					break;
				}
				activity.loadingDialog = new LoadingDialog(activity.activity, "",
						false);
			} else {
				activity.showShortToast("请输入评价内容");
			}
			break;
		case R.id.ibtn_back:
			InputMethodManager m = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (m != null && activity.getCurrentFocus() != null) {
				m.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 0);
			}
			activity.handler.sendEmptyMessageDelayed(0, 100);// 延时是为了隐藏键盘之后再finish
			break;
		default:
			break;
		}
	}
}

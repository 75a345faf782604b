/*
 * Collects free-text feedback and sends it through dataHelper.AddOpinion. Submitting with empty
 * text shows a toast and sends nothing. callbackHandler is registered with dataHelper on every
 * resume.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {

	@ViewById
	TextView titleView;

	@ViewById
	EditText contentEdit;

	@Bean
	DataHelper dataHelper;

	LoadingDialog loadingDialog;

	/**
	 * Package-visible so the handler class can use this activity's fields, such as loadingDialog.
	 */
	Handler callbackHandler = new FeedbackResultHandler(this);

	@AfterViews
	void initViews() {
		titleView.setText("意见反馈");
	}

	@Click
	void goBack() {
		finish();
	}

	@Click
	void submitFeedback() {
		// Non-empty text is sent and a loading dialog is created; empty text only shows a prompt
		// to enter content.
		String content = contentEdit.getText().toString();
		if (StringUtils.isNotEmpty(content)) {
			dataHelper.AddOpinion(content);
			loadingDialog = new LoadingDialog(activity, null, true);
		} else {
			showShortToast("请输入评价内容");
		}

	}

	@Override
	protected void onResume() {

		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}

}

/*
 * Hospital stay screen with an info button, a fee button and a back button that share one click
 * listener. When a launched activity returns RESULT_OK with a "cureCard" extra, the total fee for
 * that card is requested from DataHelper.
 */
package com.eldato.activity;

import com.eldato.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.page_inhos_info)
public class InHospitalInfoActivity extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	TextView infoButton;
	@ViewById
	TextView feeButton;
	@ViewById
	ImageButton backButton;
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	View.OnClickListener clickListener = new InHospitalInfoClickListener(this);
	Handler callbackHandler = new InHospitalInfoHandler(this);
	Runnable refreshTask = new FeePollRunnable(this);

	int pageCount;
	int totalFeeCount;

	@AfterViews
	void initViews() {
		titleView.setText("住院信息");
		infoButton.setOnClickListener(clickListener);
		feeButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}

	/**
	 * 轮询无响应而结束时提示网络异常
	 */
	final void onPollEnd() {
		showLongToast();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, including a cancel, leaves the screen unchanged. With RESULT_OK
		// the returned Intent is read without a null check, so it must be present.
		if (resultCode == Activity.RESULT_OK) {
			String cureCard = data.getStringExtra("cureCard");
			loadingDialog = new LoadingDialog(activity, "正在获取总费用清单……",
					false);
			// The reply is delivered to callbackHandler, which onResume registers as the DataHelper
			// callback.
			dataHelper.getInpatientTotalFee(cureCard);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume rather than once, so the handler is registered again whenever this
		// screen returns to the front.
		dataHelper.setCallbackHandler(callbackHandler);
	}
}

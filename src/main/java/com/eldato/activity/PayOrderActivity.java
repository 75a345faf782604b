/*
 * Shows the confirmation screen for an appointment booking, taking every detail from the InfoFile_
 * preferences rather than from the intent. fillOrderInfo runs once views are bound. It fills the
 * title, summary, fee and patient text and routes every clickable view to one
 * PayOrderClickListener, with the pay button starting disabled. onResume hands this activity's
 * callbackHandler to dataHelper. showSuccessDialog opens a success dialog that cannot be dismissed
 * and whose result goes to a PayOrderToMainListener.
 */
package com.eldato.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseActivity {

	@Pref
	InfoFile_ infoFile;
	@Bean
	DataHelper dataHelper;
	@ViewById
	TextView titleText;
	@ViewById
	TextView noticeText;
	@ViewById
	TextView feeText;
	@ViewById
	TextView infoText;
	@ViewById
	TextView patientText;
	@ViewById
	Button payButton;
	@ViewById
	Button hiddenButton;
	@ViewById
	Button backButton;
	@ViewById
	ImageView closeImage;

	/**
	 * Listener, handler and poller are built during field initialisation, each holding this
	 * activity, so they exist before onCreate and before any view is bound.
	 */
	View.OnClickListener clickListener = new PayOrderClickListener(
			this);
	Handler callbackHandler = new PayOrderHandler(this);
	Runnable refreshTask = new DoOrderResultPoller(this);
	LoadingDialog progressDialog;
	int scheduleId;
	int retryCount;
	boolean loaded;

	/**
	 * 请求无响应时提示网络异常
	 */
	void onRequestFailed() {
		showShortToast();
	}

	void showSuccessDialog(String date) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		// The dialog can only be closed through its confirm button; date becomes the message text.
		dialog.setTitleText("恭喜您，预约成功！").setMessageText(date)
				.setDismissable(false).setEnsureText("确定")
				.setResultListener(new PayOrderToMainListener(this)).show();
	}

	@AfterViews
	void fillOrderInfo() {
		loaded = false;
		titleText
				.setText(infoFile.registString().get() + "预约详情");
		hiddenButton.setVisibility(View.GONE);
		closeImage.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
		payButton.setEnabled(false);
		backButton.setOnClickListener(clickListener);
		hiddenButton.setOnClickListener(clickListener);
		findViewById(R.id.btn_top_hospital_map).setOnClickListener(clickListener);

		// Requires registDate to hold at least 10 characters, otherwise substring throws
		// StringIndexOutOfBoundsException; only that prefix is shown, then a tab and the time
		// range.
		String time = infoFile.registDate().get().substring(0, 10) + "\t"
				+ infoFile.registTimeRange().get();
		StringBuilder builder = new StringBuilder(infoFile.registHospitalName()
				.get()).append("\n").append(
				infoFile.registOfficeName().get());
		builder.append("\n").append(infoFile.registDoctorName().get());
		// A doctor id of 0 means no doctor marker follows the name.
		if (infoFile.registDoctorId().get() != 0)
			builder.append("（医生）");
		builder.append("\n").append(
				infoFile.registString().get() + "预约时间段:\n" + time);
		feeText.setText("￥" + infoFile.registFee().get());
		infoText.setText(builder);

		patientText.setText(new StringBuilder("就  诊  人：").append(
				infoFile.registFamilyName().get()).append("\n").append(
				"就诊卡号：").append(infoFile.registCureCard().get())
				.append("\n").append("联系电话：").append(
						infoFile.registFamilyPhone().get()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registered on every resume, so dataHelper holds this screen's handler again after
		// another screen was in front.
		dataHelper.setCallbackHandler(callbackHandler);
	}

}

/*
 * initViews attaches one SendCodeClickListener to both the back and get-code buttons. onResume
 * routes dataHelper's callbacks to a SendCodeHandler, and both helpers receive this activity.
 */
package com.eldato.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * First step of registration: asks for the phone number and requests the SMS code. On success
 * SendCodeHandler opens UserRegisterActivity_ with the number.
 */
@EActivity(R.layout.activity_send_register_code)
public class SendRegisterCodeActivity extends BaseActivity {

	@ViewById
	ImageButton backButton;

	@ViewById
	EditText phoneEdit;

	@ViewById
	Button getCodeButton;

	@Bean
	DataHelper dataHelper;

	LoadingDialog loadingDialog;

	String phone;

	private View.OnClickListener clickListener = new SendCodeClickListener(this);

	Handler callbackHandler = new SendCodeHandler(this);

	@AfterViews
	void initViews() {
		backButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		// The handler is set again on every resume, before super.onResume, so callbacks come here
		// whenever this screen returns to the front.
		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}
}

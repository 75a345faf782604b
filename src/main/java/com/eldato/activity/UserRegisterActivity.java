/*
 * Registers a new user with a verification code, reading the mobile number from the starting
 * intent. A 60-second resend countdown starts as soon as the views are ready and again whenever
 * startCountdown is called; onDestroy cancels it. handleRegisterResult closes the loading dialog.
 * On state code 300 it also stores the profile and marks the app logged in. For every outcome it
 * then calls redirectToMainIfDenied with MainActivity_. dataHelper gets callbackHandler on each
 * resume.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.UserInfo;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Timer;

@EActivity(R.layout.activity_register)
public class UserRegisterActivity extends BaseActivity {

	@ViewById
	TextView titleText;
	
	@ViewById
	ImageButton backButton;
	
	@ViewById
	EditText usernameInput, passwordInput, confirmPasswordInput, verifyCodeInput;

	@ViewById
	Button submitButton, sendCodeButton;

	// 状态缓存
	@Pref
	InfoFile_ infoFile;

	@Bean
	DataHelper dataHelper;

	LoadingDialog loadingDialog;

	/**
	 * Seconds left before a code can be resent; startCountdown resets it to 60.
	 */
	int countdownSeconds;

	Timer countdownTimer;

	String mobileNumber, registerPassword;

	private View.OnClickListener clickListener = new UserRegisterClickListener(this);

	/**
	 * 回传Handler
	 */
	Handler callbackHandler = new UserRegisterResultHandler(this);

	/**
	 * 开始读秒功能
	 */
	void startCountdown() {
		// A cancelled Timer cannot take new tasks, so any old one is stopped and a fresh Timer is
		// made; without the cancel, two countdown tasks would run at once.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownSeconds = 60;
		countdownTimer = new Timer();
		sendCodeButton.setEnabled(false);
		sendCodeButton.setText("重新发送(" + countdownSeconds + ")");
		RegisterCodeCountdownHandler handler = new RegisterCodeCountdownHandler(this);
		CountdownTask3 task = new CountdownTask3(this, handler);
		// The task runs on the Timer's own background thread, first at once and then every 1000
		// ms, and is given the handler built just above.
		countdownTimer.schedule(task, 0, 1000);
	}

	/**
	 * 控件初始化
	 */
	@AfterViews
	void initViews() {
		Intent intent = getIntent();
		// getStringExtra yields null when the intent has no mobile extra.
		mobileNumber = intent.getStringExtra("mobile");
		titleText.setText("用户注册");
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		sendCodeButton.setOnClickListener(clickListener);
		// The countdown starts on open, so the send button stays disabled for the first 60
		// seconds.
		startCountdown();
	}

	/**
	 * 解析注册返回值
	 */
	void handleRegisterResult(Result<UserInfo> result) {
		// The dialog is closed before the result is checked, so it also goes away on failure and
		// on a null result.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (result != null) {
			if (result.getStateCode() == 300) {
				UserInfo user = result.getContent();
				infoFile.edit().infoUsername().put(user.getUsername())
						.infoPassword().put(registerPassword)
						.infoUserId().put(user.getUserId())
						.infoIdCard().put(user.getIdCard()).infoPhone().put(user.getTel())
						.infoRealName().put(user.getRealName())
						.infoEmail().put(user.getEmail())
						.infoAge().put(user.getAge()).infoSex().put(user.getSex())
						.apply();
				app.setLogined(true);
				if (infoFile.BPUserId().get() != null) {
					dataHelper.bindUserAndDevice(infoFile.BPUserId().get(), infoFile.BPChannelId().get());
				}
			}
		}
		// Runs for every result, including null and codes other than 300.
		redirectToMainIfDenied(MainActivity_.class);
	}

	@Override
	protected void onResume() {
		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so its task does not keep running after the screen is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}

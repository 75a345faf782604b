/*
 * Logs a user in and returns the outcome to whoever started this screen. If the starting intent
 * carries exit=true, initViews releases the session instead of setting up views. handleLoginResult
 * turns a login reply into stored profile data or an error toast. On success it marks the app
 * logged in and finishes with RESULT_OK. dataHelper gets callbackHandler again on each resume.
 */
package com.eldato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

@EActivity(R.layout.activity_login)
public class UserLoginActivity extends BaseActivity {

	@ViewById
	ImageButton backButton;

	@ViewById
	EditText usernameInput, passwordInput;

	@ViewById
	TextView registerLink, titleText;
	// 控件声明
	@ViewById
	CheckBox autoLoginCheck;

	@ViewById
	Button loginButton, forgotPasswordButton;

	@Pref
	InfoFile_ infoFile;

	@Bean
	DataHelper dataHelper;

	private View.OnClickListener clickListener = new UserLoginClickListener(this);

	LoadingDialog loadingDialog;

	// 用户填写的用户名和密码
	String loginUsername, loginPassword;

	/**
	 * 回传Handler
	 */
	Handler callbackHandler = new UserLoginHandler(this);

	/**
	 * 结束当前Activity，并返回响应码
	 */
	private void finishWithResult() {
		// The starting intent is reused as the result, carrying loginResult taken from
		// app.isLogined2().
		Intent back = getIntent();
		back.putExtra("loginResult", app.isLogined2());
		setResult(Activity.RESULT_OK, back);
		UserLoginActivity.this.finish();
	}

	/**
	 * 控件初始化
	 */
	@AfterViews
	void initViews() {
		// With exit=true no listeners are attached and the title is not set; only releaseSession
		// runs.
		boolean exit = getIntent().getBooleanExtra("exit", false);
		if (exit) {
			releaseSession();
		} else {
			titleText.setText("登录");
			backButton.setOnClickListener(clickListener);
			registerLink.setOnClickListener(clickListener);
			loginButton.setOnClickListener(clickListener);
			forgotPasswordButton.setOnClickListener(clickListener);
		}
	}

	/**
	 * 解析登录返回值
	 */
	void handleLoginResult(Result<UserInfo> loginResult) {
		// A null result gets the no-argument long toast; any other result is sorted by its state
		// code, with 300 meaning success.
		if (loginResult == null) {
			showLongToast();
		} else if (loginResult.getStateCode() == 300) {
			// On success the profile, the password from loginPassword and the auto-login choice
			// are saved. The saved cure card, patient name, patient phone and card map are
			// removed, so a previous user's choices do not carry over.
			UserInfo user = loginResult.getContent();
			infoFile.edit().isAutoLogin().put(autoLoginCheck.isChecked())
					.infoUsername().put(user.getUsername())
					.infoPassword().put(loginPassword)
					.infoUserId().put(user.getUserId())
					.infoIdCard().put(user.getIdCard()).infoPhone().put(user.getTel())
					.infoRealName().put(user.getRealName())
					.infoEmail().put(user.getEmail())
					.infoAge().put(user.getAge()).infoSex().put(user.getSex())
					.registCureCard().remove().registFamilyName().remove()
					.registFamilyPhone().remove().registCureCardMap().remove()
					.apply();
			app.setLogined(true);
			finishWithResult();
			// finish() does not end this method, so the device binding still runs after the result
			// is set, but only when a BPUserId is stored.
			if (infoFile.BPUserId().get() != null) {
				dataHelper.bindUserAndDevice(infoFile.BPUserId().get(),
						infoFile.BPChannelId().get());
			}
		} else if (loginResult.getStateCode() == 301) {
			showLongToast("用户名不存在");
		} else if (loginResult.getStateCode() == 302) {
			showLongToast("密码错误，请注意大小写");
		} else {
			showLongToast("发生未知错误,状态码：" + loginResult.getStateCode());
		}
	}

	@Override
	protected void onResume() {
		// Registered before super.onResume each time the screen comes back.
		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}

}

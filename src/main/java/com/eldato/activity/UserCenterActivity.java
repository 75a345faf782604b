/*
 * Shows the personal-centre menu: a titled header with back and home buttons, eight profile
 * entries and three extra layout rows. All these views send their clicks to one
 * UserCenterClickListener built with this activity. Logging out goes through a confirm dialog
 * whose answer goes to a LogoutDialogListener.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.InfoFile_;
import com.eldato.view.ConfirmDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_profile)
public class UserCenterActivity extends BaseActivity {

	@ViewById
	TextView titleText;

	@ViewById
	TextView profileItemOne, profileItemTwo, profileItemThree,
			profileItemFour, profileItemFive, profileItemSix, profileItemSeven,
			profileItemEight;

	@ViewById
	ImageButton backButton, homeButton;

	@Pref
	InfoFile_ infoFile;

	View.OnClickListener clickListener = new UserCenterClickListener(this);

	@AfterViews
	void initViews() {
		titleText.setText("个人中心");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_profile);

		homeButton.setVisibility(View.VISIBLE);
		homeButton.setImageResource(R.drawable.home);

		backButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);

		profileItemOne.setOnClickListener(clickListener);
		profileItemTwo.setOnClickListener(clickListener);
		profileItemThree.setOnClickListener(clickListener);
		profileItemFour.setOnClickListener(clickListener);
		profileItemFive.setOnClickListener(clickListener);
		profileItemSix.setOnClickListener(clickListener);
		profileItemSeven.setOnClickListener(clickListener);
		profileItemEight.setOnClickListener(clickListener);
		// These three rows are not kept as fields, so they are looked up by id each time initViews
		// runs.
		findViewById(R.id.accountLayout).setOnClickListener(clickListener);
		findViewById(R.id.registRecordLayout).setOnClickListener(clickListener);
		findViewById(R.id.inspectionLayout).setOnClickListener(clickListener);
	}

	void closeActivity() {
		UserCenterActivity.this.finish();
	}

	/**
	 * The dialog gets a title, a message and confirm and cancel labels; what each answer does is
	 * left to LogoutDialogListener, which receives this activity.
	 */
	void showLogoutDialog() {
		new ConfirmDialog(activity).setMessageText("是否确定注销账号")
				.setTitleText("提示").setEnsureText("确定").setCancelText("取消")
				.setResultListener(new LogoutDialogListener(this)).show();
	}
}

/*
 * initViews creates the social-share objects and attaches one SettingClickListener to all seven
 * tappable views, and onResume routes dataHelper's callbacks to a SettingHandler.
 * showUpdateChoiceDialog offers three choices, handled by SettingChoiceListener. showUpdateDialog
 * presents an UpdateLog through UpdateConfirmDialogListener, which also gets the forced flag.
 */
package com.eldato.activity;

import android.os.Handler;
import android.view.View;

import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.UpdateLog;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ListDialog;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;


/**
 * Settings screen: push settings, feedback, function help, about, the update choice and sharing.
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

	/**
	 * These are typed as plain View; only setOnClickListener is called on them here.
	 */
	@ViewById
	View leftIV, pushTV, feedbackTV, functionTV, aboutTV, updateTV, shareTV;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	/**
	 * 0 shows suggested updates at start, 1 does not (LoadingHandler reads the stored value).
	 */
	int updateChoice;

	LoadingDialog loadingDialog;

	FrontiaSocialShare socialShare;

	FrontiaSocialShareContent shareContent;

	private View.OnClickListener clickListener = new SettingClickListener(this);

	Handler callbackHandler = new SettingHandler(this);

	@AfterViews
	void initViews() {
		// New share objects are built on each initViews call, so a second setContentView replaces
		// them.
		socialShare = new FrontiaSocialShare();
		shareContent = new FrontiaSocialShareContent();
		leftIV.setOnClickListener(clickListener);
		pushTV.setOnClickListener(clickListener);
		feedbackTV.setOnClickListener(clickListener);
		functionTV.setOnClickListener(clickListener);
		aboutTV.setOnClickListener(clickListener);
		updateTV.setOnClickListener(clickListener);
		shareTV.setOnClickListener(clickListener);
	}

	/**
	 * Items 0 and 1 are stored as the update choice; item 2 checks for an update now.
	 */
	void showUpdateChoiceDialog() {
		new ListDialog(activity).setTitleText("检测更新").setOkText("取消")
				.setItems(new String[] { "有新版本时提醒", "不再提醒", "立即检测" })
				.setItemListener(new SettingChoiceListener(this)).show();
	}

	void showUpdateDialog(UpdateLog log, boolean forced) {
		// For example, forced true puts an urgent first line before log.getRegmark(), appends a
		// note that updating downloads and closes the app, and labels the cancel button 关闭; forced
		// false shows only the remark and labels it 取消.
		new ConfirmDialog(activity)
				.setTitleText("发现新版本")
				.setMessageText(
						(forced ? "重要更新，请立即更新！\n" : "") + log.getRegmark()
								+ (forced ? "\n点击“更新”开始下载并关闭当前程序" : ""))
				.setEnsureText("更新").setCancelText(forced ? "关闭" : "取消")
				.setResultListener(new UpdateConfirmDialogListener(this, log, forced))
				.setDismissable(false).show();
	}


	@Override
	protected void onResume() {
		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}
}

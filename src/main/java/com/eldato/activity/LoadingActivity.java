/*
 * Startup screen that decides where the app goes next. startUp runs once the layout is set: it
 * clears the saved list of visited hospital ids and the unread flag, starts the splash thread and
 * starts push registration. The splash thread, the handler and every dialog listener are built
 * with this activity, so each can call back into it. checkAgreement either shows the agreement
 * dialog or runs initServices, which registers the connectivity receiver and hands updateHandler
 * to dataHelper before requesting the update check. autoLogin and gotoNextPage end the screen by
 * opening the next activity.
 */
package com.eldato.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.android.pushservice.PushManager;
import com.eldato.R;
import com.eldato.data.Constants;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.UpdateLog;
import com.eldato.push.NetworkReceiver;
import com.eldato.push.NetworkReceiver.ServerType;
import com.eldato.view.ConfirmDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_loading)
@NoTitle
public class LoadingActivity extends BaseActivity {
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ prefs;
	/**
	 * Static, so it outlives this activity instance: the receiver is registered on the application
	 * context at most once per process, even if the loading screen is shown again.
	 */
	private static boolean receiverRegistered;
	/**
	 * Created with the instance but only started in startUp, so the splash delay begins after the
	 * views exist.
	 */
	private Thread loadThread = new SplashDelayThread(this);
	Handler updateHandler = new LoadingHandler(this);

	/**
	 * Initializes the BroadcaseReceiver and other services.
	 */
	void initServices() {
		app.setLogined(false);
		// 监控网络连接
		NetworkReceiver receiver = NetworkReceiver.getInstance(app);
		receiver.initServer(ServerType.dianXin);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		if (!receiverRegistered) {
			app.registerReceiver(receiver, intentFilter);
			receiverRegistered = true;
		}

		// Set before getUpdateApp so the update result goes to this screen's handler and not to
		// whichever handler dataHelper held before.
		dataHelper.setCallbackHandler(updateHandler);
		// Both branches request the update check; if the package lookup fails, LOCAL_VERSION_CODE
		// keeps its previous value.
		try {
			Constants.LOCAL_VERSION_CODE = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName;// 获取版本号
			dataHelper.getUpdateApp();
		} catch (PackageManager.NameNotFoundException e) {
			dataHelper.getUpdateApp();
		}
	}

	final void autoLogin() {
		// With auto-login on, this method does not navigate itself: the stored username and
		// password go to dataHelper.login, whose callback handler was set in initServices.
		if (prefs.isAutoLogin().get()) {
			dataHelper.login(prefs.infoUsername().get(), prefs.infoPassword()
					.get());
		} else {
			gotoNextPage();
		}
	}

	/**
	 * Compares the stored welcome code with LOCAL_VERSION_CODE, which initServices fills from the
	 * package version name, so the result depends on initServices having run first.
	 */
	final void gotoNextPage() {
		// 如果程序未更新，直接进入系统主页面；如果程序已更新，则显示新特性的界面
		if (prefs.welcomeCode().get().equals(Constants.LOCAL_VERSION_CODE)) {
			// 已选择医院则进入主页面，否则先选择城市
			if (prefs.registHospitalId().exists()) {
				startActivity(new Intent(activity, MainActivity_.class));
			} else {
				startActivity(new Intent(activity, ChooseCityActivity_.class));
			}
		} else {
			startActivity(new Intent(activity, WelcomeActivity_.class));
		}

		// 程序启动后按一次返回键后不进入启动界面，而是退出系统
		finish();
	}

	@AfterViews
	void startUp() {
		// Clearing hospitalId on every launch makes MainActivity show its welcome toast again for
		// the first hospital visited in each run, because MainActivity rebuilds that list from
		// empty.
		prefs.edit().hospitalId().put("").isShowUnread().put(false).apply();

		// 程序启动第一个等待界面
		loadThread.start();
		// 注册百度推送
		PushManager.startWork(activity, 0, "YOUR_BAIDU_PUSH_API_KEY");
	}

	/**
	 * When forced, the message gains a leading warning and a trailing note, and the cancel button
	 * reads as close. The dialog cannot be dismissed without a choice, and UpdateDialogListener
	 * gets the log and the forced flag to act on that choice.
	 */
	public void showUpdateDialog(UpdateLog log, final boolean forced) {
		new ConfirmDialog(activity)
				.setTitleText("发现新版本")
				.setMessageText(
						(forced ? "重要更新，请立即更新！\n" : "") + log.getRegmark()
								+ (forced ? "\n点击“更新”开始下载并关闭当前程序" : ""))
				.setEnsureText("更新").setCancelText(forced ? "关闭" : "取消")
				.setResultListener(new UpdateDialogListener(this, log, forced))
				.setDismissable(false).show();
	}

	public void showMessageDialog(String title, String message) {
		new ConfirmDialog(activity).setTitleText(title)
				.setMessageText(message).setEnsureText("确定")
				.setResultListener(new ContinueDialogListener(this))
				.setDismissable(false).show();
	}

	public void checkAgreement() {
		if (prefs.isAgree().get()) {
			initServices();
		} else {
			showAgreementDialog();
		}
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so a null result and a
		// not-connected network both count as unavailable.
		return (info != null && info.isConnected());
	}

	public void showNoNetworkDialog() {
		new ConfirmDialog(activity).setTitleText("当前无可用网络")
				.setMessageText("是否跳转到网络设置界面？").setEnsureText("确定")
				.setCancelText("取消")
				.setResultListener(new NetworkSettingsDialogListener(this))
				.setDismissable(false).show();
	}

	public void showAgreementDialog() {
		LayoutInflater adbFactory = LayoutInflater.from(this);
		View dialogView = adbFactory.inflate(R.layout.loading_agreement, null);
		final CheckBox checkBox = (CheckBox) dialogView
				.findViewById(R.id.dialog_agreement_checkbox);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.eldato_agreement).setView(dialogView)
				.setCancelable(false);
		// The confirm listener receives the checkbox so it can read whether the box was ticked,
		// and cancel goes to ExitDialogClickListener. Back presses and outside touches cannot
		// close the dialog.
		builder.setPositiveButton("确定", new AgreementDialogClickListener(this,
				checkBox));
		builder.setNegativeButton("取消", new ExitDialogClickListener(this));
		builder.setCancelable(false).show();
	}
}

/*
 * Drives the loading activity's start-up sequence through handler messages. Message 0 arrives
 * after the splash delay and checks the network, then the agreement. The version-check result
 * chooses between auto-login, an update dialog and an error dialog. The login result sets the
 * app's logged-in flag, stores or clears the user's profile, and in every branch ends with
 * gotoNextPage.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.data.entity.UpdateLog;
import com.eldato.data.entity.UserInfo;
import com.eldato.util.SessionUtil;

class LoadingHandler extends Handler {

	final LoadingActivity activity;

	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Object returnObj = msg.obj;

		switch (msg.what) {

		case 0:

			if (activity.isNetworkAvailable()) {
				activity.checkAgreement();
			}
			else
				activity.showNoNetworkDialog();

			break;

		case 2131100111: {

			int updateSelection = activity.prefs.updateChoice().get();

			if (returnObj != null) {

				Result result = (Result) msg.obj;

				if (result.getStateCode() == 3100) {

					UpdateLog updateLog = (UpdateLog) result.getContent();

					// Status 1 always shows the update dialog with flag true. Status 3 shows it
					// with false only while the stored update choice is 0. Status 2, any other
					// status, and status 3 with a different choice all go to auto-login.
					if (updateLog.getUpdateStatus() == 2) {
						activity.autoLogin();
					}
					else if (updateLog.getUpdateStatus() == 1) {
						activity.showUpdateDialog(updateLog, true);
					}
					else if (updateLog.getUpdateStatus() == 3 && updateSelection == 0) {
						activity.showUpdateDialog(updateLog, false);
					}
					else {
						activity.autoLogin();
					}
				}
				else if (result.getStateCode() == 3101) {
					activity.showMessageDialog("警告", "无效的版本号，请尝试重新打开应用或重新下载。\n点击“确认”退出程序。");
				}
				else {
					activity.showMessageDialog("警告", "发生未知错误，状态码：" + result.getStateCode() + "。\n请尝试重新打开应用或重新下载。\n点击“确认”退出程序。");
				}
			}
			else {
				activity.showMessageDialog("无法连接到服务器", "请尝试重新启动程序，点击“确认”退出程序");
			}

			break;
		}

		case 2131100106: {

			Result result = (Result) msg.obj;

			if (result != null) {

				if (result.getStateCode() == 300) {

					UserInfo info = (UserInfo) result.getContent();

					LoadingActivity.app.setLogined(true);

					// Device binding needs a stored BPUserId; without one, login still succeeds
					// and only the profile is saved.
					if (activity.prefs.BPUserId().get() != null) {
						activity.dataHelper.bindUserAndDevice(activity.prefs.BPUserId().get(),
						        activity.prefs.BPChannelId().get());
					}

					activity.prefs.edit().infoUserId().put(info.getUserId()).infoIdCard()
					        .put(info.getIdCard()).infoPhone().put(info.getTel()).infoRealName()
					        .put(info.getRealName()).infoEmail().put(info.getEmail()).infoSex()
					        .put(info.getSex()).infoAge().put(info.getAge()).apply();
				}
				else {
					LoadingActivity.app.setLogined(false);
					SessionUtil.clearLoginInfo(activity.activity);
				}
			}
			else {
				LoadingActivity.app.setLogined(false);
				SessionUtil.clearLoginInfo(activity.activity);
			}

			activity.gotoNextPage();
			break;
		}
		}
	}
}

/*
 * Acts on the loading activity's update dialog; exitAfterUpdate decides what each button does
 * next.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.data.entity.UpdateLog;
import com.eldato.util.StringUtils;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class UpdateDialogListener extends ConfirmDialogListenerAdapter {

	final LoadingActivity activity;

	private final UpdateLog updateLog;

	private final boolean exitAfterUpdate;

	UpdateDialogListener(LoadingActivity activity, UpdateLog updateLog, boolean exitAfterUpdate) {
		this.activity = activity;
		this.updateLog = updateLog;
		this.exitAfterUpdate = exitAfterUpdate;
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {

		// With exitAfterUpdate set, cancel releases the session; otherwise, cancel dismisses the
		// dialog and continues with auto-login.
		if (exitAfterUpdate) {
			activity.releaseSession();
		}
		else {
			dialog.dismiss();
			activity.autoLogin();
		}
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {

		String serverUrl = activity.prefs.urlVersionUpdate().get();

		// An empty app path makes confirm do nothing.
		if (StringUtils.isNotEmpty(updateLog.getAppPath())) {

			activity.deleteOldApk();

			// The download URL is the stored urlVersionUpdate prefix joined directly to the app
			// path, with no separator added.
			activity.dataHelper.DownLoadAPK(activity.activity, serverUrl + updateLog.getAppPath(),
			        "我要就医");

			// With exitAfterUpdate set, confirm opens the login screen with exit set to true
			// instead of auto-login.
			if (exitAfterUpdate) {

				Intent intent = new Intent(activity.activity, UserLoginActivity_.class);
				intent.putExtra("exit", true);

				activity.activity.startActivity(intent);
			}
			else
				activity.autoLogin();
		}
	}
}

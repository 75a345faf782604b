/*
 * Handles both buttons of the update dialog for the settings screen. exitOnCancel decides the
 * outcome: when true, cancel calls releaseSession and confirm sends the user to the login screen
 * with exit set; when false, either button just dismisses the dialog. Confirm downloads the APK
 * from the preferences' update root joined with updateLog's app path.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.data.entity.UpdateLog;
import com.eldato.util.StringUtils;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

/**
 * 更新对话框Dialog的事件
 *
 */
class UpdateConfirmDialogListener extends ConfirmDialogListenerAdapter {

    private final SettingActivity activity;

    private final UpdateLog updateLog;

    private final boolean exitOnCancel;

    UpdateConfirmDialogListener(SettingActivity activity, UpdateLog updateLog, boolean exitOnCancel) {
        this.activity = activity;
        this.updateLog = updateLog;
        this.exitOnCancel = exitOnCancel;
    }

    @Override
    public void onCancelClick(ConfirmDialog confirmDialog) {
        if (exitOnCancel) {
            activity.releaseSession();
        } else {
            confirmDialog.dismiss();
        }

    }

    @Override
    public void onEnsureClick(ConfirmDialog confirmDialog) {
        String root = activity.prefs.urlVersionUpdate().get();
        // When the app path is empty, confirm does nothing and the dialog stays open.
        if (StringUtils.isNotEmpty(updateLog.getAppPath())) {
            // The old APK is deleted before the new download starts.
            activity.deleteOldApk();
            activity.dataHelper.DownLoadAPK(activity.activity, root + updateLog.getAppPath(), "我要就医");
            if (exitOnCancel) {
                Intent intent = new Intent(activity.activity, UserLoginActivity_.class);
                intent.putExtra("exit", true);
                activity.activity.startActivity(intent);
            } else {
                confirmDialog.dismiss();
            }
        }

    }

}

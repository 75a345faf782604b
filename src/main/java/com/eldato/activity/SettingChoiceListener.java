/*
 * Handles picks in the settings list dialog for update checks. Item 2 starts an update check right
 * away; any other index is kept as the update choice, both in the activity field and in
 * preferences. The dialog is dismissed after either branch.
 */
package com.eldato.activity;

import android.content.pm.PackageManager;

import com.eldato.data.Constants;
import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;

/**
 * 点击检测新功能时的选择事件
 *
 */
class SettingChoiceListener implements ListDialogItemListener {

    private final SettingActivity activity;

    SettingChoiceListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemSelected(ListDialog dialog, int item) {
        if (item == 2) {
            try {
                // The installed versionName is written to Constants.LOCAL_VERSION_CODE before the
                // check; if the package lookup fails, the check still runs with whatever value
                // that constant already held.
                Constants.LOCAL_VERSION_CODE = activity.activity.getPackageManager().getPackageInfo(activity.activity.getPackageName(), 0).versionName;
                activity.dataHelper.getUpdateApp();
            } catch (PackageManager.NameNotFoundException e) {
                activity.dataHelper.getUpdateApp();
            }
        } else {
            activity.updateChoice = item;
            activity.prefs.edit().updateChoice().put(item).apply();
        }
        dialog.dismiss();
    }

}

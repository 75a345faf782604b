/*
 * Handles the confirm button of the logout dialog on the user center screen: clears the logged-in
 * flag and the stored login info, starts the main screen and cancels any push notification. Cancel
 * keeps the adapter's default behaviour.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.push.Notifier;
import com.eldato.util.SessionUtil;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

/**
 * 注销Dialog事件
 *
 */
class LogoutDialogListener extends ConfirmDialogListenerAdapter {

    private final UserCenterActivity activity;

    LogoutDialogListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnsureClick(ConfirmDialog confirmDialog) {

        UserCenterActivity.app.setLogined(false);
        // 清除登录信息
        SessionUtil.clearLoginInfo(activity.activity);
        // 返回主界面
        activity.startActivity(new Intent(activity.activity, MainActivity_.class));
        activity.redirectToMainIfDenied(MainActivity_.class);
        Notifier notifier = Notifier.getInstance();
        // getInstance can return null here, so cancelling the notification is skipped in that
        // case.
        if (notifier != null) {
            notifier.cancelNotification();
        }
    }
}

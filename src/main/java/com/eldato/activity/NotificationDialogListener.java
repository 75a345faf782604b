/*
 * Confirm-dialog callbacks for the notification screen: the ensure button calls the activity's
 * deleteSelected, and the cancel button does nothing.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class NotificationDialogListener extends ConfirmDialogListenerAdapter {
    final NotificationActivity activity;

    NotificationDialogListener(NotificationActivity activity) {
        this.activity = activity;
    }

    public void onCancelClick(ConfirmDialog dialog) {
    }

    public void onEnsureClick(ConfirmDialog dialog) {
        this.activity.deleteSelected();
    }
}

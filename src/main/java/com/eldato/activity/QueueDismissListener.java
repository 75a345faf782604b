/*
 * When a dialog is dismissed, sets footerView as the queue list's empty view the first time. Later
 * dismissals leave the empty view already set in place.
 */
package com.eldato.activity;

import android.content.DialogInterface;

/**
 *
 * 对话框关闭监听器
 */
class QueueDismissListener implements DialogInterface.OnDismissListener {

    final QueueActivity activity;

    QueueDismissListener(QueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        if (activity.listView.getEmptyView() == null) {
            activity.listView.setEmptyView(activity.footerView);
        }
    }

}

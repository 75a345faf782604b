/*
 * Reacts to one notification row's checkbox by adding or removing that notification's id, as a
 * string, in the adapter's shared selectedMsgIds set. It then writes the new selection count into
 * the activity's count view.
 */
package com.eldato.adapter;

import android.widget.CompoundButton;

import com.eldato.activity.NotificationActivity;
import com.eldato.data.entity.Notification;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationAdapter adapter;

    NotificationCheckListener(NotificationAdapter notificationAdapter, Notification notification,
            NotificationActivity activity) {
        adapter = notificationAdapter;
        this.notification = notification;
        this.activity = activity;
    }

    private final Notification notification;

    private final NotificationActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.selectedMsgIds.add(String.valueOf(notification.getMsgId()));
        }
        else {
            adapter.selectedMsgIds.remove(String.valueOf(notification.getMsgId()));
        }

        // The count is the set size after the change, so ticking two rows and then unticking one
        // shows 1.
        activity.getSelectCountView().setText("选择了" + adapter.selectedMsgIds.size() + "条消息");
    }

}

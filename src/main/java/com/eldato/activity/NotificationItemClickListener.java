/*
 * Passes a tapped row to the activity's onNotificationClick, reading the Notification at that
 * position from the list's adapter; every item must be a Notification or the cast fails.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eldato.data.entity.Notification;

class NotificationItemClickListener implements OnItemClickListener {
    final NotificationActivity_ activity;

    NotificationItemClickListener(NotificationActivity_ activity) {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onNotificationClick((Notification) parent.getAdapter().getItem(position));
    }
}

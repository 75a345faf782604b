/*
 * Caches the four child views of one inbox row so NotificationAdapter can rebind a recycled row
 * without new lookups.
 */
package com.eldato.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class NotificationViewHolder {

    final NotificationAdapter adapter;

    NotificationViewHolder(NotificationAdapter Adapter) {
        adapter = Adapter;
    }

    ImageView icon;

    CheckBox checkBox;

    TextView title;

    TextView time;
}

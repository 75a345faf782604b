/*
 * Passes the Schedule the adapter holds at the tapped position to the activity's onScheduleClick,
 * so the time list's adapter must hold Schedule items.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.Schedule;

class ChooseOrderTimeItemClickListener
        implements AdapterView.OnItemClickListener {
    final ChooseOrderTimeActivity_ activity;

    ChooseOrderTimeItemClickListener(ChooseOrderTimeActivity_ activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onScheduleClick((Schedule) ((Adapter) adapterView.getAdapter()).getItem(position));
    }
}

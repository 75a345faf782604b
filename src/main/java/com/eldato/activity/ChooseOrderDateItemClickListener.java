/*
 * Hands the Schedule the adapter holds at the tapped position to the activity's selectSchedule;
 * the adapter's items must be Schedule objects or the cast fails.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.Schedule;

class ChooseOrderDateItemClickListener
        implements AdapterView.OnItemClickListener {
    final ChooseOrderDateActivity_ activity;

    ChooseOrderDateItemClickListener(ChooseOrderDateActivity_ activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectSchedule((Schedule) ((Adapter) adapterView.getAdapter()).getItem(position));
    }
}

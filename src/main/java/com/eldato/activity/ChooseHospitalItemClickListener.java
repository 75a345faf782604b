/*
 * Passes the Hospital stored at the tapped position of the list adapter to the activity's
 * selectHospital; the cast assumes the adapter holds only Hospital items.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.Hospital;

class ChooseHospitalItemClickListener
        implements AdapterView.OnItemClickListener {
    final ChooseHospitalActivity_ activity;

    ChooseHospitalItemClickListener(ChooseHospitalActivity_ activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectHospital((Hospital) ((Adapter) adapterView.getAdapter()).getItem(position));
    }
}

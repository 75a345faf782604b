/*
 * Passes a tapped row to the fragment's openDoctor, reading the Doctor at that position from the
 * list's adapter; every adapter item must be a Doctor or the cast fails.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eldato.data.entity.Doctor;

class DoctorItemClickListener implements OnItemClickListener {
    final DoctorFragment fragment;

    DoctorItemClickListener(DoctorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.openDoctor((Doctor) parent.getAdapter().getItem(position));
    }
}

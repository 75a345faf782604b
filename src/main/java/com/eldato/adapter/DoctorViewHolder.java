/*
 * Caches the child views of one doctor row so DoctorAdapter can refill a recycled row without
 * repeated view lookups.
 */
package com.eldato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DoctorViewHolder {

    final DoctorAdapter adapter;

    DoctorViewHolder(DoctorAdapter myadapter) {
        adapter = myadapter;
    }

    TextView name;

    TextView jobTitle;

    TextView specialty;

    ImageView avatar;
}

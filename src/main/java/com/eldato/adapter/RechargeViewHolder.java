/*
 * Caches the mode, time, order code and amount views of one top-up row for RechargeAdapter to
 * reuse.
 */
package com.eldato.adapter;

import android.widget.TextView;

class RechargeViewHolder {

    final RechargeAdapter adapter;

    RechargeViewHolder(RechargeAdapter myadapter) {
        adapter = myadapter;
    }

    TextView mode;

    TextView time;

    TextView orderCode;

    TextView amount;
}

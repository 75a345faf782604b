/*
 * Caches the name, type, specification and price views of one price row for reuse by
 * PriceListAdapter.
 */
package com.eldato.adapter;

import android.widget.TextView;

class PriceListViewHolder {

    final PriceListAdapter adapter;

    PriceListViewHolder(PriceListAdapter Adapter) {
        adapter = Adapter;
    }

    TextView name;

    TextView type;

    TextView specification;

    TextView price;
}

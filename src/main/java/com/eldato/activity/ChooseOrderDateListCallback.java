/*
 * Reloads the order dates on a list refresh. Load-more does nothing, since each reply replaces the
 * whole date list.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class ChooseOrderDateListCallback
        implements ListRefreshListener {
    final ChooseOrderDateActivity activity;

    ChooseOrderDateListCallback(ChooseOrderDateActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        activity.loadOrderDates();
    }

    public void onLoadMore() {
    }
}

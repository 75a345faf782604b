/*
 * A refresh of the time list reloads the time slots. Load-more is a no-op because each reply
 * replaces the whole list.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class ChooseOrderTimeListCallback
        implements ListRefreshListener {
    final ChooseOrderTimeActivity activity;

    ChooseOrderTimeListCallback(ChooseOrderTimeActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        activity.loadOrderTime();
    }

    public void onLoadMore() {
    }
}

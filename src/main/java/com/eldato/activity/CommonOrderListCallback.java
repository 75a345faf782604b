/*
 * Reloads the orders when the order list is refreshed; load-more requests are ignored.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class CommonOrderListCallback
        implements ListRefreshListener {
    final CommonOrderActivity activity;

    CommonOrderListCallback(CommonOrderActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        activity.loadOrders();
    }

    public void onLoadMore() {
    }
}

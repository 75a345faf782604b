/*
 * After a dialog on the order screen is dismissed, sets the empty layout as the order list's empty
 * view if none is set.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class CommonOrderDismissListener
        implements DialogInterface.OnDismissListener {
    final CommonOrderActivity activity;

    CommonOrderDismissListener(CommonOrderActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.orderListView.getEmptyView() == null) {
            activity.orderListView.setEmptyView(activity.emptyLayout);
        }
    }
}

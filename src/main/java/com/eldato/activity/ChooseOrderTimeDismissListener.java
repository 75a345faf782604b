/*
 * Sets the empty layout as the time list's empty view when a dialog on that screen is dismissed
 * and the list has no empty view yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class ChooseOrderTimeDismissListener
        implements DialogInterface.OnDismissListener {
    final ChooseOrderTimeActivity activity;

    ChooseOrderTimeDismissListener(ChooseOrderTimeActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.timeListView.getEmptyView() == null) {
            activity.timeListView.setEmptyView(activity.emptyLayout);
        }
    }
}

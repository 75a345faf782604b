/*
 * When a dialog on the date screen is dismissed, installs the footer layout as the date list's
 * empty view if the list has none yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class ChooseOrderDateDismissListener
        implements DialogInterface.OnDismissListener {
    final ChooseOrderDateActivity activity;

    ChooseOrderDateDismissListener(ChooseOrderDateActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.dateListView.getEmptyView() == null) {
            activity.dateListView.setEmptyView(activity.footerLayout);
        }
    }
}

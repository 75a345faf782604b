/*
 * When a dialog on the city screen is dismissed, attaches the footer layout as the city list's
 * empty view, but only if none is set yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class ChooseCityDismissListener
        implements DialogInterface.OnDismissListener {
    final ChooseCityActivity activity;

    ChooseCityDismissListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.cityListView.getEmptyView() == null) {
            activity.cityListView.setEmptyView(activity.footerLayout);
        }
    }
}

/*
 * On dismissal of a dialog on the hospital screen, sets the footer layout as the hospital list's
 * empty view unless one is already attached.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class ChooseHospitalDismissListener
        implements DialogInterface.OnDismissListener {
    final ChooseHospitalActivity activity;

    ChooseHospitalDismissListener(ChooseHospitalActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.hospitalListView.getEmptyView() == null) {
            activity.hospitalListView.setEmptyView(activity.footerLayout);
        }
    }
}

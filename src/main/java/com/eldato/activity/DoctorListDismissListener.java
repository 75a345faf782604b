/*
 * Each time the loading dialog closes, gives the list the fragment's empty view if it has none
 * yet, so that view can appear only after a load has ended.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class DoctorListDismissListener implements DialogInterface.OnDismissListener {
    final DoctorListFragment fragment;

    DoctorListDismissListener(DoctorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onDismiss(DialogInterface dialog) {
        if (this.fragment.listView.getEmptyView() == null) {
            this.fragment.listView.setEmptyView(this.fragment.emptyView);
        }
    }
}

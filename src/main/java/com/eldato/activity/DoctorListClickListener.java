/*
 * Handles clicks on the reload button placed in the doctor list's empty view; other ids do
 * nothing.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class DoctorListClickListener implements View.OnClickListener {
    final DoctorListFragment fragment;

    DoctorListClickListener(DoctorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreButton: {
                this.fragment.loadingDialog = new LoadingDialog(this.fragment.context, null, true);
                // Starting again at page 1 makes the handler rebuild the list and adapter rather
                // than append to them.
                this.fragment.page = 1;
                this.fragment.loadDoctors();
            }
            default: {
                return;
            }
        }
    }
}

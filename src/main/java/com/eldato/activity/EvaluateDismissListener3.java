/*
 * When the loading dialog closes, sets the fragment's empty view on the evaluation list if it has
 * none, so that view applies only after a load ends.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class EvaluateDismissListener3 implements DialogInterface.OnDismissListener {
    final EvaluateListFragment2 fragment;

    EvaluateDismissListener3(EvaluateListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onDismiss(DialogInterface dialog) {
        if (this.fragment.listView.getEmptyView() == null) {
            this.fragment.listView.setEmptyView(this.fragment.emptyView);
        }
    }
}

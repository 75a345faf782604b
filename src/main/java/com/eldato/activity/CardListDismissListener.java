/*
 * When a dialog closes, sets the card list's footerLayout as its empty view unless one is already
 * set. The footer then shows whenever the list has no rows.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class CardListDismissListener implements DialogInterface.OnDismissListener {
    final CardListActivity activity;

    CardListDismissListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.cardListView.getEmptyView() == null) {
            activity.cardListView.setEmptyView(activity.footerLayout);
        }
    }
}

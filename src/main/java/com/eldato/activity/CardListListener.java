/*
 * Connects the card list's pull-to-refresh to CardListActivity.loadCardList; load-more does
 * nothing.
 */
package com.eldato.activity;

import com.eldato.view.ExpandableRefreshListener;

class CardListListener implements ExpandableRefreshListener {
    final CardListActivity activity;

    CardListListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onRefresh() {
        activity.loadCardList();
    }

    @Override
    public void onLoadMore() {

    }

}

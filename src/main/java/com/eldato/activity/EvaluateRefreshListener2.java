/*
 * Routes list gestures to the evaluation fragment: load-more fetches page, already advanced by the
 * handler, and refresh resets it to 1 so the reply replaces the list.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class EvaluateRefreshListener2 implements ListRefreshListener {
    final EvaluateListFragment2 fragment;

    EvaluateRefreshListener2(EvaluateListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onLoadMore() {
        this.fragment.loadEvaluates();
    }

    public void onRefresh() {
        this.fragment.page = 1;
        this.fragment.loadEvaluates();
    }
}

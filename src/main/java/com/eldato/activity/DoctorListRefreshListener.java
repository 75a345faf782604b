/*
 * Routes list gestures to the fragment: load-more fetches page, already advanced by the handler,
 * and refresh resets it to 1 so the reply replaces the list.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class DoctorListRefreshListener implements ListRefreshListener {
    final DoctorListFragment fragment;

    DoctorListRefreshListener(DoctorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onLoadMore() {
        this.fragment.loadDoctors();
    }

    public void onRefresh() {
        this.fragment.page = 1;
        this.fragment.loadDoctors();
    }
}

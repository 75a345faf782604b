/*
 * Pull-to-refresh callback for DoctorRegistActivity that reloads its office list; loading more
 * does nothing.
 */
package com.eldato.activity;

import com.eldato.view.ExpandableRefreshListener;

class RegistDialogCallback implements ExpandableRefreshListener {
	
	final DoctorRegistActivity activity;

	RegistDialogCallback(DoctorRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadRegistOffices();
	}

	@Override
	public void onLoadMore() {
	}

}

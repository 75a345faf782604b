/*
 * Pull-to-refresh callback for DoctorOrderActivity that reloads offices, filtered by the selected
 * schedule when hasLoaded is set; loading more does nothing.
 */
package com.eldato.activity;

import com.eldato.view.ExpandableRefreshListener;

class OrderDialogCallback implements ExpandableRefreshListener {
	
	final DoctorOrderActivity activity;

	OrderDialogCallback(DoctorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (!activity.hasLoaded)
			activity.loadOffices();
		else
			activity.loadOfficesByDate();
	}

	@Override
	public void onLoadMore() {
	}
}

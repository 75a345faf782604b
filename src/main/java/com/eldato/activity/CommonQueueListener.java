package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * Pull-to-refresh re-requests the queue for the current type. Load-more does nothing, so the list
 * holds only what the last refresh returned.
 */
class  CommonQueueListener implements ListRefreshListener{
	final CommonQueueActivity activity;
	
	CommonQueueListener(CommonQueueActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dataHelper.getCommonQueue(activity.typeInfo.getId());
	}

	@Override
	public void onLoadMore() {
		
	}
	
}

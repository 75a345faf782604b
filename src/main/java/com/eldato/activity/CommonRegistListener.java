package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * Pull-to-refresh re-requests registration offices for the current type. Load-more does nothing,
 * and each refresh result replaces the whole list.
 */
class CommonRegistListener implements ListRefreshListener{
	
	final CommonRegistActivity activity;
	
	CommonRegistListener(CommonRegistActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dataHelper.getCommonRegist(activity.typeInfo.getId());
	}

	@Override
	public void onLoadMore() {
		
	}

}

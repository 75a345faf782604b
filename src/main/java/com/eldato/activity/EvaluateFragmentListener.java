package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * Pull-to-refresh restarts at page 1, so the handler replaces the list; load-more requests the
 * page the handler has already advanced to.
 */
class EvaluateFragmentListener implements ListRefreshListener{
	
	final EvaluateFragment fragment;
	
	EvaluateFragmentListener(EvaluateFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.loadEvaluates();
	}

	@Override
	public void onLoadMore() {
		fragment.loadEvaluates();
	}

}

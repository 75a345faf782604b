package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * Refresh and load-more do nothing. The list loads only through initViews, the reload button and
 * activity results.
 */
class EvaluateFragmentListener implements ListRefreshListener{
	
	final EvaluateFragment fragment;
	
	EvaluateFragmentListener(EvaluateFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}

}

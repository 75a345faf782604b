/*
 * Pull-to-refresh reloads the balance and restarts the recharges at page 1, while load-more
 * requests recharges at whatever pageIndex currently holds.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class AccountInfoListener implements ListRefreshListener{
	
	final AccountInfoActivity activity;
	
	AccountInfoListener(AccountInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dataHelper.getEldatoBalance();
		activity.pageIndex = 1;
		activity.loadRecharges();
	}

	@Override
	public void onLoadMore() {
		activity.loadRecharges();
	}

}

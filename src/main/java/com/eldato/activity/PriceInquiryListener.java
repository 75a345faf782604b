/*
 * Pull-to-refresh callbacks for the price list: refresh restarts at page 1, while load-more reuses
 * pageNumber, which the handler has already moved past the last page received.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class PriceInquiryListener implements ListRefreshListener {

	private final PriceInquiryActivity activity;

	PriceInquiryListener(PriceInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() { // 从第一页重新查询
		activity.pageNumber = 1;
		activity.queryPrices();
	}

	@Override
	public void onLoadMore() { // 查询下一页
		activity.queryPrices();
	}

}

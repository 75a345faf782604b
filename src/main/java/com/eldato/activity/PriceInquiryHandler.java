/*
 * Main-thread handler for paged price query results. Page 1 replaces the list and adapter, each
 * successful page appends its rows and advances pageNumber, and a page of fewer than 8 rows turns
 * off load-more. Code 10702 is treated as no rows: on the first page the list is emptied with a
 * toast; otherwise load-more is just turned off. A null result ends the refresh as failed and
 * leaves load-more on so the user can try again.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.adapter.PriceListAdapter;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class PriceInquiryHandler extends Handler {

	private final PriceInquiryActivity activity;

	PriceInquiryHandler(PriceInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Object o = message.obj;

		switch (message.what) {
		case R.id.msg_price_query_result:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (o != null) {
				Result result = (Result) o;

				if (result.getStateCode() == 10700) {
					// A new list and adapter on page 1 drop the rows of any earlier search.
					if (activity.pageNumber == 1) {
						activity.priceList = new ArrayList<>();
						activity.adapter = new PriceListAdapter(activity.activity, activity.priceList);
						activity.listView.setAdapter(activity.adapter);
					}

					if (activity.pageNumber == 1) {
						activity.listView.onRefreshComplete(true);
					}

					// 8 rows is the full-page threshold: 8 rows then 3 rows keeps load-more on
					// after the first page and turns it off after the second.
					int count = ((List) result.getContent()).size();

					activity.priceList.addAll((Collection) result.getContent());
					activity.adapter.notifyDataSetChanged();

					if (count < 8) {
						activity.listView.setLoadMoreEnabled(false);
					} else {
						activity.listView.setLoadMoreEnabled(true);
					}

					// pageNumber now names the next page, which onLoadMore requests.
					activity.pageNumber++;
				} else if (result.getStateCode() == 10702) {

					activity.listView.onRefreshComplete(true);
					activity.listView.setLoadMoreEnabled(false); // 把加载更多看不见

					if (activity.pageNumber == 1) {
						activity.showLongToast("没有获取到物价");

						// priceList is still null if no page has loaded, leaving nothing to clear.
						if (activity.priceList != null) {
							activity.priceList.clear();
							activity.adapter.notifyDataSetChanged();
						}

					} else {
						activity.listView.setLoadMoreEnabled(false);
					}
				}
			} else {
				activity.listView.onRefreshComplete(false);
				activity.listView.setLoadMoreEnabled(true);
				activity.showLongToast();
			}

			break;
		}
	}

}

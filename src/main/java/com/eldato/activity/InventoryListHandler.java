/*
 * Applies the results of two requests to the inventory list activity: the paged daily list and the
 * detail of one entry. Each case first closes the loading dialog, then branches on a null result
 * and then on the result's state code. The list case shares pageNumber, inventoryItems and
 * inventoryAdapter with the activity. Page 1 rebuilds the adapter, later pages append to it, and
 * the page number advances only after a successful load.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.InventoryAdapter;
import com.eldato.data.entity.Inventory;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class InventoryListHandler extends Handler {
	final InventoryListActivity activity;

	InventoryListHandler(InventoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Object returnObj = msg.obj;

		switch (msg.what) {

		// 获取每日清单
		case 2131100139: {

			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			// A null result leaves the page number unchanged, so load-more asks for the same page again.
			if (returnObj == null) {

				if (activity.pageNumber == 1)
					activity.inventoryList.finishRefresh(false);

				activity.inventoryList.setLoadMoreEnabled(true);
				activity.showLongToast();

				return;
			}

			Result result = (Result) msg.obj;

			if (result.getStateCode() == 10100) {

				if (activity.pageNumber == 1) {
					activity.inventoryItems = new ArrayList<Inventory>();
					activity.inventoryAdapter = new InventoryAdapter(activity.activity, activity.inventoryItems);
					activity.inventoryList.setAdapter(activity.inventoryAdapter);
				}

				// The size is read before appending because it decides whether more pages may
				// exist: 5 items (fewer than 8) turns load-more off, while 8 or more keeps it on.
				int size = ((List<?>) result.getContent()).size();

				activity.inventoryItems.addAll((List<Inventory>) result.getContent());
				activity.inventoryAdapter.notifyDataSetChanged();

				activity.inventoryList.finishRefresh(true);

				if (size < 8) {
					activity.inventoryList.setLoadMoreEnabled(false);
				}
				else
					activity.inventoryList.setLoadMoreEnabled(true);

				// Only this branch advances the page, so after an unknown state code load-more
				// also asks for the same page again.
				activity.pageNumber++;

			}
			else if (result.getStateCode() == 10101) {

				// On the first page an empty result shows a toast and empties the list. A later
				// empty page just stops load-more.
				if (activity.pageNumber == 1) {
					activity.showLongToast("对不起，没有获取到您的每日住院清单");
					activity.inventoryList.setAdapter(new InventoryAdapter(activity.activity, new ArrayList<Inventory>()));
				}

				activity.inventoryList.finishRefresh(true);
				activity.inventoryList.setLoadMoreEnabled(false);
			}
			else {

				activity.showLongToast("发生未知错误" + result.getStateCode());

				if (activity.pageNumber == 1)
					activity.inventoryList.finishRefresh(false);

				activity.inventoryList.setLoadMoreEnabled(true);
			}

			break;
		}

		// 获取每日清单详情
		case 2131100140: {

			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (returnObj == null) {
				activity.showShortToast();

				return;
			}

			Result result = (Result) msg.obj;

			if (result.getStateCode() == 10200) {

				// A non-empty detail string is passed to the web view activity as its content; an
				// empty one only shows a toast.
				String detail = (String) result.getContent();

				if (StringUtils.isNotEmpty(detail)) {
					Intent intent = new Intent(activity.activity, WebViewActivity_.class);
					intent.putExtra("title", "每日清单详情");
					intent.putExtra("content", detail);
					activity.startActivity(intent);
				}
				else
					activity.showShortToast("对不起，没有获取到您每日清单详情");
			}
			else {
				activity.showShortToast("对不起，没有获取到您的每日清单详情");
			}

			break;
		}
		}
	}
}

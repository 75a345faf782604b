/*
 * Handles every reply to OrderRecordActivity's requests. It pages records into the list, with
 * pageNo naming the next page. A cancel is two steps: an accepted request starts refreshTask
 * polling with growing delays until a final code or five tries. A successful delete drops the
 * selected record.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.OrderRecordAdapter;
import com.eldato.data.entity.OrderRecord;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

final class OrderRecordHandler extends Handler {
	final OrderRecordActivity activity;

	OrderRecordHandler(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case 2131100153:
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}
			if (object == null) {
				activity.showLongToast("网络不给力，请检查是否关闭了推送！");
				// A failed first page still ends the pull-to-refresh, and load-more stays on so
				// the user can retry.
				if (activity.pageNo == 1) {
					activity.listView.onRefreshComplete(true);
				}
				activity.listView.setLoadMoreEnabled(true);
				activity.onNetworkError();
				break;
			}
			Result result = (Result) object;
			if (result.getStateCode() == 11500) {
				// Page one builds a new list and adapter, so a refresh replaces the records
				// instead of appending.
				if (activity.pageNo == 1) {
					activity.records = new ArrayList<OrderRecord>();
					activity.adapter = new OrderRecordAdapter(activity.activity, activity.records, activity.clickListener);
					activity.listView.setAdapter(activity.adapter);
				}
				activity.listView.onRefreshComplete(true);
				int size = ((List<OrderRecord>) result.getContent()).size();
				activity.records.addAll((List<OrderRecord>) result.getContent());
				activity.adapter.notifyDataSetChanged();
				if (activity.pageNo == 1) {
					activity.listView.onRefreshComplete(true);
				}
				// Fewer than 8 items is taken as the last page. A page of 5 turns load-more off,
				// while a page of 8 keeps it on. Both advance pageNo.
				if (size < 8) {
					activity.listView.setLoadMoreEnabled(false);
				} else {
					activity.listView.setLoadMoreEnabled(true);
				}
				activity.pageNo = activity.pageNo + 1;
			} else if (result.getStateCode() == 11502) {
				// With no adapter, nothing was ever shown. Otherwise an empty page one clears the
				// list, and any empty page ends load-more.
				if (activity.adapter == null) {
					activity.showLongToast("没有您的预约记录");
				} else {
					if (activity.pageNo == 1) {
						activity.records.clear();
						activity.adapter.notifyDataSetChanged();
						activity.listView.onRefreshComplete(true);
					}
					activity.listView.setLoadMoreEnabled(false);
				}
			} else {
				activity.showLongToast("发生未知错误" + result.getStateCode());
				if (activity.pageNo == 1) {
					activity.listView.onRefreshComplete(false);
				}
				activity.listView.setLoadMoreEnabled(true);
			}
			break;
		case 2131100156:
			if (object == null) {
				activity.showLongToast("网络异常，请稍后刷新查询取消预约结果！");
				if (activity.dialog != null) {
					activity.dialog.dismiss();
				}
				activity.handler.removeCallbacks(activity.refreshTask);
				break;
			}
			result = (Result) object;
			if (result.getStateCode() == 11706) {
				// itemIndex counts polls, so retries wait 4, 5, 6 and 7 seconds for itemIndex 1 to
				// 4. At 5 polling stops.
				if (activity.itemIndex < 5) {
					activity.handler.postDelayed(activity.refreshTask, (3 + activity.itemIndex) * 1000);
				} else {
					activity.handler.removeCallbacks(activity.refreshTask);
					if (activity.dialog != null) {
						activity.dialog.dismiss();
					}
					activity.showLongToast("服务器处理中，请稍后刷新查询取消预约结果！");
				}
			} else {
				if (activity.dialog != null) {
					activity.dialog.dismiss();
				}
				activity.handler.removeCallbacks(activity.refreshTask);
				// Any other code is final: 11700 reloads from page one, and anything else reports
				// failure.
				if (result.getStateCode() == 11700) {
					activity.showShortToast("取消预约成功");
					activity.reloadFromFirstPage();
				} else {
					activity.showLongToast("取消预约失败,状态码：" + result.getStateCode());
				}
			}
			break;
		case 2131100154:
			if (object == null) {
				activity.onNetworkError();
				if (activity.dialog != null) {
					activity.dialog.dismiss();
				}
			} else {
				result = (Result) object;
				// 11600 starts polling: itemIndex resets and the first poll runs after 3 seconds,
				// with the dialog left up.
				if (result.getStateCode() == 11600) {
					activity.itemIndex = 0;
					activity.handler.postDelayed(activity.refreshTask, 3000L);
				} else {
					if (activity.dialog != null) {
						activity.dialog.dismiss();
					}
					if (result.getStateCode() == 11606) {
						activity.showLongToast("对不起，不能取消24小时内的预约!");
					} else {
						activity.showLongToast("取消预约失败,状态码：" + result.getStateCode());
					}
				}
			}
			break;
		case 2131100192:
			if (object != null) {
				if (activity.dialog != null) {
					activity.dialog.dismiss();
				}
				Result res = (Result) object;
				if (res.getStateCode() == 15400) {
					activity.showShortToast("删除成功");
					// Removes the selected record from the backing list and re-enables load-more.
					if (activity.selectedRecord != null) {
						activity.records.remove(activity.selectedRecord);
						activity.adapter.notifyDataSetChanged();
						activity.listView.setLoadMoreEnabled(true);
					}
				} else {
					activity.showShortToast("删除失败，状态码：" + res.getStateCode());
				}
			} else {
				activity.onNetworkError();
			}
			break;
		}
	}
}

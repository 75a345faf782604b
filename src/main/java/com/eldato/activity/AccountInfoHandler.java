/*
 * Turns the balance and recharge-record replies posted to this handler into screen updates on
 * AccountInfoActivity. It reads and writes the activity's fields directly (hintText, listView,
 * recharges, rechargeAdapter, pageIndex, loadingDialog), so those must already be set up when
 * messages arrive. Paging hinges on pageIndex: page 1 rebuilds the list and adapter, later pages
 * append rows, and each successful page advances it.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.RechargeAdapter;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class AccountInfoHandler extends Handler {
	final AccountInfoActivity activity;

	AccountInfoHandler(AccountInfoActivity accountinfoactivity) {
		activity = accountinfoactivity;
	}

	@Override
	public void handleMessage(Message message) {
		Object obj = message.obj;
		switch (message.what) {

		// message.obj carries a Result, or null when the request gave nothing, which takes the
		// else branch.
		case R.id.msg_pay_get_balance_result:
			if (obj != null) {
				Result result = (Result) obj;
				// Only state code 4300 shows the content; any other code is written to both the
				// hint and a long toast, with the code appended.
				if (result.getStateCode() == 4300) {
					activity.hintText.setText(StringUtils
							.toText(result.getContent()));
				} else {
					activity.hintText
							.setText("\u53D1\u751F\u672A\u77E5\u9519\u8BEF,\u72B6\u6001\u7801\uff1a"
									+ result.getStateCode());
					activity.showLongToast("\u53D1\u751F\u672A\u77E5\u9519\u8BEF,\u72B6\u6001\u7801\uff1a"
							+ result.getStateCode());
				}
			} else {
				activity.hintText
						.setText("\u7F51\u7EDC\u4E0D\u7ED9\u529B");
				activity.showLongToast(new String[0]);
			}
			break;
		// Recharge-record page reply.
		case 2131100143:
			if (obj != null) {
				Result result = (Result) obj;
				if (result.getStateCode() == 11100) {
					// On page 1, a fresh list and adapter replace the old ones, so rows from an
					// earlier load are dropped before this page is added.
					if (activity.pageIndex == 1) {
						activity.recharges = (new ArrayList<>());
						activity.rechargeAdapter = (new RechargeAdapter(
								activity.activity, activity.recharges));
						activity.listView
								.setAdapter(activity.rechargeAdapter);
					}
					// The count is taken before the append, so the load-more choice depends only
					// on this page's size.
					int count = ((List<?>) result.getContent()).size();
					activity.recharges.addAll((Collection) result
							.getContent());
					activity.rechargeAdapter.notifyDataSetChanged();
					if (activity.pageIndex == 1)
						activity.listView.finishRefresh(true);
					// A page with fewer than 8 rows is treated as the last one. For example, 5
					// rows turns load-more off, while 8 rows leaves it on.
					if (count < 8) {
						activity.listView.setLoadMoreEnabled(false);
					} else {
						activity.listView.setLoadMoreEnabled(true);
					}
					activity.pageIndex++;
				} else if (result.getStateCode() == 11102) {
					if (activity.pageIndex == 1) {
						activity.recharges = (new ArrayList<>());
						activity.rechargeAdapter = (new RechargeAdapter(
								activity.activity, activity.recharges));
						activity.listView
								.setAdapter(activity.rechargeAdapter);
						activity.listView.finishRefresh(true);
						activity.showLongToast("\u5BF9\u4E0D\u8D77\uFF0C\u76EE\u524D\u6CA1\u6709\u60A8\u7684\u5145\u503C\u8BB0\u5F55");
					} else
						activity.listView.setLoadMoreEnabled(false);
				} else {
					// Any other code ends the refresh as failed and keeps load-more on, so the
					// user can pull again to retry.
					activity.showLongToast((new StringBuilder(
							"\u53D1\u751F\u672A\u77E5\u9519\u8BEF,\u72B6\u6001\u7801\uff1a"))
							.append(result.getStateCode()).toString());
					activity.listView.finishRefresh(false);
					activity.listView.setLoadMoreEnabled(true);
				}
			} else {
				activity.listView.finishRefresh(false);
				activity.listView.setLoadMoreEnabled(true);
				activity.showLongToast(new String[0]);
			}
			// Reached for every outcome of the recharge reply, so the dialog closes on success and
			// failure alike.
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
		}
	}
}

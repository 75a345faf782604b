/*
 * Applies evaluation-list replies from DataHelper to EvaluateListFragment. Page 1 replaces the
 * list and adapter, and later pages append. Each successful page advances fragment.page, so the
 * next fetchPage asks for the following page. Whatever message arrives, the fragment's progress
 * dialog is dismissed at the end.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.EvaluateAdapter;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

 class EvaluateHandler2 extends Handler {
	final EvaluateListFragment fragment;

	EvaluateHandler2(EvaluateListFragment evaluatelistfragment) {
		fragment = evaluatelistfragment;
	}

	@Override
	public void handleMessage(Message message) {
		Object obj = message.obj;
		switch (message.what) {
		// Only this what value is handled; any other message falls through to the dismiss.
		case 2131100091:
			if (obj != null) {
				Result result = (Result) obj;
				if (result.getStateCode() == 5300) {
					// A page-1 reply comes from the first load or from pull-to-refresh, so earlier
					// rows are discarded.
					if (fragment.page == 1) {
						fragment.evaluates = (new ArrayList<Evaluate>());
						fragment.adapter = (new EvaluateAdapter(fragment.context,fragment.evaluates));
						fragment.listView.setAdapter(fragment.adapter);
					}

					fragment.listView.finishRefresh(true);
					// A page with fewer than 10 rows ends paging. For example, 7 rows disables
					// load-more, while 10 keeps it on.
					int count = ((List<Evaluate>) result.getContent()).size();
					fragment.evaluates.addAll((List<Evaluate>) result.getContent());
					fragment.adapter.notifyDataSetChanged();
					if (count < 10) {
						fragment.listView.setLoadMoreEnabled(false);
					} else {
						fragment.listView.setLoadMoreEnabled(true);
					}
					fragment.page++;
				} else if (result.getStateCode() == 5302) {
					fragment.listView.finishRefresh(true);
					if (fragment.page == 1)
						fragment.showLongToast("\u6CA1\u6709\u8BC4\u8BBA");
					else
						fragment.listView.setLoadMoreEnabled(false);
				} else {
					// For other codes, the refresh fails and load-more stays on for a retry, and a
					// toast reports the code.
					fragment.listView.finishRefresh(false);
					fragment.listView.setLoadMoreEnabled(true);
					fragment.showLongToast((new StringBuilder(
							"\u53D1\u751F\u672A\u77E5\u9519\u8BEF,\u72B6\u6001\u7801\uff1a"))
							.append(result.getStateCode()).toString());
				}
			} else {
				fragment.listView.finishRefresh(false);
				fragment.showLongToast(new String[0]);
			}
			break;
		}
		// Runs for every message, including what values not handled above.
		if (fragment.progressDialog != null)
			fragment.progressDialog.dismiss();
	}
}

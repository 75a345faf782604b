package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.EvaluateAdapter;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies each page of evaluations to the fragment on the main thread and manages the page and
 * load-more state.
 */
class EvaluateHandler extends Handler {
	final EvaluateFragment fragment;
	
	EvaluateHandler(EvaluateFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		case 2131100091: // evaluation list
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}

			if (obj != null) {
				Result result = (Result) obj;
				if (result.getStateCode() == 5300) {
					// Page 1, or no list yet, starts a fresh list and adapter, so a refresh
					// replaces the old items; later pages append. A page with fewer than 10 items
					// turns load-more off. Example: page 1 brings 10 items, page becomes 2 and
					// load-more stays on; page 2 brings 4, the list holds 14, load-more turns off
					// and page becomes 3.
					if (fragment.page == 1 || fragment.evaluates == null) {
						fragment.evaluates = new ArrayList<Evaluate>();
						fragment.adapter = new EvaluateAdapter(fragment.context, fragment.evaluates);
						fragment.listView.setAdapter(fragment.adapter);
					}
					int currentlistlen = ((List<Evaluate>) result
							.getContent()).size();
					fragment.evaluates.addAll((List<Evaluate>) result
							.getContent());
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.finishRefresh(true);
					if (currentlistlen < 10) {
						fragment.listView.setLoadMoreEnabled(false);
					} else {
						fragment.listView.setLoadMoreEnabled(true);
					}
					fragment.page++;

				}
				else if (result.getStateCode() == 5302) {
					// Under status 5302 page is not advanced; on page 1 a toast appears, and on
					// later pages load-more turns off.
					fragment.listView.finishRefresh(true);
					if (fragment.page == 1) { 
						fragment.showLongToast("没有评论");
					} else {
						fragment.listView.setLoadMoreEnabled(false);
					}

				} else {
					fragment.listView.finishRefresh(false);
					fragment.listView.setLoadMoreEnabled(true);
					fragment.showLongToast("发生未知错误,状态码：" + result.getStateCode());
				}
			} else { 
				fragment.listView.finishRefresh(false);
				fragment.showLongToast();
			}
			break;

		default:
			break;
		}
	}
}

/*
 * Footer click for PullDownListView: sends message 8 only while load-more is enabled, and the
 * handler drops a repeated 8.
 */
package com.eldato.view;

import android.view.View;

class ListFooterClickListener implements View.OnClickListener {

	final PullDownListView listView;
	ListFooterClickListener(PullDownListView listView) {
			this.listView = listView;
	}

	@Override
	public void onClick(View v) {

		// 8: start loading more
		if(listView.loadMoreEnabled)
			listView.handler.sendEmptyMessage(8);
	}

}

/*
 * Footer progress bar and status text that ListRefreshHandler updates for the load-more states 7
 * to 9.
 */
package com.eldato.view;

import android.widget.ProgressBar;
import android.widget.TextView;

class ListFooterHolder {
	
	final PullDownListView listView;

	ProgressBar progressBar;
	TextView statusText;
	
	ListFooterHolder(PullDownListView listView) {
		this.listView = listView;
	}
}

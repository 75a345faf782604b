/*
 * Holds the footer's progress bar and status text, which ExpandableRefreshHandler updates for the
 * load-more states 7 to 9.
 */
package com.eldato.view;

import android.widget.ProgressBar;
import android.widget.TextView;

class ExpandableFooterHolder {
	
	final PullDownExpandableListView listView;
	
	ExpandableFooterHolder(PullDownExpandableListView listView) {
		this.listView = listView;
	}

	ProgressBar progressBar;
	TextView statusText;
	
}

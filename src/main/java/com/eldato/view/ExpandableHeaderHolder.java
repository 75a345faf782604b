/*
 * Holds the pull header's status text, arrow image and progress bar, which
 * ExpandableRefreshHandler switches between for the refresh states 1 to 6.
 */
package com.eldato.view;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ExpandableHeaderHolder {
	
	final PullDownExpandableListView listView;
	
	ExpandableHeaderHolder(PullDownExpandableListView listView) {
		this.listView = listView;
	}

	TextView  statusText;
	ImageView arrowImage;
	ProgressBar progressBar;
	
}

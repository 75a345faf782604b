/*
 * Pull header's status text, arrow and progress bar, which ListRefreshHandler toggles for the
 * refresh states 1 to 6.
 */
package com.eldato.view;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ListHeaderHolder {
	
	final PullDownListView listView;

	TextView  statusText;
	ImageView arrowImage;
	ProgressBar progressBar;
	
	ListHeaderHolder(PullDownListView listView) {
		this.listView = listView;
	}
}

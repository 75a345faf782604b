/*
 * Caches the views of one OfficeQueueAdapter row. feeText and queueText hold the tv_office_info
 * and tv_office_queue views.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OfficeQueueViewHolder {
	final OfficeQueueAdapter adapter;
	ImageView imageView;
	TextView nameText;
	Button callButton;
	TextView feeText;
	TextView queueText;
	Button detailButton;

	OfficeQueueViewHolder(OfficeQueueAdapter adapter) {
		this.adapter = adapter;
	}
}

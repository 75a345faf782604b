/*
 * Caches the views of one OfficeListAdapter row. detailButton holds the row's list_row_button,
 * which that adapter hides on every bind.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 科室列表
 */
class OfficeListViewHolder {
	final OfficeListAdapter adapter;
	ImageView imageView;
	TextView nameText;
	Button callButton;
	TextView queueText;
	Button detailButton;

	OfficeListViewHolder(OfficeListAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the child views of one order record row. OrderRecordAdapter2 finds these views once and
 * keeps the holder as the row's tag. statusView and statusView2 are always given the same status
 * text.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderRecordHolder {
	LinearLayout itemLayout;
	TextView officeNameView;
	TextView doctorNameView;
	TextView remarkView;
	TextView orderNumberView;
	TextView orderDateView;
	TextView statusView2;
	ImageView typeIcon;
	LinearLayout detailLayout;
	TextView statusView;
	Button viewButton;
	Button actionButton;
	Button secondaryButton;

	final OrderRecordAdapter2 adapter;

	OrderRecordHolder(OrderRecordAdapter2 adapter) {
		this.adapter = adapter;
	}
}

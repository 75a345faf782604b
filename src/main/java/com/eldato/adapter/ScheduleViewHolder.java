/*
 * Holds the single text view of one schedule row.
 */
package com.eldato.adapter;

import android.widget.TextView;

class ScheduleViewHolder {
	TextView textView;
	final ScheduleAdapter adapter;
	ScheduleViewHolder(ScheduleAdapter adapter) {
		this.adapter = adapter;
	}
}

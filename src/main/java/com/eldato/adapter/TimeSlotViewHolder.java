/*
 * Caches the time range and fee text views of one TimeSlotAdapter row.
 */
package com.eldato.adapter;

import android.widget.TextView;

class TimeSlotViewHolder {
	final TimeSlotAdapter adapter;
	TextView timeText;
	TextView feeText;

	TimeSlotViewHolder(TimeSlotAdapter adapter) {
		this.adapter = adapter;
	}
}

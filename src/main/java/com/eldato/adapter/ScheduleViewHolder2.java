/*
 * Caches the date text and status tag views of one ScheduleAdapter2 row.
 */
package com.eldato.adapter;

import android.widget.TextView;

class ScheduleViewHolder2 {
	TextView timeText;
	TextView statusText;
}

/*
 * Caches the title and date text views of one announcement row so rebinding avoids new view
 * lookups.
 */
package com.eldato.adapter;

import android.widget.TextView;

class AnnouncementViewHolder {
	TextView titleView;
	TextView dateView;
	final HospitalAnnouncementAdapter adapter;
	
	AnnouncementViewHolder(HospitalAnnouncementAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the question text view of one help row for reuse.
 */
package com.eldato.adapter;

import android.widget.TextView;

class HelpBookViewHolder {
	TextView questionView;
	final HelpBookAdapter adapter;
	
	HelpBookViewHolder(HelpBookAdapter adapter) {
		this.adapter = adapter;
	}
}

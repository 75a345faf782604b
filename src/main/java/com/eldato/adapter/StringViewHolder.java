/*
 * Holds the text view of one string row for reuse.
 */
package com.eldato.adapter;

import android.widget.TextView;

class StringViewHolder {
	TextView textView;
	final StringAdapter adapter;
	StringViewHolder(StringAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Holds the three text views of one evaluation row, found once when the row is inflated.
 */
package com.eldato.adapter;

import android.widget.TextView;

class EvaluateViewHolder {
	TextView nameView;
	TextView dateView;
	TextView contentView;
	final EvaluateAdapter adapter;
	EvaluateViewHolder(EvaluateAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the name and doctor count views of one child office row.
 */
package com.eldato.adapter;

import android.widget.TextView;

class OfficeChildViewHolder {
	TextView officeNameView;
	TextView doctorCountView;
	final OfficeAdapter adapter;
	OfficeChildViewHolder(OfficeAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the name, count, logo and arrow views of one department group row.
 */
package com.eldato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OfficeGroupViewHolder {
	TextView officeNameView;
	TextView subOfficeCountView;
	ImageView logoView;
	ImageView arrowView;
	final OfficeAdapter adapter;
	OfficeGroupViewHolder(OfficeAdapter adapter) {
		this.adapter = adapter;
	}
}

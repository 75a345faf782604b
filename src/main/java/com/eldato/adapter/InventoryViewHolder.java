/*
 * Caches the four text views of one inventory row so rebinding needs no view lookups.
 */
package com.eldato.adapter;

import android.widget.TextView;

class InventoryViewHolder {
	TextView patientNameView;
	TextView cureCardView;
	TextView hospitalNameView;
	TextView dateView;
	final InventoryAdapter adapter;
	
	InventoryViewHolder(InventoryAdapter adapter) {
		this.adapter = adapter;
	}
}

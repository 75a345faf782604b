/*
 * Caches the name text and the two marker views of one HospitalAdapter row, stored as the row's
 * tag.
 */
package com.eldato.adapter;

import android.widget.TextView;

class HospitalViewHolder {
	final HospitalAdapter adapter;
	
	TextView hospitalName;
	TextView reservationText;
	TextView registeredText;

	HospitalViewHolder(HospitalAdapter adapter) {
		this.adapter = adapter;
	}
}

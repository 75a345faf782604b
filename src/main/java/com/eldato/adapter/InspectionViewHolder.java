/*
 * Holds the views of one inspection row, looked up once when the row is inflated, plus the adapter
 * that created it.
 */
package com.eldato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InspectionViewHolder {
	TextView nameView;
	TextView outTimeView;
	TextView hospitalNameView;
	TextView officeNameView;
	TextView patientCardView;
	ImageView iconView;
	final InspectionAdapter adapter;
	
	InspectionViewHolder(InspectionAdapter adapter) {
		this.adapter = adapter;
	}
}

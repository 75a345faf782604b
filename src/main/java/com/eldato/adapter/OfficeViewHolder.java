/*
 * Caches the office group-row views that DoctorExpandableAdapter reuses through each row's tag.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OfficeViewHolder {

	ImageView iconView;
	TextView titleText, introText;
	Button detailButton;
	ImageView indicator;

}

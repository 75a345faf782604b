/*
 * Caches the logo, name, introduction, arrow and detail button of one office group header in
 * OfficeDoctorAdapter.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OfficeGroupViewHolder2 {
	ImageView logoImage;
	TextView nameText;
	TextView introText;
	ImageView arrowImage;
	Button detailButton;

	OfficeGroupViewHolder2() {
	}
}

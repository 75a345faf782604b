/*
 * Caches the views of one doctor child row in OfficeDoctorAdapter; the holder is stored as the
 * row's tag so a recycled row skips findViewById.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DoctorViewHolder2 {
	LinearLayout layout;
	ImageView avatarImage;
	TextView nameText;
	TextView specialText;
	Button reserveButton;

	DoctorViewHolder2() {
	}
}

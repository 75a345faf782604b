/*
 * Caches the child-row views that DoctorExpandableAdapter looks up once and keeps in the row's
 * tag.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DoctorViewHolder3 {
	ImageView avatar;
	TextView nameText;
	TextView queueText;
	Button callButton;
	LinearLayout container;
}

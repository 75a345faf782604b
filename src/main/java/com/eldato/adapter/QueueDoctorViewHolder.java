/*
 * Caches the doctor child-row views for QueueExpandableAdapter, including the separate queue text
 * it can hide.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class QueueDoctorViewHolder {
	ImageView avatar;
	TextView nameText;
	TextView specialText;
	Button callButton;
	LinearLayout container;
	TextView queueText;
}

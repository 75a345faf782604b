/*
 * Holds the group-row views that QueueExpandableAdapter finds once and stores in each row's tag.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class QueueOfficeViewHolder {
	ImageView iconView;
	TextView titleText, introText;
	Button detailButton;
	ImageView indicator;
}

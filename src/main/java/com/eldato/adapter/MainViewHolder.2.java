package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a row's header and detail views, together with the RegistRecordAdapter2 instance passed
 * in at construction.
 */
class MainViewHolder {
	final RegistRecordAdapter2 parent;

	LinearLayout headerLayout;
	ImageView logoImage;
	TextView nameText;
	TextView codeText;
	TextView addressText;
	TextView levelText;
	TextView phoneText;

	LinearLayout detailLayout;
	TextView priceText;
	TextView infoText;
	Button leftButton;
	Button rightButton;
	Button actionButton;

	MainViewHolder(RegistRecordAdapter2 parent) {
		this.parent = parent;
	}
}

/*
 * Caches the child views of one registration record row. RegistRecordAdapter2 finds these views
 * once when it inflates the row and keeps the holder as the row's tag. RegistRecordClickListener
 * reads headerLayout and detailLayout from it to switch the row between its item and detail
 * layouts.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MainViewHolder { // tag和holder

	LinearLayout headerLayout;
	TextView nameText;
	TextView codeText;
	TextView addressText;
	TextView levelText;
	TextView phoneText;
	TextView priceText;
	ImageView logoImage;
	LinearLayout detailLayout;
	TextView infoText;
	Button leftButton;
	Button rightButton;
	Button actionButton;
	
	final RegistRecordAdapter2 parent;
	
	MainViewHolder(RegistRecordAdapter2 adapter) {
		parent = adapter;
	}
}

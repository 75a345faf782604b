/*
 * Caches one registration row's text views, type icon, action bar and its pay and cancel buttons
 * so RegistRecordAdapter can refill a recycled row without new lookups.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RegistRecordViewHolder {

	final RegistRecordAdapter adapter;

	RegistRecordViewHolder(RegistRecordAdapter myadapter) {
		adapter = myadapter;
	}

	TextView hospitalName;

	TextView officeName;

	TextView registNo;

	TextView patientName;

	TextView status;

	ImageView icon;
	
	LinearLayout actionLayout;
	
	Button payButton;
	
	Button cancelButton;

}

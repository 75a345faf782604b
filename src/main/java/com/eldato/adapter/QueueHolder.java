/*
 * Caches the child views of one queue row for QueueInfoAdapter. Only one of stateLayout and
 * notCheckedInView is visible at a time, and checkInButton is labelled back once the entry's
 * status is not 0.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class QueueHolder {
	LinearLayout itemLayout;
	TextView officeNameView;
	TextView doctorNameView;
	TextView notCheckedInView;

	LinearLayout stateLayout;
	TextView waitHintView;

	TextView myPosView;
	TextView frontCountView;

	LinearLayout detailLayout;
	TextView statusView;

	Button checkInButton;
	Button returnButton;

	final QueueInfoAdapter adapter;

	QueueHolder(QueueInfoAdapter adapter) {
		this.adapter = adapter;
	}

}

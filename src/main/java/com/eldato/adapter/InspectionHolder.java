/*
 * Caches the child views of one inspection row, so that InspectionAdapter2 can rebind a recycled
 * row without finding its views again; it is kept as that row view's tag.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class InspectionHolder {

	LinearLayout itemLayout;
	TextView nameView;
	TextView hiddenView;
	TextView outTimeView;

	LinearLayout detailLayout;

	Button viewButton;
	Button backButton;
	Button extraButton;

	final InspectionAdapter2 adapter;

	InspectionHolder(InspectionAdapter2 adapter) {
		this.adapter = adapter;
	}

}

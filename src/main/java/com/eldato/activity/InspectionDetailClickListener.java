/*
 * Item click handler that looks up the adapter item at the clicked position, casts it to
 * Inspection and hands it to the activity.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.Inspection;

/**
 * Passes the clicked item to examListItemClicked.
 */
class InspectionDetailClickListener implements AdapterView.OnItemClickListener {
	final InspectionActivity_ activity;

	InspectionDetailClickListener(InspectionActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItem returns Object, so the list's adapter must hold Inspection items or the cast
		// throws ClassCastException.
		Inspection assay = (Inspection) ((Adapter) parent.getAdapter()).getItem(position);
		activity.examListItemClicked(assay);
	}
}

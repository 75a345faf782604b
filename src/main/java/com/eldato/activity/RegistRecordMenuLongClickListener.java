/*
 * Forwards a long press on a list item to onDoctorLongClick with the RegistRecord at that
 * position. It returns true, so the press is consumed.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.RegistRecord;

class RegistRecordMenuLongClickListener implements AdapterView.OnItemLongClickListener {

	private final RegistRecordActivity_ activity;
	
	RegistRecordMenuLongClickListener(RegistRecordActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter must return RegistRecord items, or the cast fails.
		activity.onDoctorLongClick((RegistRecord) ((Adapter) parent.getAdapter()).getItem(position));
		return true;
	}
}

/*
 * Forwards a long press on a list item to the record screen's onOfficeLongClick, passing the
 * RegistRecord at that position in the list's adapter.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.RegistRecord;

class RegistRecordActionLongClickListener implements AdapterView.OnItemLongClickListener {

	private final RegistRecordActivity_ activity;
	
	RegistRecordActionLongClickListener(RegistRecordActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onOfficeLongClick((RegistRecord) ((Adapter) parent.getAdapter()).getItem(position));
		// Returning true consumes the long press, so the list does not treat it as a normal click
		// as well.
		return true;
	}
}

/*
 * A long press finds that row's OrderRecord through the list adapter and asks the activity to
 * confirm deleting it. Returning true consumes the press, so no plain click follows.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.OrderRecord;

final class OrderRecordItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final OrderRecordActivity_ activity;

	OrderRecordItemLongClickListener(OrderRecordActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		OrderRecord record = (OrderRecord) ((Adapter) parent.getAdapter()).getItem(position);
		activity.showDeleteConfirm(record);
		return true;
	}
}

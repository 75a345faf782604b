/*
 * Forwards a tap in the inventory list to the activity's inventoryListItemClicked, passing the
 * adapter item at the tapped position.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.Inventory;

class InventoryItemClickListener implements AdapterView.OnItemClickListener {

	final InventoryListActivity_ activity;

	InventoryItemClickListener(InventoryListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items must be Inventory objects, or this cast throws.
		activity.inventoryListItemClicked((Inventory) ((Adapter) parent
				.getAdapter()).getItem(position));
	}

}

/*
 * Handles clicks on the inventory list screen: back closes it, and the load-more button restarts
 * paging through resetPage and then creates a new loading dialog.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class InventoryListClickListener implements View.OnClickListener {
	final InventoryListActivity activity;

	InventoryListClickListener(InventoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.button_load_more:
			activity.resetPage();
			activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
			break;
		default:
			break;
		}
	}
}

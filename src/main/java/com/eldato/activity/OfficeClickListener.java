/*
 * Handles the retry button in the office list's empty layout. It resets page to one and
 * selectedGroup to -1, the same values loadIfVisible sets, then fetches and opens a new loading
 * dialog.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.view.LoadingDialog;

class OfficeClickListener implements View.OnClickListener {
	final OfficeListFragment fragment;

	OfficeClickListener(OfficeListFragment listfragment) {
		fragment = listfragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;

		case R.id.loading_errorView:
			fragment.page = 1;
			fragment.selectedGroup = -1;
			fragment.fetchPage();
			fragment.progressDialog = new LoadingDialog(fragment.context, "", true);
			break;
		}
	}
}

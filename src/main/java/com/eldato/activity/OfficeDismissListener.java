/*
 * Attaches emptyLayout as the expandable list's empty view when the loading dialog closes. Because
 * of the null check this happens only once, so the retry layout can appear only after the first
 * load ends.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class OfficeDismissListener implements DialogInterface.OnDismissListener {
	final OfficeListFragment fragment;

	OfficeDismissListener(OfficeListFragment listfragment) {
		fragment = listfragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (fragment.expandableList.getEmptyView() == null)
			fragment.expandableList.setEmptyView(fragment.emptyLayout);
	}
}

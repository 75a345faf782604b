/*
 * Attaches the fragment's emptyLayout as the list's empty view when the loading dialog closes. The
 * null check means this is done only once. Until the first dialog is dismissed, the retry layout
 * cannot appear.
 */
package com.eldato.activity;

import android.content.DialogInterface;

	class EvaluateDismissListener2 implements DialogInterface.OnDismissListener {
	final EvaluateListFragment fragment;

	EvaluateDismissListener2(EvaluateListFragment evaluatelistfragment) {
		fragment = evaluatelistfragment;
	}

	@Override
	public void onDismiss(DialogInterface dialoginterface) {
		if (fragment.listView.getEmptyView() == null)
			fragment.listView.setEmptyView(fragment.emptyLayout);
	}
}

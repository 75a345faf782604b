/*
 * Calls updateViewVisibility when a loading dialog of HospitalMapFragment closes, so the map or
 * the empty view follows the loaded flag.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class MapDismissListener implements DialogInterface.OnDismissListener {
	final HospitalMapFragment fragment;
	MapDismissListener(HospitalMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		this.fragment.updateViewVisibility();
	}

}

/*
 * Handles a tap on a sub-office in the office list. It saves that office's ID and name to the
 * infoFile preferences, then opens a screen chosen by the stored mainType. Types 1 and 2 open
 * OfficeActivity_ with the chosen office and currentItem 2 or 3, and type 3 opens QueueActivity_.
 * Any other value leaves the intent without a target class.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;


import java.io.Serializable;

	  class OfficeChildClickListener implements
		android.widget.ExpandableListView.OnChildClickListener {
	final OfficeListFragment fragment;

	OfficeChildClickListener(OfficeListFragment listfragment) {
		fragment = listfragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int  childPosition, long id) {
		// Both values are written in one chained edit before the next screen starts.
		fragment.infoFile.edit().registOfficeId().put(fragment.officeList.get(groupPosition).getOffices().get(childPosition).getOfficeID())
		.registOfficeName().put(fragment.officeList.get(groupPosition).getOffices().get(childPosition).getName()).apply();
		Intent intent = new Intent();
		switch (fragment.infoFile.mainType().get()) {
		default:
			break;
		case 3:
			intent.setClass(fragment.context, QueueActivity_.class);
			break;
		case 2:
			intent.setClass(fragment.context, OfficeActivity_.class);
			intent.putExtra("currentItem", 3);
			// The office is passed as a Serializable extra; the cast throws ClassCastException if
			// its runtime type does not implement Serializable.
			intent.putExtra("office", (Serializable) fragment.officeList.get(groupPosition).getOffices().get(childPosition));
			break;
		case 1:
			intent.setClass(fragment.context, OfficeActivity_.class);
			intent.putExtra("currentItem", 2);
			intent.putExtra("office", (Serializable) fragment.officeList.get(groupPosition).getOffices().get(childPosition));
			break;
		}
		fragment.startActivity(intent);
		// Returning false tells ExpandableListView the click was not consumed.
		return false;
	}
}

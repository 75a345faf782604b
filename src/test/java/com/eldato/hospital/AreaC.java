package com.eldato.hospital;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.HospitalActivity_;
import com.eldato.data.InfoFile_;

/**
 * Test support of the hospital/office/doctor tests: the hospital as the hospital chooser stores
 * it, the department page and its offices, and the pull-down lists' paging.
 */
final class AreaC {

	private AreaC() {
	}

	static InfoFile_ start() {
		InfoFile_ prefs = Backend.startApp();
		// as FirstChooseHospitalClickListener stores the chosen hospital
		prefs.edit().hospitalLatitude().put("28.6600").hospitalLongitude().put("115.9100").cityName().put("南昌市")
				.mainType().put(2).apply();
		return prefs;
	}

	/** The hospital screen's department page. */
	static ExpandableListView departments() {
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 2));
		return hospital.findViewById(R.id.department_list);
	}

	/** Taps a department group (loading its offices), then one of its offices. */
	static Intent pick(ExpandableListView list, int group, int child) {
		View g = list.getExpandableListAdapter().getGroupView(group, false, null, list);
		list.performItemClick(g, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		Backend.settle(300);
		View c = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		list.performItemClick(c, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		return Screens.next((Activity) list.getContext());
	}

	/** Scrolls a pull-down list to its last row, which makes it load the next page. */
	static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		Backend.settle(300);
	}
}

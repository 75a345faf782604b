package com.eldato.pay;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.data.InfoFile_;

/**
 * Test support of the family/card/pay tests: the app as the start and hospital screens leave it,
 * a login as the backend's demo user on the login screen, the list dialog and the card list.
 */
final class AreaB {

	private AreaB() {
	}

	static InfoFile_ start() {
		InfoFile_ prefs = Backend.startApp();
		Screens.login(Backend.USER, Backend.PASSWORD);
		return prefs;
	}

	/** Taps the item of the list dialog shown last whose text contains the given text. */
	static void pick(String item) {
		ListView list = Screens.dialog().findViewById(R.id.popup_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (Screens.text(row).contains(item)) {
				list.performItemClick(row, i, i);
				Backend.settle(200);
				return;
			}
		}
		throw new AssertionError(item + " not offered");
	}

	/** The card list as shown: one line per member ("name relation"), each card indented below. */
	static String cards(ExpandableListView list) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder all = new StringBuilder();
		for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
			all.append(Screens.text(adapter.getGroupView(g, false, null, list)).trim().replace('\n', ' ')).append('\n');
			for (int c = 0; c < adapter.getChildrenCount(g); c++)
				all.append("  ").append(Screens.text(adapter.getChildView(g, c, false, null, list)).trim().replace('\n', ' ')).append('\n');
		}
		return all.toString();
	}
}

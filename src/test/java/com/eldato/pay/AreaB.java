package com.eldato.pay;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.eldato.Screens;

/** Test support of the family/card/pay tests: the card list as shown. */
final class AreaB {

	private AreaB() {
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

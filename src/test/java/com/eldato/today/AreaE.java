package com.eldato.today;

import android.widget.ListView;

import com.eldato.Backend;
import com.eldato.Screens;
import com.eldato.data.InfoFile_;

/**
 * Test support of the today/report/message tests: the demo user logged in with the own card of
 * hospital 2 chosen (as the hospital and card screens store them) and the load-more footer.
 */
final class AreaE {

	private AreaE() {
	}

	/** As Screens.startWithOwnCard, with the hospital's detail service on as the hospital screen stores it. */
	static InfoFile_ start() {
		InfoFile_ prefs = Screens.startWithOwnCard();
		prefs.edit().isDetail().put(1).apply();
		return prefs;
	}

	/** Taps the list's load-more footer. */
	static void loadMore(ListView list) {
		int last = list.getAdapter().getCount() - 1;
		list.getAdapter().getView(last, null, list).performClick();
		Backend.settle(300);
	}
}

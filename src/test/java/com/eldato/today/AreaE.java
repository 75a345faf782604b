package com.eldato.today;

import android.os.SystemClock;
import android.view.MotionEvent;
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

	/** Pulls the list down past its header and lets go, as a user refreshes it; returns the header's text. */
	static String pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 800, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 800, 0));
		Backend.settle(300);
		return Screens.text(list.getAdapter().getView(0, null, list));
	}
}

package com.eldato.today;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.data.InfoFile_;

/**
 * Test support of the today/report/message tests: the demo user logged in with the own card of
 * hospital 2 chosen (as the hospital and card screens store them), the load-more footer and the
 * drop-down.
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

	/** Taps the entry with this text in the drop-down shown last. */
	static void pick(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.drop_down_list);
		for (int i = 0; i < list.getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				Backend.settle(300);
				return;
			}
		}
		throw new AssertionError(text + " not offered");
	}
}

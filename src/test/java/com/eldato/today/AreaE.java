package com.eldato.today;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.data.InfoFile_;

/**
 * Test support of the today/report/message tests: the demo user logged in with the own card of
 * hospital 2 chosen (as the hospital and card screens store them), the load-more footer, the
 * drop-down, and the backend's state.
 */
final class AreaE {

	private AreaE() {
	}

	static InfoFile_ start() {
		InfoFile_ prefs = Backend.startApp();
		prefs.edit().isDetail().put(1).apply();
		Screens.login(Backend.USER, Backend.PASSWORD);
		Screens.chooseOwnCard();
		return prefs;
	}

	/** A field of the backend replacement's store (package-private there). */
	static Object store(String name) throws Exception {
		Field store = Backend.server().getClass().getDeclaredField("store");
		store.setAccessible(true);
		Field f = store.getType().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(store.get(Backend.server()));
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

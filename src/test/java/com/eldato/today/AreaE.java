package com.eldato.today;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.ActivityApp;
import com.eldato.activity.BaseActivity;
import com.eldato.data.DataHelper;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support of the today/report/message tests: the backend, the demo user logged in with the
 * card of hospital 2 chosen (as the hospital and card screens store them), and ways to reach rows.
 */
final class AreaE {

	/** Hospital 2 of the backend's seed; the demo user's own card there. */
	static final int HOSPITAL = 2;
	static final String CARD = "1002013001";

	private AreaE() {
	}

	/**
	 * Starts the backend; a reply is delivered on the main looper after the current task, as it
	 * arrives after the screen has registered its handler.
	 */
	static InfoFile_ start() throws Exception {
		Backend.start();
		BackgroundExecutor.setExecutor(new Handler(Looper.getMainLooper())::post);
		set(DataHelper_.class, "instance_", null);
		set(ActivityApp.class, "loginFlag", "");
		set(BaseActivity.class, "app", null);
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		prefs.edit().registHospitalId().put(HOSPITAL).registHospitalName().put("南昌大学第二附属医院").isDetail().put(1)
				.registCureCard().put(CARD).registFamilyName().put("孙一凡").apply();
		DataHelper helper = DataHelper_.getInstance_(RuntimeEnvironment.getApplication());
		helper.setCallbackHandler(new Handler(Looper.getMainLooper()));
		helper.login("13800000000", "123456");
		Backend.settle(100);
		((ActivityApp) RuntimeEnvironment.getApplication()).setLogined(true);
		return prefs;
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** A field of the backend replacement's state (package-private there). */
	static Object backend(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static <T extends Activity> T open(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		Backend.settle(300);
		return a;
	}

	static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("nothing started by " + activity.getClass().getSimpleName());
		return intent;
	}

	/** Number of data rows of a list (header and footer rows left out). */
	static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view of data row i as the list's adapter builds it, listeners included. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** Taps data row i of a list (its item click). */
	static void tapRow(ListView list, int i) {
		int position = i + list.getHeaderViewsCount();
		list.performItemClick(row(list, i), position, list.getAdapter().getItemId(position));
		Backend.settle(300);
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

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}

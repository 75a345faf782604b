package com.eldato.hospital;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.ActivityApp;
import com.eldato.activity.BaseActivity;
import com.eldato.data.DataHelper;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support of the hospital/office/doctor tests: the backend, the app's server settings, the
 * hospital as the hospital chooser stores it, and a few ways to reach a screen's rows.
 */
final class AreaC {

	/** Hospital 2 of the backend's seed: buildings, 12 departments, 13 notices, comments. */
	static final int HOSPITAL = 2;

	private AreaC() {
	}

	/**
	 * Starts the backend, drops what the previous test's application left in static fields, and
	 * lets DataHelper's background work run on the main looper after the current task.
	 */
	static InfoFile_ start() throws Exception {
		Backend.start();
		BackgroundExecutor.setExecutor(new Handler(Looper.getMainLooper())::post);
		set(DataHelper_.class, "instance_", null);
		set(ActivityApp.class, "loginFlag", "");
		set(BaseActivity.class, "app", null);
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		// as FirstChooseHospitalClickListener stores the chosen hospital
		prefs.edit().registHospitalId().put(HOSPITAL).registHospitalName().put("南昌大学第二附属医院")
				.hospitalLatitude().put("28.6600").hospitalLongitude().put("115.9100").cityName().put("南昌市")
				.mainType().put(2).apply();
		return prefs;
	}

	/** Logs the backend's demo user in through DataHelper.login and keeps the flag as the login screen does. */
	static void login() {
		DataHelper helper = DataHelper_.getInstance_(RuntimeEnvironment.getApplication());
		helper.setCallbackHandler(new Handler(Looper.getMainLooper()));
		helper.login("13800000000", "123456");
		Backend.settle(300);
		((ActivityApp) RuntimeEnvironment.getApplication()).setLogined(true);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("nothing started by " + activity.getClass().getSimpleName());
		return intent;
	}

	/** Starts the activity named by an intent another screen started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(c, intent).setup().get();
		Backend.settle(300);
		return next;
	}

	/** The hospital screen's department page. */
	static ExpandableListView departments() {
		HospitalActivity_ hospital = Robolectric.buildActivity(HospitalActivity_.class,
				new Intent().putExtra("currentItem", 2)).setup().get();
		Backend.settle(300);
		return hospital.findViewById(R.id.department_list);
	}

	/** Taps a department group (loading its offices), then one of its offices. */
	static Intent pick(ExpandableListView list, int group, int child) {
		View g = list.getExpandableListAdapter().getGroupView(group, false, null, list);
		list.performItemClick(g, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		Backend.settle(300);
		View c = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		list.performItemClick(c, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		return next((Activity) list.getContext());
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

	/** Scrolls a pull-down list to its last row, which makes it load the next page. */
	static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		Backend.settle(300);
	}

	/** All visible texts of a view and its children, one per line. */
	static String text(View view) {
		StringBuilder all = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			all.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				all.append(text(group.getChildAt(i)));
		}
		return all.toString();
	}

	/** Lets background image loads (a thread pool of the image stand-in) reach the main looper. */
	static void waitImages() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			Backend.settle(10);
		}
	}
}

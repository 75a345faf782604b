package com.eldato.pay;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.ActivityApp;
import com.eldato.activity.BaseActivity;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support of the family/card/pay tests: the backend, the app's server settings as the splash
 * writes them, a login as the backend's demo user on the login screen, and a few steps between
 * screens.
 */
final class AreaB {

	/** Hospital 2 of the backend's seed: 10-digit cards, entered twice. */
	static final int HOSPITAL = 2;

	private AreaB() {
	}

	/**
	 * Starts the backend; DataHelper's background work runs on the main looper after the current
	 * task, so a reply reaches the handler a screen sets in onResume.
	 */
	static InfoFile_ start(boolean login) throws Exception {
		Backend.start();
		Handler main = new Handler(Looper.getMainLooper());
		BackgroundExecutor.setExecutor(main::post);
		set(DataHelper_.class, "instance_", null);
		set(ActivityApp.class, "loginFlag", "");
		set(BaseActivity.class, "app", null);
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		prefs.edit().registHospitalId().put(HOSPITAL).registHospitalName().put("南昌大学第二附属医院").apply();
		if (login) {
			UserLoginActivity_ screen = Robolectric.buildActivity(UserLoginActivity_.class, new Intent()).setup().get();
			((EditText) screen.findViewById(R.id.input_username)).setText("13800000000");
			((EditText) screen.findViewById(R.id.input_password)).setText("123456");
			screen.findViewById(R.id.btn_login).performClick();
			Backend.settle(200);
		}
		return prefs;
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
		Backend.settle(200);
		return next;
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the item of the list dialog shown last whose text contains the given text. */
	static void pick(String item) {
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.popup_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (all(row).contains(item)) {
				list.performItemClick(row, i, i);
				Backend.settle(200);
				return;
			}
		}
		throw new AssertionError(item + " not offered");
	}

	/** Taps the ensure button of the dialog shown last and returns its title. */
	static String confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		String title = ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
		dialog.findViewById(R.id.dialog_btn_ensure).performClick();
		Backend.settle(200);
		return title;
	}

	/** The card list as shown: one line per member ("name relation"), each card indented below. */
	static String cards(ExpandableListView list) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder all = new StringBuilder();
		for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
			all.append(all(adapter.getGroupView(g, false, null, list)).trim().replace('\n', ' ')).append('\n');
			for (int c = 0; c < adapter.getChildrenCount(g); c++)
				all.append("  ").append(all(adapter.getChildView(g, c, false, null, list)).trim().replace('\n', ' ')).append('\n');
		}
		return all.toString();
	}

	/** Taps card c of member g in the card list. */
	static void tapCard(ExpandableListView list, int g, int c) {
		list.expandGroup(g);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
		list.performItemClick(null, flat, 0);
		Backend.settle(200);
	}

	/** All texts shown in a view and its children, one per line. */
	static String all(View view) {
		StringBuilder all = new StringBuilder();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			all.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				all.append(all(group.getChildAt(i)));
		}
		return all.toString();
	}
}

package com.eldato.regist;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.ActivityApp;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.data.DataHelper;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support of the registration/booking/queue tests: the backend, the app's server settings,
 * the hospital choice and a login as the backend's demo user, and a few ways to reach a row.
 */
final class AreaD {

	/** Hospital 2 of the backend's seed has every service on and the demo user's card 501. */
	static final int HOSPITAL = 2;

	private AreaD() {
	}

	/**
	 * Starts the backend and lets DataHelper's background work run on the main looper after the
	 * current task, as a reply arrives after the screen has registered its handler.
	 */
	static InfoFile_ start() throws Exception {
		Backend.start();
		Handler main = new Handler(Looper.getMainLooper());
		BackgroundExecutor.setExecutor(main::post);
		// The singletons keep the first test's application; each test has a new one.
		Field helper = DataHelper_.class.getDeclaredField("instance_");
		helper.setAccessible(true);
		helper.set(null, null);
		Field flag = ActivityApp.class.getDeclaredField("loginFlag");
		flag.setAccessible(true);
		flag.set(null, "");
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		prefs.edit().registHospitalId().put(HOSPITAL).registHospitalName().put("南昌大学第二附属医院").apply();
		// The screens send their first request before they register with DataHelper, so it goes
		// to the server addresses an earlier screen (here: none but this) registered.
		DataHelper_.getInstance_(RuntimeEnvironment.getApplication()).setCallbackHandler(main);
		return prefs;
	}

	/** Logs the demo user in through DataHelper.login, then keeps the flag as the login screen does. */
	static void login() {
		DataHelper helper = DataHelper_.getInstance_(RuntimeEnvironment.getApplication());
		helper.login("13800000000", "123456");
		Backend.settle(100);
		((ActivityApp) RuntimeEnvironment.getApplication()).setLogined(true);
	}

	/** The demo user's own card at hospital 2, as the card list stores it after a tap. */
	static void chooseCard(InfoFile_ prefs) {
		prefs.edit().registCureCard().put("1002013001").registCardId().put(501).registFamilyId().put(0)
				.registFamilyName().put("孙一凡").registFamilyPhone().put("13800000000").apply();
	}

	/**
	 * Opens the registration screen of the common registration at the office in row
	 * {@code office}, through the type and office screens.
	 */
	static ActivityController<PayRegistActivity_> openCommonRegistration(InfoFile_ prefs, int office) throws Exception {
		prefs.edit().mainType().put(2).apply();
		Activity types = Robolectric.buildActivity(RegistActivity_.class).setup().get();
		Backend.settle(200);
		((ViewGroup) types.findViewById(R.id.typeLayout)).getChildAt(0).performClick();
		Activity offices = follow(next(types));
		row(offices.findViewById(R.id.typeListView), office).findViewById(R.id.list_row_button).performClick();
		ActivityController<PayRegistActivity_> pay = Robolectric.buildActivity(PayRegistActivity_.class, next(offices)).setup();
		Backend.settle(200);
		return pay;
	}

	/** Locks that registration and leaves it unpaid (稍后支付). */
	static ActivityController<PayRegistActivity_> lockCommonRegistration(InfoFile_ prefs, int office) throws Exception {
		ActivityController<PayRegistActivity_> pay = openCommonRegistration(prefs, office);
		pay.get().findViewById(R.id.pay_back_button).performClick();
		Backend.settle(5000);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
		Backend.settle(200);
		return pay;
	}

	/** Starts the activity named by an intent another screen started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(c, intent).setup().get();
		Backend.settle(200);
		return next;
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

	/** All texts a view and its visible children show, one per line. */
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

	/** Index of the first data row showing all the given texts, or -1. */
	static int find(ListView list, String... parts) {
		for (int i = 0; i < rows(list); i++) {
			String shown = text(row(list, i));
			boolean all = true;
			for (String part : parts)
				all &= shown.contains(part);
			if (all)
				return i;
		}
		return -1;
	}

	/** Taps the ensure button of the dialog shown last and returns its title. */
	static String confirmDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		String title = ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
		dialog.findViewById(R.id.dialog_btn_ensure).performClick();
		Backend.settle(200);
		return title;
	}

	/** Taps data row i of a list (its item click). */
	static void tapRow(ListView list, int i) {
		int position = i + list.getHeaderViewsCount();
		list.performItemClick(row(list, i), position, list.getAdapter().getItemId(position));
		Backend.settle(200);
	}
}

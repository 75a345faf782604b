package com.eldato.account;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.ActivityApp;
import com.eldato.activity.BaseActivity;
import com.eldato.activity.SendRegisterCodeActivity_;
import com.eldato.activity.UserRegisterActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.Constants;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support of the start and account tests: the backend, a fresh process state, and the
 * steps from one screen to the next.
 */
final class AreaA {

	/** The backend's demo user (stubs/backend/seed.json). */
	static final String USER = "13800000000";
	static final String PASSWORD = "123456";

	/** Screens whose resend countdown (a java.util.Timer thread) may still be running. */
	private static final List<Activity> counting = new ArrayList<Activity>();

	private AreaA() {
	}

	/** Keeps a screen with a resend countdown, so the next test can stop its timer. */
	static <T extends Activity> T counting(T activity) {
		counting.add(activity);
		return activity;
	}

	/**
	 * Stops the countdowns the previous test left, starts the backend, lets DataHelper's
	 * background work run on the main looper after the current task (as a reply arrives after the
	 * screen has registered its handler), and drops what the previous test's application left in
	 * static fields.
	 */
	static InfoFile_ reset() throws Exception {
		for (Activity activity : counting) {
			Field timer = activity.getClass().getSuperclass().getDeclaredField("countdownTimer");
			timer.setAccessible(true);
			if (timer.get(activity) != null) {
				((Timer) timer.get(activity)).cancel();
			}
		}
		counting.clear();
		Backend.start();
		BackgroundExecutor.setExecutor(new Handler(Looper.getMainLooper())::post);
		set(DataHelper_.class, "instance_", null);
		set(ActivityApp.class, "loginFlag", "");
		set(BaseActivity.class, "app", null);
		Constants.LOCAL_VERSION_CODE = "";
		return new InfoFile_(RuntimeEnvironment.getApplication());
	}

	/** As reset, then writes the server addresses as the start screen does. */
	static InfoFile_ start() throws Exception {
		InfoFile_ prefs = reset();
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		return prefs;
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** The intent of the next screen an activity started; fails when it started none. */
	static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("nothing started by " + activity.getClass().getSimpleName());
		return intent;
	}

	/** Starts the screen another screen asked for, and lets its first replies arrive. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(c, intent).setup().get();
		Backend.settle(200);
		return next;
	}

	/** The dialog shown last (ConfirmDialog, ListDialog, LoadingDialog or AlertDialog). */
	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Logs in on the app's login screen as the app's menu entries open it. */
	static UserLoginActivity_ login(String user, String password) {
		UserLoginActivity_ login = Robolectric.buildActivity(UserLoginActivity_.class, new Intent()).setup().get();
		((EditText) login.findViewById(R.id.input_username)).setText(user);
		((EditText) login.findViewById(R.id.input_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		Backend.settle(200);
		return login;
	}

	/** Registers a new user through the app's two registration screens; returns the second. */
	static UserRegisterActivity_ register(String phone, String password) throws Exception {
		SendRegisterCodeActivity_ send = Robolectric.buildActivity(SendRegisterCodeActivity_.class).setup().get();
		((EditText) send.findViewById(R.id.edit_phone)).setText(phone);
		send.findViewById(R.id.button_getcode).performClick();
		Backend.settle(200);
		UserRegisterActivity_ register = counting(AreaA.<UserRegisterActivity_> follow(next(send)));
		((EditText) register.findViewById(R.id.et_password)).setText(password);
		((EditText) register.findViewById(R.id.et_confirm_password)).setText(password);
		((EditText) register.findViewById(R.id.et_verify_code)).setText(Backend.start().lastSmsCode(phone));
		register.findViewById(R.id.btn_confirm).performClick();
		Backend.settle(200);
		return register;
	}
}

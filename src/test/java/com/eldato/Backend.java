package com.eldato;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import org.robolectric.RuntimeEnvironment;

import backend.HospitalBackend;


import com.eldato.activity.ActivityApp;
import com.eldato.activity.BaseActivity;
import com.eldato.activity.PayCountdownOverlay;
import com.eldato.data.Constants;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.push.NetworkReceiver;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support: starts the backend replacement from stubs/ once, on the port the app's
 * configuration names, gives each test a fresh app state, and lets the main looper deliver the
 * replies of the app's background calls.
 */
public final class Backend {

	public static final int PORT = 8765;

	/** The backend's demo user (stubs/backend/seed.json). */
	public static final String USER = "13800000000";
	public static final String PASSWORD = "123456";

	/** Hospital 2 of the seed has every service on; the demo user's own card there. */
	public static final int HOSPITAL = 2;
	public static final String CARD = "1002013001";

	private static HospitalBackend server;

	/** Tests started so far (in this sandbox). */
	private static int tests;

	private Backend() {
	}

	/**
	 * Starts the backend (once per JVM), stops the countdowns the previous test's screens left
	 * running, drops what its application left in static fields, and lets DataHelper's background
	 * work run on the main looper after the current task, so that a reply reaches the handler a
	 * screen registers after sending its request.
	 */
	public static synchronized void start() {
		// Robolectric loads this class once per sandbox (a test class's graphics mode makes its own):
		// the last sandbox to start a server owns the port, an earlier sandbox's server is stopped.
		Object earlier = System.getProperties().get(HospitalBackend.class.getName());
		if (server == null || earlier != server) {
			try {
				if (earlier != null)
					earlier.getClass().getMethod("stop").invoke(earlier);
				server = HospitalBackend.start(PORT);
				System.getProperties().put(HospitalBackend.class.getName(), server);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		try {
			stopCountdowns();
			set(DataHelper_.class, "instance_", null);
			set(ActivityApp.class, "loginFlag", "");
			set(BaseActivity.class, "app", null);
			// Robolectric restarts the main queue's sync barrier tokens at 0 for each test, so a window a
			// previous test left could remove a barrier of this test's screens: each test gets its own range.
			Field token = MessageQueue.class.getDeclaredField("mNextBarrierToken");
			token.setAccessible(true);
			token.set(Looper.getMainLooper().getQueue(), ++tests << 16);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Constants.LOCAL_VERSION_CODE = "";
		BackgroundExecutor.setExecutor(new Handler(Looper.getMainLooper())::post);
	}

	/** Stops the backend, as when the network is down; the next start() starts a new one. */
	public static synchronized void stop() {
		server.stop();
		System.getProperties().remove(HospitalBackend.class.getName());
		server = null;
	}

	/** The running backend, to read or change its state. */
	public static HospitalBackend server() {
		return server;
	}

	/** A field of the backend replacement's store (package-private there). */
	public static Object store(String name) throws ReflectiveOperationException {
		Object store = get(HospitalBackend.class, server, "store");
		return get(store.getClass(), store, name);
	}

	/**
	 * As start, then leaves the app as its start and hospital screens do: the server addresses
	 * written, DataHelper reading them (a screen may send before it registers its handler), and
	 * hospital 2 chosen. Returns the app's preferences.
	 */
	public static InfoFile_ startApp() {
		start();
		NetworkReceiver.getInstance(RuntimeEnvironment.getApplication()).initServer(NetworkReceiver.ServerType.dianXin);
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		prefs.edit().registHospitalId().put(HOSPITAL).registHospitalName().put("南昌大学第二附属医院").apply();
		DataHelper_.getInstance_(RuntimeEnvironment.getApplication()).setCallbackHandler(new Handler(Looper.getMainLooper()));
		return prefs;
	}

	/** Runs everything the main looper has due now, then what comes due within the given time. */
	public static void settle(long millis) {
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Cancels the Timers (resend and payment countdowns) of the screens the previous test opened. */
	private static void stopCountdowns() throws ReflectiveOperationException {
		Object app = get(BaseActivity.class, null, "app");
		if (app != null) {
			for (Object screen : (List<?>) get(ActivityApp.class, app, "activities")) {
				for (Field field : screen.getClass().getSuperclass().getDeclaredFields()) {
					field.setAccessible(true);
					if (field.getType() == Timer.class && field.get(screen) != null)
						((Timer) field.get(screen)).cancel();
				}
			}
		}
		Object overlay = get(PayCountdownOverlay.class, null, "instance");
		if (overlay != null) {
			((Timer) get(PayCountdownOverlay.class, overlay, "timer")).cancel();
			set(PayCountdownOverlay.class, "instance", null);
		}
	}

	/** A field of class c (private ones too) of an owner, or a static one for a null owner. */
	public static Object get(Class<?> c, Object owner, String name) throws ReflectiveOperationException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}
}

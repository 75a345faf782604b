package com.eldato;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import backend.HospitalBackend;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Test support: starts the backend replacement from stubs/ once, on the port the app's
 * configuration names, and runs the app's background calls in line so that a test can
 * drive a screen and then let the main looper deliver the replies.
 */
public final class Backend {

	public static final int PORT = 8765;

	private static HospitalBackend server;

	private Backend() {
	}

	/** Starts the backend (once per JVM) and makes DataHelper's background work synchronous. */
	public static synchronized HospitalBackend start() {
		if (server == null) {
			try {
				// Robolectric loads this class once per sandbox: stop the server an earlier sandbox started.
				Object earlier = System.getProperties().get(HospitalBackend.class.getName());
				if (earlier != null)
					earlier.getClass().getMethod("stop").invoke(earlier);
				server = HospitalBackend.start(PORT);
				System.getProperties().put(HospitalBackend.class.getName(), server);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		BackgroundExecutor.setExecutor(Runnable::run);
		return server;
	}

	/** Runs everything the main looper has due now, then what comes due within the given time. */
	public static void settle(long millis) {
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}
}

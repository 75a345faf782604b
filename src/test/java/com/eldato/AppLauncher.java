package com.eldato;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * The start command (see README): starts the backend replacement and launches the manifest's
 * launcher activity under Robolectric the way Android would, lets each screen run, and prints
 * what it shows and which screen it opens next. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Backend.start();
		System.out.println("backend on http://127.0.0.1:" + Backend.PORT + "/");
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (int screens = 0; intent != null && screens < 10; screens++) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			// lets the screen run for three seconds, real and looper time alike (some steps wait on threads)
			for (int i = 0; i < 30; i++) {
				Thread.sleep(100);
				Backend.settle(100);
			}
			System.out.println("== " + screen.getSimpleName() + " shows: " + shown(activity.getWindow().getDecorView()));
			Dialog dialog = Screens.dialog();
			if (dialog != null && dialog.isShowing())
				System.out.println("   dialog: " + shown(dialog.getWindow().getDecorView()));
			intent = shadowOf(activity).getNextStartedActivity();
			System.out.println("   opens next: " + (intent == null ? "nothing (waits for the user)" : intent.getComponent().getClassName()));
		}
	}

	/** The texts a window shows, empty ones left out, on one line. */
	private static String shown(View decorView) {
		return "[" + Screens.text(decorView).trim().replaceAll("\n+", ", ") + "]";
	}
}

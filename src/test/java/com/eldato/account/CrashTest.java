/*
 * Checks the uncaught-exception handler installed when the app starts. Calling it directly with an
 * exception must write exactly one report under eldato/crash on external storage, holding the
 * exception message, and must start the loading screen again.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.eldato.Backend;
import com.eldato.activity.LoadingActivity_;

/** The crash handler the application installs: report file, error log, restart. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

	@Test
	public void uncaughtExceptionIsReportedAndTheAppRestarts() throws Exception {
		Backend.startApp();
		// Storage is marked mounted before the crash so the handler has a place to write the
		// report file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom"));
		File[] logs = new File(Environment.getExternalStorageDirectory(), "eldato/crash").listFiles();
		assertEquals(1, logs.length);
		assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("boom"));
		assertEquals(LoadingActivity_.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Runs the start-up flow from the splash screen, with an InfoFile_ built on the application so
 * each test starts from the stored values it writes itself. launch builds the splash activity,
 * sleeps past its one-second delay and lets the backend settle, after which the first step is on
 * screen. That step is the agreement dialog, an update or no-network dialog, or the next screen.
 * The first test walks through a whole first launch, then launches again to check that the saved
 * choices lead straight home.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.ChooseCityActivity_;
import com.eldato.activity.FirstChooseHospitalActivity_;
import com.eldato.activity.LoadingActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.WelcomeActivity_;
import com.eldato.data.InfoFile_;

/** The start: splash, agreement, update check, welcome, city, hospital, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		// Only Backend.start is called here and the prefs object is made in this method, so each
		// test writes the stored values it needs itself.
		Backend.start();
		prefs = new InfoFile_(RuntimeEnvironment.getApplication());
	}

	/** Runs the splash until its one-second delay has posted and the first step is shown. */
	private LoadingActivity_ launch() throws InterruptedException {
		LoadingActivity_ loading = Robolectric.buildActivity(LoadingActivity_.class).setup().get();
		// Sleeps 1300 ms, 300 past the splash's one-second delay, so the delayed step has posted
		// before settling.
		Thread.sleep(1300);
		Backend.settle(200);
		return loading;
	}

	@Test
	public void firstLaunchGoesThroughAgreementWelcomeCityAndHospitalSecondGoesHome() throws Exception {
		LoadingActivity_ loading = launch();
		AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) agreement.findViewById(R.id.dialog_agreement_checkbox)).setChecked(true);
		agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(200);
		assertTrue(prefs.isAgree().get());
		WelcomeActivity_ welcome = Screens.follow(Screens.next(loading));
		welcome.findViewById(R.id.btn_start).performClick();

		ChooseCityActivity_ city = Screens.follow(Screens.next(welcome));
		ListView cities = city.findViewById(R.id.lv_city);
		// Tapping the first city saves its name and opens the hospital choice.
		assertEquals("南昌市", ((TextView) Screens.row(cities, 0).findViewById(R.id.textLabel)).getText().toString());
		Screens.tapRow(cities, 0);
		assertEquals("南昌市", prefs.cityName().get());

		FirstChooseHospitalActivity_ hospital = Screens.follow(Screens.next(city));
		TextView name = hospital.findViewById(R.id.hospital_name);
		assertEquals("南昌大学第一附属医院", name.getText().toString());
		hospital.findViewById(R.id.reserve_button).performClick();
		// Reserving stores the shown hospital's id 1 and opens home with that hospital as title,
		// still logged out.
		assertEquals(1, prefs.registHospitalId().get());

		MainActivity_ main = Screens.follow(Screens.next(hospital));
		assertEquals("南昌大学第一附属医院", ((TextView) main.findViewById(R.id.titleView)).getText().toString());
		assertEquals("当前尚未登录", ((TextView) main.findViewById(R.id.patientNameView)).getText().toString());

		// second launch: no agreement, welcome, city or hospital
		LoadingActivity_ again = launch();
		// The relaunch reads the agreement, welcome and hospital values saved above, so the splash
		// starts home directly.
		assertEquals(MainActivity_.class.getName(), Screens.next(again).getComponent().getClassName());
	}

	@Test
	public void refusingTheAgreementClosesTheAppWithoutServices() throws Exception {
		LoadingActivity_ loading = launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(0);
		assertFalse(prefs.isAgree().get());
		assertTrue(loading.isFinishing());
		// The service address stays empty because refusing ends start-up.
		assertEquals("", prefs.urlCenterWs().get());
	}

	@Test
	public void cancellingAForcedUpdateClosesTheApp() throws Exception {
		prefs.edit().isAgree().put(true).apply();
		// older than the backend's lowest supported version
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.8";
		LoadingActivity_ loading = launch();
		assertEquals("关闭", ((TextView) Screens.dialog().findViewById(R.id.dialog_btn_cancel)).getText().toString());
		Screens.dialog().findViewById(R.id.dialog_btn_cancel).performClick();
		assertTrue(loading.isFinishing());
		// Closing the dialog finishes the splash without starting any other screen.
		assertNull(shadowOf(loading).getNextStartedActivity());
	}

	@Test
	public void withoutNetworkOffersTheNetworkSettings() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the splash show the no-network dialog instead of going on.
		shadowOf(cm).setActiveNetworkInfo(null);
		launch();
		assertEquals("当前无可用网络", ((TextView) Screens.dialog().findViewById(R.id.dialog_title)).getText().toString());
	}

	@Test
	public void autoLoginAtStartLogsTheStoredUserIn() throws Exception {
		// Each stored value skips one start-up step: agreement given, update reminders off,
		// welcome seen for version 1.0 and hospital 2 chosen; with auto-login and stored
		// credentials the splash logs in before opening home.
		prefs.edit().isAgree().put(true).updateChoice().put(1).welcomeCode().put("1.0").registHospitalId().put(2)
				.isAutoLogin().put(true).infoUsername().put(Backend.USER).infoPassword().put(Backend.PASSWORD).apply();
		LoadingActivity_ loading = launch();
		assertEquals(MainActivity_.class.getName(), Screens.next(loading).getComponent().getClassName());
		assertTrue(prefs.isLogined().get());
		assertEquals("孙一凡", prefs.infoRealName().get());
	}
}

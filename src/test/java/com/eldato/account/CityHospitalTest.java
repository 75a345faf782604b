/*
 * Covers choosing a city, either from a location fed in through a system property or from prefs
 * set by hand, and choosing a hospital. Each test checks the ids and names written to InfoFile_
 * and the screens each choice starts. setUp starts the app for every test, and tearDown clears the
 * location property so it cannot carry over into later tests.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.ChooseCityActivity_;
import com.eldato.activity.ChooseHospitalActivity_;
import com.eldato.activity.FirstChooseHospitalActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.SendRegisterCodeActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.InfoFile_;

/** Choosing the city (list or location) and the hospital. */
@RunWith(RobolectricTestRunner.class)
public class CityHospitalTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Backend.startApp();
	}

	@After
	public void tearDown() {
		System.clearProperty("baidu.location");
	}

	@Test
	public void cityByLocationOpensItsHospitals() throws Exception {
		// The property holds latitude, longitude and city name separated by commas; the city
		// screen shows the name, and the header click resolves it to city id 3.
		System.setProperty("baidu.location", "28.68,115.89,九江市");
		ChooseCityActivity_ city = Screens.open(ChooseCityActivity_.class, new Intent());
		assertEquals("九江市", ((TextView) city.findViewById(R.id.tv_currentCity)).getText().toString());
		city.findViewById(R.id.ll_header).performClick();
		Backend.settle(200);
		assertEquals(3, prefs.cityId().get());
		FirstChooseHospitalActivity_ hospital = Screens.follow(Screens.next(city));
		assertTrue(((TextView) hospital.findViewById(R.id.hospital_name)).getText().toString().startsWith("九江"));
	}

	@Test
	public void hospitalPagerPagesAndRoutesItsButtons() throws Exception {
		// City 2 is stored directly so the hospital pager opens for that city without going
		// through the city screen.
		prefs.edit().cityId().put(2).cityName().put("南昌市").apply();
		FirstChooseHospitalActivity_ hospital = Screens.open(FirstChooseHospitalActivity_.class, new Intent());
		assertEquals("南昌市", ((TextView) hospital.findViewById(R.id.city_button)).getText().toString());
		ViewPager pager = hospital.findViewById(R.id.content_pager);
		assertTrue(pager.getAdapter().getCount() > 1);
		// Waits for the images so the first page's background has been set before it is checked.
		Screens.waitImages();
		assertTrue(pager.getChildAt(0).findViewById(R.id.main_layout).getBackground() instanceof BitmapDrawable);
		// search and back buttons move the pager one page each way, from page 0 to 1 and back to
		// 0.
		hospital.findViewById(R.id.search_button).performClick();
		assertEquals(1, pager.getCurrentItem());
		hospital.findViewById(R.id.back_button).performClick();
		assertEquals(0, pager.getCurrentItem());

		Screens.assertOpens(hospital, new Object[][] { { R.id.inspection_button, UserLoginActivity_.class },
				{ R.id.register_button, SendRegisterCodeActivity_.class }, { R.id.city_button, ChooseCityActivity_.class },
				{ R.id.reserve_button, MainActivity_.class } });
		// The buttons also store the shown hospital, the first of city 2, as the registration
		// hospital.
		assertEquals("南昌大学第一附属医院", prefs.registHospitalName().get());
	}

	@Test
	public void hospitalForANewCardIsReturnedToTheCaller() throws Exception {
		// With addCureCard set, tapping a hospital finishes the chooser and hands back its name
		// and id instead of opening another screen.
		Intent intent = new Intent().putExtra("addCureCard", true);
		ChooseHospitalActivity_ choose = Screens.open(ChooseHospitalActivity_.class, intent);
		Screens.tapRow((ListView) choose.findViewById(R.id.lv_hospital), 0);
		assertTrue(choose.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
		Intent result = Shadows.shadowOf(choose).getResultIntent();
		assertEquals("南昌大学第一附属医院", result.getStringExtra("hospitalName"));
		assertEquals(1, result.getIntExtra("hospitalId", 0));
	}
}

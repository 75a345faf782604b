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
import org.robolectric.Robolectric;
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
		System.setProperty("baidu.location", "28.68,115.89,九江市");
		ChooseCityActivity_ city = Robolectric.buildActivity(ChooseCityActivity_.class).setup().get();
		Backend.settle(200);
		assertEquals("九江市", ((TextView) city.findViewById(R.id.tv_currentCity)).getText().toString());
		city.findViewById(R.id.ll_header).performClick();
		Backend.settle(200);
		assertEquals(3, prefs.cityId().get());
		FirstChooseHospitalActivity_ hospital = Screens.follow(Screens.next(city));
		assertTrue(((TextView) hospital.findViewById(R.id.hospital_name)).getText().toString().startsWith("九江"));
	}

	@Test
	public void hospitalPagerPagesAndRoutesItsButtons() throws Exception {
		prefs.edit().cityId().put(2).cityName().put("南昌市").apply();
		FirstChooseHospitalActivity_ hospital = Robolectric.buildActivity(FirstChooseHospitalActivity_.class).setup().get();
		Backend.settle(200);
		assertEquals("南昌市", ((TextView) hospital.findViewById(R.id.city_button)).getText().toString());
		ViewPager pager = hospital.findViewById(R.id.content_pager);
		assertTrue(pager.getAdapter().getCount() > 1);
		Screens.waitImages();
		assertTrue(pager.getChildAt(0).findViewById(R.id.main_layout).getBackground() instanceof BitmapDrawable);
		hospital.findViewById(R.id.search_button).performClick();
		assertEquals(1, pager.getCurrentItem());
		hospital.findViewById(R.id.back_button).performClick();
		assertEquals(0, pager.getCurrentItem());

		assertEquals(UserLoginActivity_.class.getName(), started(hospital, R.id.inspection_button));
		assertEquals(SendRegisterCodeActivity_.class.getName(), started(hospital, R.id.register_button));
		assertEquals(ChooseCityActivity_.class.getName(), started(hospital, R.id.city_button));
		assertEquals(MainActivity_.class.getName(), started(hospital, R.id.reserve_button));
		assertEquals("南昌大学第一附属医院", prefs.registHospitalName().get());
	}

	private static String started(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return Screens.next(activity).getComponent().getClassName();
	}

	@Test
	public void hospitalForANewCardIsReturnedToTheCaller() throws Exception {
		Intent intent = new Intent().putExtra("addCureCard", true);
		ChooseHospitalActivity_ choose = Robolectric.buildActivity(ChooseHospitalActivity_.class, intent).setup().get();
		Backend.settle(200);
		ListView list = choose.findViewById(R.id.lv_hospital);
		int first = list.getHeaderViewsCount();
		list.performItemClick(null, first, 0);
		assertTrue(choose.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
		Intent result = Shadows.shadowOf(choose).getResultIntent();
		assertEquals("南昌大学第一附属医院", result.getStringExtra("hospitalName"));
		assertEquals(1, result.getIntExtra("hospitalId", 0));
	}
}

/*
 * Checks HospitalActivity_, opened either from the main menu or directly with a "currentItem"
 * extra that picks the ViewPager page to show. The details test reads the hospital's fields and
 * the phone rows, whose buttons start a dial intent. It also follows the website row to a view of
 * the site and checks the sections that fold. The pager test shows that a tab moves the pager, and
 * that a neighbouring page exists but gets no adapter until it is shown. The announcements test
 * pages the notice list and flips between the list and a single notice.
 */
package com.eldato.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.MainActivity_;

/** The hospital screen (医院信息): details page, tabs and swiping, announcements. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

	@Before
	public void setUp() throws Exception {
		AreaC.start();
	}

	@Test
	public void detailsShowTheHospitalDialItsPhoneAndOpenItsSite() throws Exception {
		// menuLayout5 on the main screen starts the hospital screen; Screens.follow opens the
		// intent it left.
		MainActivity_ main = Screens.open(MainActivity_.class, new Intent());
		main.findViewById(R.id.menuLayout5).performClick();
		HospitalActivity_ hospital = Screens.follow(Screens.next(main));
		// The header background is a BitmapDrawable only once its image has loaded, so images are
		// waited for before any assertion.
		Screens.waitImages();
		assertEquals("南昌大学第二附属医院", Screens.text(hospital, R.id.hospitalEdit));
		assertEquals("三级甲等", Screens.text(hospital, R.id.levelText));
		assertEquals("南昌市民德路1号", Screens.text(hospital, R.id.addressText));
		assertEquals("3路、12路公交车民德站", Screens.text(hospital, R.id.busText));
		assertTrue(hospital.findViewById(R.id.headerLayout).getBackground() instanceof BitmapDrawable);

		ViewGroup phones = hospital.findViewById(R.id.phoneContainer);
		// Two phone rows are expected. Each row's button dials the number shown after the colon,
		// giving ACTION_DIAL with "tel:" plus that number.
		assertEquals(2, phones.getChildCount());
		assertEquals("总机:0791-86300002", Screens.text(phones.getChildAt(0).findViewById(R.id.phoneNameTextView)).trim());
		phones.getChildAt(0).findViewById(R.id.phoneNumberButton).performClick();
		Intent dial = Screens.next(hospital);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0791-86300002", dial.getDataString());
		((ViewGroup) hospital.findViewById(R.id.websiteContainer)).getChildAt(0).findViewById(R.id.websiteTextView)
				.performClick();
		assertEquals("http://www.hospital2.example.cn", Screens.next(hospital).getDataString());

		// sections fold open and closed
		View address = hospital.findViewById(R.id.addressLayout);
		// The section button toggles: the first click shows the address section, the second hides
		// it again.
		hospital.findViewById(R.id.addressButton).performClick();
		assertEquals(View.VISIBLE, address.getVisibility());
		hospital.findViewById(R.id.addressButton).performClick();
		assertEquals(View.GONE, address.getVisibility());
	}

	@Test
	public void tabsAndSwipesSwitchPagesAndOnlyTheShownPageLoads() throws Exception {
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 0));
		ViewPager pager = hospital.findViewById(R.id.content_pager);
		hospital.findViewById(R.id.tab_register).performClick();
		Backend.settle(300);
		// The register tab maps to pager index 2, where the department list shows 10 groups.
		assertEquals(2, pager.getCurrentItem());
		ExpandableListView departments = hospital.findViewById(R.id.department_list);
		assertEquals(10, departments.getExpandableListAdapter().getGroupCount());
		// the next page is built beside it but waits until it is shown
		ListView notices = hospital.findViewById(R.id.listView);
		// Page 3 already exists beside page 2, but its list has no adapter because nothing loads
		// before the page is shown.
		assertNull(notices.getAdapter());

		pager.setCurrentItem(3);
		Backend.settle(300);
		// Moving to page 3 triggers its first load, which fills one page of 10 notices.
		assertEquals(10, Screens.rows(notices));
		// The title bar's back button starts MainActivity_ and finishes the hospital screen.
		hospital.findViewById(R.id.titlebar_back_btn).performClick();
		assertEquals(MainActivity_.class.getName(), Screens.next(hospital).getComponent().getClassName());
		assertTrue(hospital.isFinishing());
	}

	@Test
	public void announcementsPageToTheLastAndShowOneNotice() throws Exception {
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 3));
		ListView notices = hospital.findViewById(R.id.listView);
		assertEquals(10, Screens.rows(notices));
		AreaC.scrollToEnd(notices);
		// 10 plus 3: the second page held only 3 rows, fewer than 10, so the list treats itself as
		// complete.
		assertEquals(13, Screens.rows(notices));
		// the last page was short: no further request
		AreaC.scrollToEnd(notices);
		assertEquals(13, Screens.rows(notices));

		ViewAnimator flipper = hospital.findViewById(R.id.flipper);
		Screens.tapRow(notices, 0);
		// Tapping a notice switches the ViewAnimator to child 1, whose text begins with that
		// notice's title; moreButton goes back to child 0.
		assertEquals(1, flipper.getDisplayedChild());
		assertTrue(Screens.text(flipper).startsWith("端午节门诊安排\n"));
		hospital.findViewById(R.id.moreButton).performClick();
		assertEquals(0, flipper.getDisplayedChild());
	}
}

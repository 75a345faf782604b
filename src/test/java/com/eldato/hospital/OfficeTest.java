/*
 * Covers the department list and the screens it leads to. AreaC.pick taps a department row and
 * returns the intent that was started; the chosen office id is then found in the InfoFile_
 * preferences. The mainType preference decides whether that intent targets the office screen or
 * the queue screen. The tests check the office's introduction, doctor and evaluation tabs, the
 * doctor screen, and OfficeIntroduceOrEvaluteActivity_ opened on a requested tab.
 */
package com.eldato.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.DoctorActivity_;
import com.eldato.activity.OfficeActivity_;
import com.eldato.activity.OfficeIntroduceOrEvaluteActivity_;
import com.eldato.activity.QueueActivity_;
import com.eldato.data.InfoFile_;

/** Departments, the office screens and the doctor screen. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

	/**
	 * Preferences returned by AreaC.start; the tests read from them the office and doctor ids that
	 * the screens store.
	 */
	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = AreaC.start();
	}

	@Test
	public void anOfficeShowsItsIntroductionDoctorsAndEvaluations() throws Exception {
		OfficeActivity_ office = Screens.follow(AreaC.pick(AreaC.departments(), 0, 0));
		// Group 0, child 0 stores office id 2101.
		assertEquals(2101, prefs.registOfficeId().get());
		assertEquals("心血管内科", ((TextView) office.findViewById(R.id.titleView)).getText().toString());
		assertEquals("心血管内科现有床位60张，年门诊量10万余人次。",
				((TextView) office.findViewById(R.id.officeIntroduction)).getText().toString().trim());

		ViewPager pager = office.findViewById(R.id.viewPager);
		office.findViewById(R.id.tabView_2).performClick();
		Backend.settle(300);
		assertEquals(1, pager.getCurrentItem());
		ListView doctors = office.findViewById(R.id.doctor_list);
		// The first page shows 8 doctors; scrolling to the end adds the last 2, making 10.
		assertEquals(8, Screens.rows(doctors));
		AreaC.scrollToEnd(doctors);
		assertEquals(10, Screens.rows(doctors));

		office.findViewById(R.id.tabView_3).performClick();
		Backend.settle(300);
		assertEquals(3, Screens.rows((ListView) office.findViewById(R.id.evaluate_list)));

		office.findViewById(R.id.tabView_2).performClick();
		// The test switches back to the doctor tab before tapping, so the doctor list is the page
		// on screen.
		Screens.tapRow(doctors, 0);
		Intent doctor = Screens.next(office);
		assertEquals(DoctorActivity_.class.getName(), doctor.getComponent().getClassName());
		// Tapping the first doctor stores doctor id 81 and starts DoctorActivity_.
		assertEquals(81, prefs.registDoctorId().get());
		office.findViewById(R.id.backButton).performClick();
		assertTrue(office.isFinishing());
	}

	@Test
	public void aDoctorShowsDetailsAndEvaluations() throws Exception {
		OfficeActivity_ office = Screens.follow(AreaC.pick(AreaC.departments(), 2, 0));
		office.findViewById(R.id.tabView_2).performClick();
		Backend.settle(300);
		Screens.tapRow((ListView) office.findViewById(R.id.doctor_list), 0);
		DoctorActivity_ doctor = Screens.follow(Screens.next(office));
		// The details page's text begins with the doctor's name, title and department, one per
		// line.
		String details = Screens.text(doctor.findViewById(R.id.viewPager));
		assertTrue(details, details.startsWith("何静仪\n副主任医师\n耳鼻喉科\n"));

		// On the doctor screen the schedule tab holds the evaluation list; the title shows the
		// doctor's name.
		doctor.findViewById(R.id.scheduleTabView).performClick();
		Backend.settle(300);
		assertEquals("何静仪", ((TextView) doctor.findViewById(R.id.titleView)).getText().toString());
		ListView evaluations = doctor.findViewById(R.id.list);
		assertEquals(10, Screens.rows(evaluations));
		AreaC.scrollToEnd(evaluations);
		// A first page of 10 plus 2 more gives 12.
		assertEquals(12, Screens.rows(evaluations));
	}

	@Test
	public void departmentsPageToTheLastAndQueueModeOpensTheQueue() throws Exception {
		ExpandableListView list = AreaC.departments();
		// Scrolling adds the remaining department groups up to 12; a second scroll adds none.
		AreaC.scrollToEnd(list);
		assertEquals(12, list.getExpandableListAdapter().getGroupCount());
		AreaC.scrollToEnd(list);
		assertEquals(12, list.getExpandableListAdapter().getGroupCount());

		// from the queue menu (mainType 3) an office opens its queue
		prefs.edit().mainType().put(3).apply();
		// Group 0, child 1 is office 2102.
		Intent next = AreaC.pick(list, 0, 1);
		assertEquals(QueueActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(2102, prefs.registOfficeId().get());
		QueueActivity_ queue = Screens.follow(next);
		assertEquals("消化内科", Screens.text(queue, R.id.titleText));
		String row = Screens.text(Screens.row((ListView) queue.findViewById(R.id.queueListView), 0));
		assertTrue(row, row.contains("消化内科诊室"));
	}

	@Test
	public void officeIntroduceOrEvaluteOpensTheAskedTab() throws Exception {
		// as the registration screens open it: the office and the tab to show
		Intent asked = new Intent(AreaC.pick(AreaC.departments(), 0, 0))
				.setClass(RuntimeEnvironment.getApplication(), OfficeIntroduceOrEvaluteActivity_.class).putExtra("currentItem", 1);
		// The intent above copies the extras of the office intent returned by pick, moves it to
		// OfficeIntroduceOrEvaluteActivity_ and asks for page 1, the evaluation tab with its 3
		// rows.
		OfficeIntroduceOrEvaluteActivity_ office = Screens.follow(asked);
		ViewPager pager = office.findViewById(R.id.viewPager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, Screens.rows((ListView) office.findViewById(R.id.evaluate_list)));
		// tabView_1 goes back to the introduction page, which holds the officeSpecial text.
		office.findViewById(R.id.tabView_1).performClick();
		Backend.settle(300);
		assertEquals("心血管内科常见病、多发病及疑难危重症的诊治。",
				((TextView) office.findViewById(R.id.officeSpecial)).getText().toString().trim());
	}
}

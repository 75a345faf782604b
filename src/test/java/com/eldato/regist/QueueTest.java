/*
 * Checks the queue screens by matching row text against a waiting-count and called-number pattern.
 * One test sets the queue type, opens the doctor queues and reads the first doctor row of the
 * first office. The other switches the city, picks a queue-only hospital on the chooser and
 * follows the home screen's queue entry to the office queues.
 */
package com.eldato.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.CommonQueueActivity_;
import com.eldato.activity.DoctorQueueActivity_;
import com.eldato.activity.FirstChooseHospitalActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.data.InfoFile_;

/** Queueing (排队): the overview by doctor; the home entry of a hospital with queueing only. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Backend.startApp();
	}

	@Test
	public void doctorQueuesShowEachDoctorsLine() throws Exception {
		// as the main screen's queue entry writes it
		prefs.edit().mainType().put(3).apply();
		// With mainType 3 the type chooser's button at index 1 opens the doctor queue screen, as
		// the returned type shows.
		DoctorQueueActivity_ queues = Screens.chooseType(1);
		ExpandableListView list = queues.findViewById(R.id.lv_doctor_order);
		assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);
		list.expandGroup(0);
		Backend.settle(200);
		assertTrue(list.getExpandableListAdapter().getChildrenCount(0) > 0);
		String row = Screens.text(list.getExpandableListAdapter().getChildView(0, 0, false, null, list));
		// (?s) lets .* match across line breaks, since the row's text can span several lines; the
		// rest requires a waiting count and the number currently called.
		assertTrue(row, row.matches("(?s).*有\\d+人在等待，当前叫到\\d+号.*"));
	}

	@Test
	public void homeOfAQueueOnlyHospitalOffersTheQueueWhichOpensItsOfficeQueues() throws Exception {
		// 江西省人民医院 (4th of 南昌市) has the queue service and no registration
		prefs.edit().cityId().put(2).cityName().put("南昌市").apply();
		FirstChooseHospitalActivity_ hospitals = Screens.open(FirstChooseHospitalActivity_.class, new Intent());
		// Three taps, starting from the first hospital, reach the fourth hospital named above; the
		// reserve button then confirms that choice.
		for (int i = 0; i < 3; i++)
			hospitals.findViewById(R.id.search_button).performClick();
		hospitals.findViewById(R.id.reserve_button).performClick();
		MainActivity_ main = Screens.follow(Screens.next(hospitals));
		// A hospital that has queueing but no registration labels its home status view with the
		// queue service.
		assertEquals("门诊排队", Screens.text(main, R.id.queueStatusView));
		main.findViewById(R.id.menuLayout2).performClick();
		RegistActivity_ queueTypes = Screens.follow(Screens.next(main));
		// Index 0 is the ordinary queue type, whose screen lists one queue per office; the first
		// row must be the general clinic.
		CommonQueueActivity_ queues = Screens.chooseType(queueTypes, 0);
		String row = Screens.text(Screens.row((ListView) queues.findViewById(R.id.typeListView), 0));
		assertTrue(row, row.matches("(?s).*全科门诊.*有\\d+人在等待，当前叫到\\d+号.*"));
	}
}

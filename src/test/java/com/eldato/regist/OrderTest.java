/*
 * Walks the booking screens in Robolectric, with each test starting from a logged-in state whose
 * preferences are set as the main screen would set them. The first test books an ordinary
 * appointment through the office, date, time and confirm screens. It then finds that booking in
 * the records by the office, date and time range read back from the preferences, and cancels it
 * there. The second test takes the expert path with a date filter and stops at the intent the
 * office screen starts, checking what it stored.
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
import com.eldato.activity.ChooseOrderDateActivity_;
import com.eldato.activity.ChooseOrderTimeActivity_;
import com.eldato.activity.CommonOrderActivity_;
import com.eldato.activity.DoctorOrderActivity_;
import com.eldato.activity.OrderRecordActivity_;
import com.eldato.activity.PayOrderActivity_;
import com.eldato.data.InfoFile_;

/** Booking (预约): type, office, date, time, confirm, then the booking records. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * Preferences handle from the setup; the tests seed values into it and read back what the
	 * screens wrote.
	 */
	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startWithOwnCard();
		// as the main screen's booking entry writes them
		prefs.edit().mainType().put(1).registType().put(2).apply();
	}

	/**
	 * Full ordinary booking: each list must have at least one row, and each screen is entered by
	 * following the intent its predecessor started.
	 */
	@Test
	public void bookingThroughDateAndTimeShowsInRecordsAndCanBeCancelled() throws Exception {
		CommonOrderActivity_ offices = Screens.chooseType(0);
		ListView officeList = offices.findViewById(R.id.orderListView);
		assertTrue(Screens.rows(officeList) > 0);
		Screens.row(officeList, 0).findViewById(R.id.list_row_button).performClick();

		ChooseOrderDateActivity_ dates = Screens.follow(Screens.next(offices));
		ListView dateList = dates.findViewById(R.id.lv_orderDate);
		assertTrue(Screens.rows(dateList) > 0);
		// the last date: a booking within 24 hours can't be cancelled
		Screens.tapRow(dateList, Screens.rows(dateList) - 1);

		ChooseOrderTimeActivity_ times = Screens.follow(Screens.next(dates));
		ListView timeList = times.findViewById(R.id.orderTimeView);
		assertTrue(Screens.rows(timeList) > 0);
		Screens.tapRow(timeList, 0);

		PayOrderActivity_ confirm = Screens.follow(Screens.next(times));
		confirm.findViewById(R.id.pay_back_button).performClick();
		// The confirmation dialog is read only after waiting for the backend's reply; the cancel
		// below waits the same way.
		Backend.settle(8000);
		assertEquals("恭喜您，预约成功！", Screens.confirm());

		String office = prefs.registOfficeName().get();
		// Rebuilds the time text a record row shows: the first ten characters of the stored date,
		// a tab and a space, then the stored time range.
		String when = prefs.registDate().get().substring(0, 10) + "\t " + prefs.registTimeRange().get();
		OrderRecordActivity_ records = Screens.open(OrderRecordActivity_.class, new Intent());
		ListView recordList = records.findViewById(R.id.listView);
		int booked = Screens.find(recordList, office, when, "已预约");
		// The message argument prints the whole list's text when no booked row matches.
		assertTrue(Screens.text(recordList), booked >= 0);

		Screens.row(recordList, booked).findViewById(R.id.order_btn_cancel).performClick();
		Screens.confirm();
		Backend.settle(8000);
		// After the cancel no row matches as booked, but a row with the same office and time
		// remains, so cancelling changes the record's status and keeps the record.
		assertEquals(-1, Screens.find(recordList, office, when, "已预约"));
		assertTrue(Screens.find(recordList, office, when) >= 0);
	}

	@Test
	public void expertBookingFilteredByDateGoesStraightToTheTimes() throws Exception {
		DoctorOrderActivity_ offices = Screens.chooseType(1);

		offices.findViewById(R.id.img_popup_get_filter).performClick();
		Backend.settle(200);
		ListView dates = Screens.popup().findViewById(R.id.lv_select_condition);
		assertEquals("全部日期", Screens.text(dates.getAdapter().getView(0, null, dates)).trim());
		// Position 0 is the all-dates entry checked above, so position 1 picks the first real
		// date.
		dates.performItemClick(null, 1, 1);
		Backend.settle(200);

		ExpandableListView list = offices.findViewById(R.id.lv_doctor_order);
		assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);
		list.expandGroup(0);
		Backend.settle(200);
		assertTrue(list.getExpandableListAdapter().getChildrenCount(0) > 0);
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
				.findViewById(R.id.btn_single_department_doctor_order).performClick();

		Intent next = Screens.next(offices);
		// Because a date is already chosen, the doctor button leads straight to the time screen,
		// and the doctor id and a date starting with a yyyy-MM-dd prefix are already stored.
		assertEquals(ChooseOrderTimeActivity_.class.getName(), next.getComponent().getClassName());
		assertTrue(prefs.registDoctorId().get() > 0);
		assertTrue(prefs.registDate().get().matches("\\d{4}-\\d{2}-\\d{2}.*"));
	}
}

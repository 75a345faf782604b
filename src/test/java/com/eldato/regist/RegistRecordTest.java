/*
 * Exercises the registration records screen opened from the user centre. One test locks an unpaid
 * ordinary registration and finds its row by the stored office name and the unpaid status. It
 * checks that paying hands off to the pay screen with isFromRecord set, cancels the row so it
 * turns invalid, and deletes it with a long press. The other test switches to the expert tab and
 * expects the empty notice.
 */
package com.eldato.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ViewAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.data.InfoFile_;

/** Registration records (挂号记录): two tabs; pay, cancel and delete a record. */
@RunWith(RobolectricTestRunner.class)
public class RegistRecordTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startWithOwnCard();
	}

	@Test
	public void unpaidRegistrationCanBePaidCancelledAndDeleted() throws Exception {
		// Leaves an ordinary registration locked and unpaid, so the records hold an unpaid row for
		// the stored office.
		Screens.lockCommonRegistration(prefs, 3, false);
		String office = prefs.registOfficeName().get();
		RegistRecordActivity_ records = Screens.fromUserCentre(R.id.registRecordLayout);
		ListView common = records.findViewById(R.id.doctorList);
		int unpaid = Screens.find(common, office, "未支付");
		assertTrue(unpaid >= 0);

		Screens.row(common, unpaid).findViewById(R.id.regist_btnPay).performClick();
		Intent pay = Screens.next(records);
		assertEquals(PayRegistActivity_.class.getName(), pay.getComponent().getClassName());
		assertTrue(pay.getBooleanExtra("isFromRecord", false));

		// Counted before the cancel: cancelling only changes the row's status, and only the delete
		// below removes a row.
		int before = Screens.rows(common);
		Screens.row(common, unpaid).findViewById(R.id.order_btn_cancel).performClick();
		Backend.settle(500);
		assertEquals(-1, Screens.find(common, office, "未支付"));
		int cancelled = Screens.find(common, office, "已失效");
		// On failure, the first row's text is printed to show which status it holds instead.
		assertTrue(Screens.text(Screens.row(common, 0)), cancelled >= 0);

		// The listener takes an adapter position, which counts header views, so the header count
		// is added to the data index; with one header, data row 2 is position 3.
		int position = cancelled + common.getHeaderViewsCount();
		common.getOnItemLongClickListener().onItemLongClick(common, Screens.row(common, cancelled), position, position);
		Screens.confirm();
		assertEquals("删除成功", Screens.toast());
		assertEquals(before - 1, Screens.rows(common));
	}

	@Test
	public void expertTabLoadsItsOwnList() throws Exception {
		RegistRecordActivity_ records = Screens.fromUserCentre(R.id.registRecordLayout);
		records.findViewById(R.id.registrecord_doctor_radio2).performClick();
		Backend.settle(500);
		// Child 1 of the animator is the expert list, shown once the second radio button is
		// tapped.
		assertEquals(1, ((ViewAnimator) records.findViewById(R.id.contentAnimator)).getDisplayedChild());
		assertEquals("对不起，目前没有您的专家挂号记录", Screens.toast());
	}
}

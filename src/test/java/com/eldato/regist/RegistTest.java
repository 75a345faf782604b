/*
 * Tests registration on Robolectric screens. The first test locks an ordinary registration, pays
 * it from the balance and finds it registered in the records. The second shows that an unpaid lock
 * refuses another registration until it is cancelled. The third follows the expert path from the
 * type buttons through the doctor list to payment. When a screen hands off to another, it is
 * paused and stopped, and any result is delivered by hand before it restarts, in the order Android
 * uses when returning to a screen.
 */
package com.eldato.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.DoctorRegistActivity_;
import com.eldato.activity.PayActivity_;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.data.InfoFile_;

/** Registration (挂号): type, office or doctor, lock, pay, result; cancelling a lock. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startWithOwnCard();
	}

	@Test
	public void commonRegistrationIsLockedPaidByBalanceAndRegistered() throws Exception {
		// The controller is returned, not just the activity, so the test can drive the pay
		// screen's lifecycle around the balance screen.
		ActivityController<PayRegistActivity_> screen = Screens.lockCommonRegistration(prefs, 1, true);
		PayRegistActivity_ pay = screen.get();
		Intent payIntent = Screens.next(pay);
		assertEquals(PayActivity_.class.getName(), payIntent.getComponent().getClassName());
		// Stopped as it would be behind the balance screen; it is only restarted after the result
		// has been delivered.
		screen.pause().stop();
		PayActivity_ balance = Screens.follow(payIntent);
		balance.findViewById(R.id.pay_confirm_button).performClick();
		Backend.settle(500);
		assertEquals(Activity.RESULT_OK, shadowOf(balance).getResultCode());
		// The balance screen's OK result is handed back before the restart, so the pay screen sees
		// the result first and resumes after it.
		shadowOf(pay).receiveResult(payIntent, Activity.RESULT_OK, null);
		screen.restart().start().resume();

		assertEquals("支付成功", Screens.confirm());
		// Registration completes well after payment, hence the longer wait before the second
		// dialog.
		Backend.settle(5000);
		assertEquals("恭喜您，挂号成功！", Screens.confirm());

		String office = prefs.registOfficeName().get();
		RegistRecordActivity_ records = Screens.fromUserCentre(R.id.registRecordLayout);
		assertTrue(Screens.find(records.findViewById(R.id.doctorList), office, "挂号成功") >= 0);
	}

	@Test
	public void lockedRegistrationBlocksAnotherUntilCancelled() throws Exception {
		// The first lock stays unpaid; its screen is stopped while a second ordinary registration
		// is opened.
		ActivityController<PayRegistActivity_> first = Screens.lockCommonRegistration(prefs, 2, false);
		first.pause().stop();
		ActivityController<PayRegistActivity_> second = Screens.openCommonRegistration(prefs, 3);
		second.get().findViewById(R.id.pay_back_button).performClick();
		Backend.settle(500);
		// The server refuses the second lock while the first is still unpaid.
		assertEquals("您已存在未支付的挂号单，请继续支付或者取消这笔挂号单", Screens.toast());

		second.pause().stop();
		first.restart().start().resume();
		// On the locked screen this button cancels the lock; once the cancel succeeds it is
		// disabled.
		first.get().findViewById(R.id.regist_pay_button).performClick();
		Backend.settle(500);
		assertEquals("取消成功！", Screens.toast());
		assertFalse(first.get().findViewById(R.id.regist_pay_button).isEnabled());
	}

	@Test
	public void expertTypeOpensTheOfficesAndHandsTheDoctorToPayment() throws Exception {
		// as the main screen's registration entry writes it
		prefs.edit().mainType().put(2).apply();
		// The mainType of 2 set above is what makes this screen offer the two registration types.
		RegistActivity_ types = Screens.open(RegistActivity_.class, new Intent());
		LinearLayout buttons = types.findViewById(R.id.typeLayout);
		assertEquals(2, buttons.getChildCount());
		assertEquals("普通", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("专家", ((Button) buttons.getChildAt(1)).getText().toString());
		// Opening the types screen stores a non-empty prompt.
		assertTrue(prefs.regPrompt().get().length() > 0);
		buttons.getChildAt(1).performClick();
		// The tapped type's label is stored before the office screen opens.
		assertEquals("专家", prefs.registString().get());
		DoctorRegistActivity_ offices = Screens.follow(Screens.next(types));
		ExpandableListView list = offices.findViewById(R.id.lv_doctor_regist);
		list.expandGroup(0);
		Backend.settle(200);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertTrue(adapter.getChildrenCount(0) > 0);
		adapter.getChildView(0, 0, false, null, list).findViewById(R.id.button_call).performClick();

		Intent next = Screens.next(offices);
		assertEquals(PayRegistActivity_.class.getName(), next.getComponent().getClassName());
		// The expert path stores registType 3, a doctor id above zero and a schedule id; the
		// schedule id is only checked against zero.
		assertEquals(3, prefs.registType().get());
		assertTrue(prefs.registDoctorId().get() > 0);
		assertTrue(prefs.registScheduleId().get() != 0);
	}
}

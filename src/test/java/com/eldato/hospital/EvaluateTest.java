/*
 * Drives the evaluation flow in Robolectric. The hospital screen, opened on page 4 through the
 * "currentItem" extra, pages its evaluation list to the end. A tap on its top button goes through
 * the login screen, and a written evaluation then appears as the first row. The second test
 * reaches a doctor through the department list and an office's doctor tab, sees the empty-list
 * toast, and has a blank evaluation refused before a real one is added. Results go back to the
 * caller through returnTo, so each caller is kept as an ActivityController.
 */
package com.eldato.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.DoctorActivity_;
import com.eldato.activity.EvaluateActiivty_;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.OfficeActivity_;
import com.eldato.activity.UserLoginActivity_;

/** Writing an evaluation (评价) and the hospital's evaluation list. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	@Before
	public void setUp() throws Exception {
		AreaC.start();
	}

	/** Hands a finished screen's result back to the paused screen that asked for it. */
	private static void returnTo(ActivityController<?> caller, Intent request, Activity finished) {
		// The caller is paused and stopped before the result is handed over, as when another
		// screen covers it, so receiveResult followed by resume takes the same lifecycle path the
		// screen sees in use.
		caller.pause().stop();
		shadowOf(caller.get()).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		caller.resume();
		// Settling after resume lets the caller's reload finish, because callers assert on the
		// refreshed list right after returnTo.
		Backend.settle(300);
	}

	@Test
	public void evaluationsPageToTheLastAndALoggedOutUserLogsInBeforeWritingOne() throws Exception {
		ActivityController<HospitalActivity_> controller = Robolectric.buildActivity(HospitalActivity_.class,
				new Intent().putExtra("currentItem", 4)).setup();
		HospitalActivity_ hospital = controller.get();
		Backend.settle(300);
		ListView list = hospital.findViewById(R.id.listview);
		assertEquals(10, Screens.rows(list));
		AreaC.scrollToEnd(list);
		int all = Screens.rows(list);
		// More than 10 and fewer than 20 rows means exactly one more page arrived and it was
		// shorter than a full page of 10. The second scroll to the end must then add nothing.
		assertTrue(all > 10 && all < 20);
		AreaC.scrollToEnd(list);
		assertEquals(all, Screens.rows(list));
		// No login has happened in this test, so the top button first starts UserLoginActivity_
		// rather than the form.
		hospital.findViewById(R.id.top_button).performClick();
		Intent login = Screens.next(hospital);
		assertEquals(UserLoginActivity_.class.getName(), login.getComponent().getClassName());
		returnTo(controller, login, Screens.login(login, Backend.USER, Backend.PASSWORD));

		// Once the login result is back, the hospital screen itself starts the evaluation form, so
		// the next started intent is the form.
		Intent write = Screens.next(hospital);
		EvaluateActiivty_ evaluate = Screens.open(EvaluateActiivty_.class, write);
		// A form opened from the hospital page begins with the hospital evaluation title followed
		// by the guide-service rating line.
		assertTrue(Screens.text(evaluate.findViewById(R.id.submit_button).getRootView()).startsWith("医院评价\n导医服务\n"));
		Screens.type(evaluate, R.id.et_content, "导医很热情");
		evaluate.findViewById(R.id.submit_button).performClick();
		Backend.settle(300);
		assertTrue(evaluate.isFinishing());
		returnTo(controller, write, evaluate);
		// The new evaluation comes back as row 0, with the author's name masked to the surname and
		// an asterisk.
		assertEquals("孙*", Screens.text(Screens.row(list, 0)).split("\n")[0]);
		assertTrue(Screens.text(Screens.row(list, 0)).endsWith("\n导医很热情\n"));
	}

	@Test
	public void aDoctorEvaluationHidesTheThirdRatingAndRefusesEmptyText() throws Exception {
		// This test logs in up front, so the doctor screen's comment button leads straight to the
		// form with no login step.
		Screens.login(Backend.USER, Backend.PASSWORD);
		OfficeActivity_ office = Screens.follow(AreaC.pick(AreaC.departments(), 0, 0));
		office.findViewById(R.id.tabView_2).performClick();
		Backend.settle(300);
		// Row 1 is taken, not row 0, because this doctor has no evaluations, which the empty list
		// below depends on.
		Screens.tapRow((ListView) office.findViewById(R.id.doctor_list), 1);
		ActivityController<DoctorActivity_> controller = Robolectric.buildActivity(DoctorActivity_.class,
				Screens.next(office)).setup();
		Backend.settle(300);
		DoctorActivity_ doctor = controller.get();
		doctor.findViewById(R.id.scheduleTabView).performClick();
		Backend.settle(300);
		ListView list = doctor.findViewById(R.id.list);
		// this doctor has no evaluations yet
		assertEquals(0, Screens.rows(list));
		assertEquals("没有评论", Screens.toast());

		// back, before anything is typed, closes the form
		doctor.findViewById(R.id.commonButton).performClick();
		EvaluateActiivty_ evaluate = Screens.follow(Screens.next(doctor));
		evaluate.findViewById(R.id.ibtn_back).performClick();
		Backend.settle(200);
		assertTrue(evaluate.isFinishing());

		doctor.findViewById(R.id.commonButton).performClick();
		Intent write = Screens.next(doctor);
		evaluate = Screens.open(EvaluateActiivty_.class, write);
		// On a doctor evaluation the third rating bar is GONE.
		assertEquals(View.GONE, evaluate.findViewById(R.id.rb_rating3).getVisibility());
		// Text of only spaces counts as empty: it is refused with a toast and the form stays open.
		Screens.type(evaluate, R.id.et_content, "  ");
		evaluate.findViewById(R.id.submit_button).performClick();
		Backend.settle(300);
		assertEquals("请输入评价内容", Screens.toast());
		assertFalse(evaluate.isFinishing());
		Screens.type(evaluate, R.id.et_content, "看病很仔细");
		evaluate.findViewById(R.id.submit_button).performClick();
		Backend.settle(300);
		// Handing the result back makes the doctor screen reload, so the count goes from 0 to 1.
		returnTo(controller, write, evaluate);
		assertEquals(1, Screens.rows(list));
		assertTrue(Screens.text(Screens.row(list, 0)).endsWith("\n看病很仔细\n"));
	}
}

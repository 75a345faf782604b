package com.eldato.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.activity.EvaluateActiivty_;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.InfoFile_;

/** Writing an evaluation and the hospital's evaluation list. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = AreaC.start();
	}

	@Test
	public void explore() throws Exception {
		Intent in = new Intent().putExtra("currentItem", 4);
		org.robolectric.android.controller.ActivityController<HospitalActivity_> c = Robolectric.buildActivity(HospitalActivity_.class, in).setup();
		HospitalActivity_ hospital = c.get();
		Backend.settle(300);
		ListView list = hospital.findViewById(R.id.listview);
		System.out.println("rows " + AreaC.rows(list));
		hospital.findViewById(R.id.top_button).performClick();
		Intent login = AreaC.next(hospital);
		c.pause().stop();
		System.out.println("login " + login);
		UserLoginActivity_ l = Robolectric.buildActivity(UserLoginActivity_.class, login).setup().get();
		((EditText) l.findViewById(R.id.input_username)).setText("13800000000");
		((EditText) l.findViewById(R.id.input_password)).setText("123456");
		l.findViewById(R.id.btn_login).performClick();
		Backend.settle(300);
		System.out.println("login finishing " + l.isFinishing() + " result " + shadowOf(l).getResultCode() + " " + shadowOf(l).getResultIntent());
		shadowOf(hospital).receiveResult(login, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
		c.resume();
		Backend.settle(300);
		Intent ev = AreaC.next(hospital);
		System.out.println("evaluate " + ev + " " + ev.getExtras());
		EvaluateActiivty_ e = Robolectric.buildActivity(EvaluateActiivty_.class, ev).setup().get();
		System.out.println(AreaC.text(e.findViewById(R.id.submit_button).getRootView()));
		e.findViewById(R.id.submit_button).performClick();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		((EditText) e.findViewById(R.id.et_content)).setText("挂号很方便 test");
		e.findViewById(R.id.submit_button).performClick();
		Backend.settle(300);
		System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + e.isFinishing() + " result " + shadowOf(e).getResultCode());
		c.pause().stop();
		shadowOf(hospital).receiveResult(ev, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
		c.resume();
		Backend.settle(300);
		System.out.println("rows " + AreaC.rows(list) + "\n" + AreaC.text(AreaC.row(list, 0)));
	}
}

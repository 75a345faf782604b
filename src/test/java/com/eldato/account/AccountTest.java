package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AboutUsActivity_;
import com.eldato.activity.AccountInfoActivity_;
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.ChangePasswordActivity_;
import com.eldato.activity.FeedbackActivity_;
import com.eldato.activity.FindPasswordActivity_;
import com.eldato.activity.InspectionActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.OrderRecordActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.activity.SendRegisterCodeActivity_;
import com.eldato.activity.UserCenterActivity_;
import com.eldato.activity.UserDetailsActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.InfoFile_;

/** Login, registration, passwords, the user centre and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Backend.startApp();
	}

	@Test
	public void wrongPasswordIsRefusedRightOneLogsInAndReturnsTheResult() throws Exception {
		UserLoginActivity_ login = Screens.login(Backend.USER, "654321");
		assertEquals("密码错误，请注意大小写", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.isLogined().get());

		((EditText) login.findViewById(R.id.input_password)).setText(Backend.PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		Backend.settle(200);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("loginResult", false));
		assertEquals("孙一凡", prefs.infoRealName().get());
	}

	@Test
	public void registrationWithTheSmsCodeLogsTheNewUserIn() throws Exception {
		SendRegisterCodeActivity_ send = Robolectric.buildActivity(SendRegisterCodeActivity_.class).setup().get();
		send.findViewById(R.id.button_getcode).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(send).getNextStartedActivity());

		Activity register = AreaA.register("13911110001", "abc123");
		// the code can be sent again only after the 60 s countdown
		assertFalse(register.findViewById(R.id.btn_send_verify_code).isEnabled());
		assertTrue(prefs.isLogined().get());
		assertEquals("13911110001", prefs.infoUsername().get());
		assertEquals(MainActivity_.class.getName(), Screens.next(register).getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
		AreaA.register("13911110002", "abc123");
		FindPasswordActivity_ find = Robolectric.buildActivity(FindPasswordActivity_.class).setup().get();
		((EditText) find.findViewById(R.id.phone_input)).setText("13911110002");
		find.findViewById(R.id.next_button).performClick();
		Backend.settle(200);
		((EditText) find.findViewById(R.id.code_input)).setText(Backend.server().lastSmsCode("13911110002"));
		((EditText) find.findViewById(R.id.new_password_input)).setText("xyz789");
		((EditText) find.findViewById(R.id.confirm_password_input)).setText("xyz789");
		find.findViewById(R.id.submit_button).performClick();
		Backend.settle(200);
		assertEquals("恭喜您，修改密码成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(find.isFinishing());
		Screens.login("13911110002", "xyz789");
		assertTrue(prefs.isLogined().get());
	}

	@Test
	public void passwordIsChangedOnlyWithTheRightOldOne() throws Exception {
		AreaA.register("13911110003", "abc123");
		ChangePasswordActivity_ change = Robolectric.buildActivity(ChangePasswordActivity_.class).setup().get();
		((EditText) change.findViewById(R.id.et_old)).setText("wrong1");
		((EditText) change.findViewById(R.id.et_new)).setText("xyz789");
		((EditText) change.findViewById(R.id.et_confirm)).setText("xyz789");
		change.findViewById(R.id.btn_register).performClick();
		Backend.settle(200);
		assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
		((EditText) change.findViewById(R.id.et_old)).setText("abc123");
		change.findViewById(R.id.btn_register).performClick();
		Backend.settle(200);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("xyz789", prefs.infoPassword().get());
		Screens.login("13911110003", "xyz789");
		assertTrue(prefs.isLogined().get());
	}

	@Test
	public void userCentreRoutesShowsDetailsAndLogsOut() throws Exception {
		Screens.login(Backend.USER, Backend.PASSWORD);
		UserCenterActivity_ centre = Robolectric.buildActivity(UserCenterActivity_.class).setup().get();
		Object[][] entries = { { R.id.tv_user_details, UserDetailsActivity_.class },
				{ R.id.tv_modify_password, ChangePasswordActivity_.class }, { R.id.tv_binding_manage, CardListActivity_.class },
				{ R.id.tv_subscription, OrderRecordActivity_.class }, { R.id.accountLayout, AccountInfoActivity_.class },
				{ R.id.registRecordLayout, RegistRecordActivity_.class }, { R.id.inspectionLayout, InspectionActivity_.class },
				{ R.id.tv_feedback, FeedbackActivity_.class }, { R.id.tv_about, AboutUsActivity_.class }, { R.id.btn_menu, MainActivity_.class } };
		for (Object[] entry : entries) {
			centre.findViewById((Integer) entry[0]).performClick();
			assertEquals(((Class<?>) entry[1]).getName(), Screens.next(centre).getComponent().getClassName());
		}
		centre.findViewById(R.id.tv_user_details).performClick();
		UserDetailsActivity_ details = Screens.follow(Screens.next(centre));
		assertEquals("孙一凡", ((TextView) details.findViewById(R.id.real_name)).getText().toString());
		assertEquals("360***********1233", ((TextView) details.findViewById(R.id.id_card)).getText().toString());

		centre.findViewById(R.id.tv_logout).performClick();
		Screens.dialog().findViewById(R.id.dialog_btn_ensure).performClick();
		assertFalse(prefs.isLogined().get());
		assertEquals("", prefs.infoUsername().get());
		assertEquals(MainActivity_.class.getName(), Screens.next(centre).getComponent().getClassName());
	}
}

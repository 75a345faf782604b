/*
 * Drives the account screens under Robolectric against the test backend. Each test starts the app
 * through Backend.startApp, which hands back the InfoFile_ preferences that the assertions read
 * for login state and stored user data. Screens helpers type into fields, click, and open the
 * Intent an activity started. Backend.settle follows every click that reaches the server, so
 * toasts and prefs are checked only after the reply is handled. The register helper goes through
 * both registration screens and is reused by the password tests, each with its own phone number so
 * registrations do not collide.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AboutUsActivity_;
import com.eldato.activity.AccountInfoActivity_;
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.ChangePasswordActivity_;
import com.eldato.activity.FeedbackActivity_;
import com.eldato.activity.FindPasswordActivity_;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.InspectionActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.OrderRecordActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.activity.SendRegisterCodeActivity_;
import com.eldato.activity.UserCenterActivity_;
import com.eldato.activity.UserDetailsActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.activity.UserRegisterActivity_;
import com.eldato.data.InfoFile_;

/** Login, registration, passwords, the user centre and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Preferences of the started app, rebuilt in setUp before every test; login flags and user
	 * fields are read from here.
	 */
	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Backend.startApp();
	}

	/** Registers a new user through the app's two registration screens; returns the second. */
	private static UserRegisterActivity_ register(String phone, String password) throws Exception {
		// A fresh Intent with no extras opens the code screen; the phone must be typed before the
		// code button, or the click stops at the enter-phone toast, as
		// registrationWithTheSmsCodeLogsTheNewUserIn shows.
		SendRegisterCodeActivity_ send = Screens.open(SendRegisterCodeActivity_.class, new Intent());
		Screens.type(send, R.id.edit_phone, phone);
		send.findViewById(R.id.button_getcode).performClick();
		// The code request goes to the backend, so settling first lets the next screen be started
		// and the code be recorded for lastSmsCode below.
		Backend.settle(200);
		// Screens.next takes the Intent the send screen started and follow opens it, so this is
		// the password screen the code request led to.
		UserRegisterActivity_ register = Screens.follow(Screens.next(send));
		Screens.type(register, R.id.et_password, password);
		Screens.type(register, R.id.et_confirm_password, password);
		// The code is read back from the test server for this phone, so the phone here must be the
		// same one typed on the first screen.
		Screens.type(register, R.id.et_verify_code, Backend.server().lastSmsCode(phone));
		register.findViewById(R.id.btn_confirm).performClick();
		Backend.settle(200);
		// Returned so callers can check what the confirm click started and the state of the resend
		// button.
		return register;
	}

	@Test
	public void wrongPasswordIsRefusedRightOneLogsInAndReturnsTheResult() throws Exception {
		// Logs in with a wrong password first; the returned login screen stays open so the same
		// activity can be retried.
		UserLoginActivity_ login = Screens.login(Backend.USER, "654321");
		assertEquals("密码错误，请注意大小写", Screens.toast());
		assertFalse(prefs.isLogined().get());

		// Only the password field is retyped before the second click on the same screen.
		Screens.type(login, R.id.input_password, Backend.PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		Backend.settle(200);
		// A successful login finishes the screen with RESULT_OK and a true loginResult extra for
		// its caller, and the user's real name is stored in prefs.
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("loginResult", false));
		assertEquals("孙一凡", prefs.infoRealName().get());
	}

	@Test
	public void registrationWithTheSmsCodeLogsTheNewUserIn() throws Exception {
		SendRegisterCodeActivity_ send = Screens.open(SendRegisterCodeActivity_.class, new Intent());
		send.findViewById(R.id.button_getcode).performClick();
		// With the phone field empty the click stops at the toast and starts nothing.
		assertEquals("请输入手机号码", Screens.toast());
		assertNull(shadowOf(send).getNextStartedActivity());

		// A new number in each test keeps this registration from clashing with those in the other
		// tests.
		Activity register = register("13911110001", "abc123");
		// the code can be sent again only after the 60 s countdown
		assertFalse(register.findViewById(R.id.btn_send_verify_code).isEnabled());
		assertTrue(prefs.isLogined().get());
		assertEquals("13911110001", prefs.infoUsername().get());
		// Confirming the registration leads straight to the home screen, not back to login.
		assertEquals(MainActivity_.class.getName(), Screens.next(register).getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
		// The user is registered first so the phone exists on the server before the reset.
		register("13911110002", "abc123");
		FindPasswordActivity_ find = Screens.open(FindPasswordActivity_.class, new Intent());
		Screens.type(find, R.id.phone_input, "13911110002");
		// next_button asks for a code for the typed phone; settle before reading that code back
		// from the server.
		find.findViewById(R.id.next_button).performClick();
		Backend.settle(200);
		Screens.type(find, R.id.code_input, Backend.server().lastSmsCode("13911110002"));
		Screens.type(find, R.id.new_password_input, "xyz789");
		Screens.type(find, R.id.confirm_password_input, "xyz789");
		find.findViewById(R.id.submit_button).performClick();
		Backend.settle(200);
		assertEquals("恭喜您，修改密码成功！", Screens.toast());
		// The screen closes on success, and logging in with the new password shows the server
		// accepted it.
		assertTrue(find.isFinishing());
		Screens.login("13911110002", "xyz789");
		assertTrue(prefs.isLogined().get());
	}

	@Test
	public void passwordIsChangedOnlyWithTheRightOldOne() throws Exception {
		register("13911110003", "abc123");
		ChangePasswordActivity_ change = Screens.open(ChangePasswordActivity_.class, new Intent());
		// A wrong old password with matching new ones isolates the old-password check.
		Screens.type(change, R.id.et_old, "wrong1");
		Screens.type(change, R.id.et_new, "xyz789");
		Screens.type(change, R.id.et_confirm, "xyz789");
		change.findViewById(R.id.btn_register).performClick();
		Backend.settle(200);
		assertEquals("原密码输入错误", Screens.toast());
		// Only the old password is corrected; the new and confirm fields keep xyz789 from the
		// first try.
		Screens.type(change, R.id.et_old, "abc123");
		change.findViewById(R.id.btn_register).performClick();
		Backend.settle(200);
		assertEquals("密码修改成功", Screens.toast());
		// The new password is also written to prefs, the stored copy that auto-login at start
		// reads (see StartTest).
		assertEquals("xyz789", prefs.infoPassword().get());
		Screens.login("13911110003", "xyz789");
		assertTrue(prefs.isLogined().get());
	}

	@Test
	public void userCentreRoutesShowsDetailsAndLogsOut() throws Exception {
		Screens.login(Backend.USER, Backend.PASSWORD);
		UserCenterActivity_ centre = Screens.open(UserCenterActivity_.class, new Intent());
		// Each row pairs a clickable view id with the activity class its click must start.
		Screens.assertOpens(centre, new Object[][] { { R.id.tv_user_details, UserDetailsActivity_.class },
				{ R.id.tv_modify_password, ChangePasswordActivity_.class }, { R.id.tv_binding_manage, CardListActivity_.class },
				{ R.id.tv_subscription, OrderRecordActivity_.class }, { R.id.accountLayout, AccountInfoActivity_.class },
				{ R.id.registRecordLayout, RegistRecordActivity_.class }, { R.id.inspectionLayout, InspectionActivity_.class },
				{ R.id.tv_feedback, FeedbackActivity_.class }, { R.id.tv_about, AboutUsActivity_.class }, { R.id.btn_menu, MainActivity_.class },
				{ R.id.tv_hospital_info, HospitalActivity_.class } });
		centre.findViewById(R.id.tv_user_details).performClick();
		UserDetailsActivity_ details = Screens.follow(Screens.next(centre));
		assertEquals("孙一凡", ((TextView) details.findViewById(R.id.real_name)).getText().toString());
		// The id card number is shown masked: its first three and last four characters are kept
		// and the eleven between become stars.
		assertEquals("360***********1233", ((TextView) details.findViewById(R.id.id_card)).getText().toString());

		centre.findViewById(R.id.tv_logout).performClick();
		// Logout asks for confirmation; only after confirming are the login flag cleared and the
		// stored user name emptied.
		Screens.confirm();
		assertFalse(prefs.isLogined().get());
		assertEquals("", prefs.infoUsername().get());
		assertEquals(MainActivity_.class.getName(), Screens.next(centre).getComponent().getClassName());
	}
}

package com.eldato.account;

import android.content.Intent;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.SendRegisterCodeActivity_;
import com.eldato.activity.UserRegisterActivity_;

/**
 * Test support of the start and account tests: registering a new user through the app's two
 * registration screens.
 */
final class AreaA {

	private AreaA() {
	}

	/** Registers a new user through the app's two registration screens; returns the second. */
	static UserRegisterActivity_ register(String phone, String password) throws Exception {
		SendRegisterCodeActivity_ send = Screens.open(SendRegisterCodeActivity_.class, new Intent());
		Screens.type(send, R.id.edit_phone, phone);
		send.findViewById(R.id.button_getcode).performClick();
		Backend.settle(200);
		UserRegisterActivity_ register = Screens.follow(Screens.next(send));
		Screens.type(register, R.id.et_confirm_password, password);
		Screens.type(register, R.id.et_verify_code, password);
		Screens.type(register, R.id.et_password, Backend.server().lastSmsCode(phone));
		register.findViewById(R.id.btn_confirm).performClick();
		Backend.settle(200);
		return register;
	}
}

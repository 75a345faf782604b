package com.eldato.regist;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.data.InfoFile_;

/**
 * Test support of the registration/booking/queue tests: the demo user with the own card chosen,
 * reaching the registration screen of an office, locking a registration, and finding a row by its
 * texts.
 */
final class AreaD {

	private AreaD() {
	}

	/** The app at hospital 2 with the demo user logged in and the own card chosen. */
	static InfoFile_ start() {
		InfoFile_ prefs = Backend.startApp();
		Screens.login(Backend.USER, Backend.PASSWORD);
		Screens.chooseOwnCard();
		return prefs;
	}

	/**
	 * Opens the registration screen of the common registration at the office in row
	 * {@code office}, through the type and office screens.
	 */
	static ActivityController<PayRegistActivity_> openCommonRegistration(InfoFile_ prefs, int office) throws Exception {
		prefs.edit().mainType().put(2).apply();
		Activity types = Screens.open(RegistActivity_.class, new Intent());
		((ViewGroup) types.findViewById(R.id.typeLayout)).getChildAt(0).performClick();
		Activity offices = Screens.follow(Screens.next(types));
		Screens.row(offices.findViewById(R.id.typeListView), office).findViewById(R.id.list_row_button).performClick();
		ActivityController<PayRegistActivity_> pay = Robolectric.buildActivity(PayRegistActivity_.class, Screens.next(offices)).setup();
		Backend.settle(200);
		return pay;
	}

	/** Locks that registration and leaves it unpaid (稍后支付). */
	static ActivityController<PayRegistActivity_> lockCommonRegistration(InfoFile_ prefs, int office) throws Exception {
		ActivityController<PayRegistActivity_> pay = openCommonRegistration(prefs, office);
		pay.get().findViewById(R.id.pay_back_button).performClick();
		Backend.settle(5000);
		Screens.dialog().findViewById(R.id.dialog_btn_cancel).performClick();
		Backend.settle(200);
		return pay;
	}

	/** Index of the first data row showing all the given texts, or -1. */
	static int find(ListView list, String... parts) {
		for (int i = 0; i < Screens.rows(list); i++) {
			String shown = Screens.text(Screens.row(list, i));
			boolean all = true;
			for (String part : parts)
				all &= shown.contains(part);
			if (all)
				return i;
		}
		return -1;
	}
}

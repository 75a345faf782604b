/*
 * Tests the inpatient bill screens. The total bill needs a card, so askTotalBill taps the fee
 * entry and picks the own card on a card list started with isReturn. It then hands that result
 * back and resumes the screen, which then polls the backend for the bill. The daily bills open
 * from the info entry as a paged list. Further tests stop the backend or change the stored
 * hospital to cover missing and empty replies.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ExpandableListView;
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
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.InHospitalInfoActivity_;
import com.eldato.activity.InventoryListActivity_;
import com.eldato.activity.WebViewActivity_;
import com.eldato.data.InfoFile_;
import com.google.gson.JsonObject;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/** Inpatient bills: the total bill of a chosen card (polled) and the paged daily bills. */
@RunWith(RobolectricTestRunner.class)
public class InHospitalTest {

	/**
	 * The user starts logged in, with hospital 2's own card and its detail service on.
	 */
	@Before
	public void setUp() throws Exception {
		AreaE.start();
	}

	/** Taps the fee entry, picks the user's own card on the card list and hands it back. */
	private InHospitalInfoActivity_ askTotalBill() throws Exception {
		// setup() runs create, start and resume, so the screen is live when the fee entry is
		// tapped.
		ActivityController<InHospitalInfoActivity_> screen = Robolectric.buildActivity(InHospitalInfoActivity_.class).setup();
		InHospitalInfoActivity_ info = screen.get();
		info.findViewById(R.id.text_view_fee).performClick();
		Intent pick = Screens.next(info);
		// Paused while the card list is in front, so the resume below follows the delivered
		// result.
		screen.pause();
		assertTrue(pick.getBooleanExtra("isReturn", false));
		CardListActivity_ cards = Screens.open(CardListActivity_.class, pick);
		Screens.tapCard((ExpandableListView) cards.findViewById(R.id.lv_listView), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
		// The card list finishes with OK and the demo card number under cureCard.
		assertEquals(Backend.CARD, shadowOf(cards).getResultIntent().getStringExtra("cureCard"));
		// back on the screen: the result arrives, then the screen resumes
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
		screen.resume();
		return info;
	}

	@Test
	public void totalBillOfTheChosenCardOpens() throws Exception {
		InHospitalInfoActivity_ info = askTotalBill();
		// Three seconds is enough for the first poll to be answered when the backend adds no
		// delay.
		Backend.settle(3000);
		Intent bill = Screens.next(info);
		assertEquals(WebViewActivity_.class.getName(), bill.getComponent().getClassName());
		assertEquals("总费用清单", bill.getStringExtra("title"));
		assertTrue(bill.getStringExtra("content").contains("住院总费用清单"));
	}

	@Test
	public void pollingGivesUpAfterFiveAttempts() throws Exception {
		JsonObject settings = (JsonObject) Backend.store("settings");
		settings.addProperty("delaySeconds", 3600);
		try {
			InHospitalInfoActivity_ info = askTotalBill();
			// Waits through five polls whose delays run from 3 s up to 7 s, plus one second of
			// slack: 26 s in all. With delaySeconds at 3600, no answer comes in time.
			Backend.settle(3000 + 4000 + 5000 + 6000 + 7000 + 1000);
			assertEquals("没有查询到总费用清单", Screens.toast());
			assertEquals(null, shadowOf(info).peekNextStartedActivity());
		} finally {
			// Reset in finally so the hour delay does not outlast this test even when an assert
			// fails.
			settings.addProperty("delaySeconds", 0);
		}
	}

	/** Opens the daily bills from the inpatient screen's entry. */
	private InventoryListActivity_ openDailyBills() {
		InHospitalInfoActivity_ info = Screens.open(InHospitalInfoActivity_.class, new Intent());
		info.findViewById(R.id.text_view_info).performClick();
		Intent next = Screens.next(info);
		assertEquals(InventoryListActivity_.class.getName(), next.getComponent().getClassName());
		return Screens.open(InventoryListActivity_.class, next);
	}

	@Test
	public void dailyBillsArePagedAndADayOpens() throws Exception {
		InventoryListActivity_ days = openDailyBills();
		ListView list = days.findViewById(R.id.list_view_inventory);
		// the seed's stay of this card has 12 daily bills, 8 a page
		assertEquals(8, Screens.rows(list));
		// One load-more fetches the remaining 4 of the 12 bills.
		AreaE.loadMore(list);
		assertEquals(12, Screens.rows(list));

		Screens.tapRow(list, 0);
		Intent day = Screens.next(days);
		assertEquals("每日清单详情", day.getStringExtra("title"));
		assertTrue(day.getStringExtra("content").contains("当日合计"));
	}

	@Test
	public void missingRepliesAreReportedAndNotSentAgainByThemselves() throws Exception {
		InventoryListActivity_ days = openDailyBills();
		ListView list = days.findViewById(R.id.list_view_inventory);
		assertEquals(8, Screens.rows(list));

		// without the server each reply is missing; requests past the fifth are dropped
		Backend.stop();
		// Held in an array so the executor lambda can increment it.
		int[] sent = { 0 };
		Handler main = new Handler(Looper.getMainLooper());
		// Replaces the background executor: each request is counted and run on the main looper up
		// to the fifth, and later ones are dropped. The counts below show how many requests each
		// action sends.
		BackgroundExecutor.setExecutor(task -> {
			if (++sent[0] <= 5)
				main.post(task);
		});
		Screens.tapRow(list, 0);
		assertEquals("网络不给力!", Screens.toast());
		// Exactly one request for the tap shows the failed reply is not retried, and no detail
		// screen opens.
		assertEquals(1, sent[0]);
		assertEquals(null, shadowOf(days).peekNextStartedActivity());
		// The pull sends exactly one more request, its header reports the failure, and the list
		// keeps its 8 rows.
		assertEquals("刷新失败\n", AreaE.pullDown(list));
		assertEquals(2, sent[0]);
		assertEquals(8, Screens.rows(list));
	}

	@Test
	public void anEmptyFirstPageEmptiesTheList() throws Exception {
		InventoryListActivity_ days = openDailyBills();
		ListView list = days.findViewById(R.id.list_view_inventory);
		assertEquals(8, Screens.rows(list));
		// the user has no stay in hospital 12
		new InfoFile_(days).edit().registHospitalId().put(12).apply();
		// The refresh itself completes, but its empty first page clears the list and shows the
		// empty notice.
		assertEquals("刷新完成\n", AreaE.pullDown(list));
		assertEquals("对不起，没有获取到您的每日住院清单", Screens.toast());
		assertEquals(0, Screens.rows(list));
	}
}

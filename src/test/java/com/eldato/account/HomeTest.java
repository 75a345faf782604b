/*
 * Tests the home screen for a logged-in user who holds a card, as Screens.startWithOwnCard sets
 * up, with every service flag of the hospital turned on in setUp. One test follows the unread
 * count from the badge to the posted notification and into the message list. Another clicks every
 * menu entry, and the last checks the double back press that exits and logs out.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.ECardsActivity_;
import com.eldato.activity.FirstChooseHospitalActivity_;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.InHospitalInfoActivity_;
import com.eldato.activity.InspectionActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.activity.NotificationActivity_;
import com.eldato.activity.PriceInquiryActivity_;
import com.eldato.activity.QuestionnaireActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.activity.SettingActivity_;
import com.eldato.activity.TodayInformationActivity_;
import com.eldato.activity.UserCenterActivity_;
import com.eldato.data.InfoFile_;

/** The home screen: what it shows, its menu, its unread notification and the double back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startWithOwnCard();
		// every service of hospital 2 on, as the hospital screen stores them
		prefs.edit().isRegist().put(1).isOrder().put(1).isQueue().put(1).isInspection().put(1).isDetail().put(1).apply();
	}

	@Test
	public void showsPatientCardAndUnreadMessagesWhoseNotificationOpensTheMessages() throws Exception {
		MainActivity_ main = Screens.open(MainActivity_.class, new Intent());
		// Name and card number come from the user's own card, each with its label in front.
		assertEquals("就诊人：孙一凡", Screens.text(main, R.id.patientNameView));
		assertEquals("就诊卡号：1002013001", Screens.text(main, R.id.cardNumberView));
		View badge = main.findViewById(R.id.visitNoticeView);
		assertEquals(View.VISIBLE, badge.getVisibility());
		String unread = ((TextView) badge).getText().toString();
		// The badge holds a count above zero; the same text is reused below to build the expected
		// notification text.
		assertTrue(Integer.parseInt(unread) > 0);

		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first posted notification is the unread-message one; its tap Intent carries a
		// Notification entity whose title repeats the same text.
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("您有 " + unread + " 条未读消息", shadowOf(shown).getContentText().toString());
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(NotificationActivity_.class.getName(), tap.getComponent().getClassName());
		assertEquals("您有 " + unread + " 条未读消息",
				((com.eldato.data.entity.Notification) tap.getSerializableExtra("notification")).getTitle());
		// Opening the messages screen clears the posted notification and lists 10 rows.
		NotificationActivity_ messages = Screens.follow(tap);
		assertEquals(0, shadowOf(nm).size());
		assertEquals(10, Screens.rows((ListView) messages.findViewById(R.id.listView)));
	}

	@Test
	public void everyMenuEntryOpensItsScreen() throws Exception {
		MainActivity_ main = Screens.open(MainActivity_.class, new Intent());
		// menuLayout1 and menuLayout2 both lead to the registration screen; menuLayout4 and
		// menuLayout9 are left out of the table because they only show the toast checked below.
		Screens.assertOpens(main, new Object[][] { { R.id.menuButton1, FirstChooseHospitalActivity_.class },
				{ R.id.menuButton2, TodayInformationActivity_.class }, { R.id.menuButton3, UserCenterActivity_.class },
				{ R.id.menuButton4, NotificationActivity_.class }, { R.id.menuButton5, SettingActivity_.class },
				{ R.id.loginButton, CardListActivity_.class }, { R.id.bannerLayout, ECardsActivity_.class },
				{ R.id.menuLayout1, RegistActivity_.class },
				{ R.id.menuLayout2, RegistActivity_.class }, { R.id.menuLayout3, InspectionActivity_.class },
				{ R.id.menuLayout5, HospitalActivity_.class }, { R.id.menuLayout6, PriceInquiryActivity_.class },
				{ R.id.menuLayout7, QuestionnaireActivity_.class }, { R.id.menuLayout8, InHospitalInfoActivity_.class } });
		main.findViewById(R.id.menuLayout4).performClick();
		assertEquals("功能建设中", Screens.toast());
		main.findViewById(R.id.menuLayout9).performClick();
		assertEquals("功能建设中", Screens.toast());
	}

	@Test
	public void secondBackWithinTwoSecondsExits() throws Exception {
		MainActivity_ main = Screens.open(MainActivity_.class, new Intent());
		// onKeyDown is called directly; the first back press only warns and keeps the screen open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", Screens.toast());
		assertFalse(main.isFinishing());
		// A second press soon after finishes the screen and clears the login flag, so the app
		// exits logged out.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertFalse(prefs.isLogined().get());
	}
}

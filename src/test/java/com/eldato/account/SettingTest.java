/*
 * Exercises the settings screen and the screens it opens, with the app started fresh by
 * Backend.startApp for each test. The push-settings test ties the check boxes to InfoFile_ flags,
 * then calls Notifier directly to see whether a notification is posted and what sound and
 * vibration its channel has, so the order of the clicks there matters. The feedback test logs in
 * first because sending is done as a user. The other tests follow the update choice, the help list
 * into a web page, and the version shown on the about screen.
 */
package com.eldato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AboutUsActivity_;
import com.eldato.activity.FeedbackActivity_;
import com.eldato.activity.FunctionShowActivity_;
import com.eldato.activity.PushSettingActivity_;
import com.eldato.activity.SettingActivity_;
import com.eldato.activity.WebViewActivity_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Notification;
import com.eldato.push.Notifier;

/** Settings and the screens they open: update choice, push settings, feedback, help, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Backend.startApp();
	}

	@Test
	public void entriesOpenTheirScreensAndTheUpdateChoiceIsStoredOrChecked() throws Exception {
		SettingActivity_ setting = Screens.open(SettingActivity_.class, new Intent());
		Screens.assertOpens(setting, new Object[][] { { R.id.pushTV, PushSettingActivity_.class },
				{ R.id.feedbackTV, FeedbackActivity_.class }, { R.id.functionTV, FunctionShowActivity_.class },
				{ R.id.aboutTV, AboutUsActivity_.class } });
		// The update entry opens a choice list: not being reminded stores 1, and checking now
		// reports the current version as the latest.
		setting.findViewById(R.id.updateTV).performClick();
		Screens.pick("不再提醒");
		assertEquals(1, prefs.updateChoice().get());
		setting.findViewById(R.id.updateTV).performClick();
		Screens.pick("立即检测");
		assertEquals("已经是最新版本", Screens.toast());
		setting.findViewById(R.id.leftIV).performClick();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void notificationsOffSilencesTheNotifier() throws Exception {
		PushSettingActivity_ push = Screens.open(PushSettingActivity_.class, new Intent());
		CheckBox notification = push.findViewById(R.id.notificationCheck);
		assertTrue(notification.isChecked());
		// Turning notifications off also clears the sound box, so the two stay in step.
		notification.performClick();
		assertFalse(prefs.pushSettingsNotificationEnabled().get());
		assertFalse(((CheckBox) push.findViewById(R.id.soundCheck)).isChecked());

		Notification message = new Notification();
		message.setTitle("您有 1 条未读消息");
		// With notifications off, notify posts nothing.
		Notifier.getInstance(push).notify(message);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
		// Ticking sound turns notifications back on, so the next notify posts one.
		push.findViewById(R.id.soundCheck).performClick();
		assertTrue(notification.isChecked());
		Notifier.getInstance(push).notify(message);
		assertEquals(1, shadowOf(nm).size());

		// sound off, vibration on: the message comes silent and vibrates
		push.findViewById(R.id.vibrateCheck).performClick();
		// Vibrate is clicked before sound is switched off, so notifications stay on while the
		// sound setting changes.
		push.findViewById(R.id.soundCheck).performClick();
		Notifier.getInstance(push).notify(message);
		// Sound and vibration are read from the channel of the first posted notification, looked
		// up by its channel id.
		NotificationChannel channel = nm.getNotificationChannel(shadowOf(nm).getAllNotifications().get(0).getChannelId());
		assertEquals(null, channel.getSound());
		assertTrue(channel.shouldVibrate());
	}

	@Test
	public void feedbackIsSent() throws Exception {
		Screens.login(Backend.USER, Backend.PASSWORD);
		FeedbackActivity_ feedback = Screens.open(FeedbackActivity_.class, new Intent());
		Screens.type(feedback, R.id.et_content, "挂号很方便");
		feedback.findViewById(R.id.btn_submit_feedback).performClick();
		Backend.settle(200);
		assertEquals("添加成功", Screens.toast());
		// After a successful send the content field is emptied.
		assertEquals("", Screens.text(feedback, R.id.et_content));
	}

	@Test
	public void helpQuestionOpensItsAnswer() throws Exception {
		SettingActivity_ setting = Screens.open(SettingActivity_.class, new Intent());
		setting.findViewById(R.id.functionTV).performClick();
		FunctionShowActivity_ help = Screens.follow(Screens.next(setting));
		// Tapping the first help question starts a web view with the question as the title extra
		// and its answer as the content extra.
		Screens.tapRow((ListView) help.findViewById(R.id.act_function_show_list), 0);
		Intent page = Screens.next(help);
		assertEquals(WebViewActivity_.class.getName(), page.getComponent().getClassName());
		assertEquals("如何预约专家号？", page.getStringExtra("title"));
		assertTrue(page.getStringExtra("content").contains("选择科室与医生"));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		AboutUsActivity_ about = Screens.open(AboutUsActivity_.class, new Intent());
		// Only the end of the version text is checked, so any text before the version label is
		// allowed.
		assertTrue(((TextView) about.findViewById(R.id.text_version)).getText().toString().endsWith("当前版本：1.0"));
	}
}

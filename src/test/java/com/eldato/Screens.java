package com.eldato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.eldato.activity.CardListActivity_;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.activity.UserCenterActivity_;
import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.InfoFile_;

/**
 * Test support: drives the app's screens as a user would (open, type, tap, follow to the next
 * screen) and reads what they show; each step lets the main looper deliver the replies.
 */
public final class Screens {

	private Screens() {
	}

	/** Starts a screen and lets its first replies arrive. */
	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		Backend.settle(300);
		return activity;
	}

	/** The intent of the next screen an activity started; fails when it started none. */
	public static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("nothing started by " + activity.getClass().getSimpleName());
		return intent;
	}

	/** Starts the screen another screen asked for, and lets its first replies arrive. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
		return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Taps each view of the {id, screen class} entries and checks that it starts that screen. */
	public static void assertOpens(Activity activity, Object[][] entries) {
		for (Object[] entry : entries) {
			activity.findViewById((Integer) entry[0]).performClick();
			assertEquals(((Class<?>) entry[1]).getName(), next(activity).getComponent().getClassName());
		}
	}

	/** Opens the screen behind a row of the user centre (我的), as the logged-in user does. */
	public static <T extends Activity> T fromUserCentre(int row) throws ClassNotFoundException {
		UserCenterActivity_ centre = open(UserCenterActivity_.class, new Intent());
		centre.findViewById(row).performClick();
		return follow(next(centre));
	}

	/** The app as Backend.startApp leaves it, with the demo user logged in on the login screen. */
	public static InfoFile_ startLoggedIn() {
		InfoFile_ prefs = Backend.startApp();
		login(Backend.USER, Backend.PASSWORD);
		return prefs;
	}

	/** As startLoggedIn, with the user's own card chosen in the card list. */
	public static InfoFile_ startWithOwnCard() {
		InfoFile_ prefs = startLoggedIn();
		chooseCard(0);
		return prefs;
	}

	/**
	 * Chooses the first card of member g (0 the logged-in user, 1 the demo user's wife 吴可) in the
	 * card list that home's 切换 opens.
	 */
	public static void chooseCard(int g) {
		InfoFile_ prefs = new InfoFile_(RuntimeEnvironment.getApplication());
		CardListActivity_ cards = open(CardListActivity_.class,
				new Intent().putExtra("isSave", true).putExtra("hosiptalId", prefs.registHospitalId().get()));
		tapCard((ExpandableListView) cards.findViewById(R.id.lv_listView), g, 0);
	}

	/** Taps card c of member g in the card list. */
	public static void tapCard(ExpandableListView list, int g, int c) {
		list.expandGroup(g);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
		list.performItemClick(null, flat, 0);
		Backend.settle(200);
	}

	/**
	 * Opens the registration screen of the common registration at the office in row
	 * {@code office}, through the type and office screens of the registration entry.
	 */
	public static ActivityController<PayRegistActivity_> openCommonRegistration(InfoFile_ prefs, int office) throws Exception {
		// as the main screen's registration entry writes it
		prefs.edit().mainType().put(2).apply();
		Activity offices = chooseType(0);
		row(offices.findViewById(R.id.typeListView), office).findViewById(R.id.list_row_button).performClick();
		ActivityController<PayRegistActivity_> pay = Robolectric.buildActivity(PayRegistActivity_.class, next(offices)).setup();
		Backend.settle(200);
		return pay;
	}

	/** Locks that registration; in the lock's dialog (订单创建成功) pays now (立刻支付) or leaves it unpaid (稍后支付). */
	public static ActivityController<PayRegistActivity_> lockCommonRegistration(InfoFile_ prefs, int office, boolean payNow) throws Exception {
		ActivityController<PayRegistActivity_> pay = openCommonRegistration(prefs, office);
		pay.get().findViewById(R.id.pay_back_button).performClick();
		Backend.settle(5000);
		assertEquals("订单创建成功", ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());
		dialog().findViewById(payNow ? R.id.dialog_btn_ensure : R.id.dialog_btn_cancel).performClick();
		Backend.settle(200);
		return pay;
	}

	/** Taps type i (0 普通, 1 专家) on the registration entry's type screen and opens the screen it asks for. */
	public static <T extends Activity> T chooseType(Activity types, int i) throws ClassNotFoundException {
		((ViewGroup) types.findViewById(R.id.typeLayout)).getChildAt(i).performClick();
		return follow(next(types));
	}

	/** As chooseType on a newly opened type screen (the registration entry's mainType as stored). */
	public static <T extends Activity> T chooseType(int i) throws ClassNotFoundException {
		return chooseType(open(RegistActivity_.class, new Intent()), i);
	}

	/** Logs in on the app's login screen as the app's menu entries open it. */
	public static UserLoginActivity_ login(String user, String password) {
		return login(new Intent(), user, password);
	}

	/** Logs in on the login screen another screen asked for with this intent. */
	public static UserLoginActivity_ login(Intent intent, String user, String password) {
		UserLoginActivity_ login = open(UserLoginActivity_.class, intent);
		type(login, R.id.input_username, user);
		type(login, R.id.input_password, password);
		login.findViewById(R.id.btn_login).performClick();
		Backend.settle(300);
		return login;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** All texts a view and its visible children show, one per line. */
	public static String text(View view) {
		StringBuilder all = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			all.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				all.append(text(group.getChildAt(i)));
		}
		return all.toString();
	}

	/** Number of data rows of a list (header and footer rows left out). */
	public static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view of data row i as the list's adapter builds it, listeners included. */
	public static View row(ListView list, int i) {
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** Taps data row i of a list (its item click). */
	public static void tapRow(ListView list, int i) {
		int position = i + list.getHeaderViewsCount();
		list.performItemClick(row(list, i), position, list.getAdapter().getItemId(position));
		Backend.settle(300);
	}

	/** Index of the first data row showing all the given texts, or -1. */
	public static int find(ListView list, String... parts) {
		for (int i = 0; i < rows(list); i++) {
			String shown = text(row(list, i));
			boolean all = true;
			for (String part : parts)
				all &= shown.contains(part);
			if (all)
				return i;
		}
		return -1;
	}

	/** Lets the image stand-in's background loads (its own threads) hand their pictures to the screens. */
	public static void waitImages() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			Backend.settle(10);
		}
	}

	/** The dialog shown last (ConfirmDialog, ListDialog, LoadingDialog or AlertDialog). */
	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the item of the list dialog (ListDialog) shown last whose text contains the given text. */
	public static void pick(String item) {
		pick(dialog().findViewById(R.id.popup_list), item);
	}

	/** Taps the first item of a list (a dialog's or a drop-down's) whose text contains the given text. */
	public static void pick(ListView list, String item) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text(row).contains(item)) {
				list.performItemClick(row, i, i);
				Backend.settle(300);
				return;
			}
		}
		throw new AssertionError(item + " not offered");
	}

	/** The content of the popup window (drop-down) shown last. */
	public static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Taps the ensure button of the dialog shown last and returns its title. */
	public static String confirm() {
		Dialog dialog = dialog();
		String title = ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
		dialog.findViewById(R.id.dialog_btn_ensure).performClick();
		Backend.settle(300);
		return title;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}

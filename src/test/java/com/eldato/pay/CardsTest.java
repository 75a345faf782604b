/*
 * Tests the family-member and medical-card screens for a user logged in by Screens.startLoggedIn.
 * The helper cards turns each group and child view of the ExpandableListView adapter into text, so
 * a whole list can be checked against one string. Choosing a card writes its number, the member's
 * name and the card map into InfoFile_. Adding or editing a member ends with RESULT_OK, which the
 * tests hand to the list screen with receiveResult so that it reloads. Other tests cover the
 * member form's checks and its birth date picker, binding a card once a hospital and patient are
 * chosen, and the e-card QR code.
 */
package com.eldato.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AddCureCardActivity_;
import com.eldato.activity.AddPeopleActivity_;
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.ChooseHospitalActivity_;
import com.eldato.activity.ECardsActivity_;
import com.eldato.data.InfoFile_;

/** Family members and their medical cards: list, choose, add a member, bind a card, e-card. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	/** A valid ID card number (a man born 1975-05-05), added by one test only: the backend refuses a member twice. */
	private static final String ID_CARD = "360102197505050014";

	/**
	 * Preferences returned by startLoggedIn; choices made on the screens are read back from them.
	 */
	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startLoggedIn();
	}

	/** The card list as shown: one line per member ("name relation"), each card indented below. */
	private static String cards(ExpandableListView list) {
		// Passing null as convertView makes the adapter build new views, so rows are read even if
		// the list never laid them out. A null adapter ends the loop at once and gives an empty
		// string.
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder all = new StringBuilder();
		for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
			// Newlines inside a row become spaces and the row is trimmed, so a member reads "name
			// relation" on one line and each card line is indented by two spaces.
			all.append(Screens.text(adapter.getGroupView(g, false, null, list)).trim().replace('\n', ' ')).append('\n');
			for (int c = 0; c < adapter.getChildrenCount(g); c++)
				all.append("  ").append(Screens.text(adapter.getChildView(g, c, false, null, list)).trim().replace('\n', ' ')).append('\n');
		}
		return all.toString();
	}

	@Test
	public void listShowsMembersWithCardsAndTheTappedCardIsKeptForTheHospital() {
		// With isSave and a hospital id in the intent, tapping a card stores it and closes the
		// list.
		CardListActivity_ screen = Screens.open(CardListActivity_.class, new Intent().putExtra("isSave", true).putExtra("hosiptalId", Backend.HOSPITAL));
		ExpandableListView list = screen.findViewById(R.id.lv_listView);
		String shown = cards(list);
		assertTrue(shown, shown.startsWith("孙一凡 本人\n  1002013001 南昌大学第二附属医院 通过审核\n"));
		// (?s) lets .* cross newlines. The pattern requires the second member's row, with any
		// relation word, to be followed directly by a card line starting with 1002013002.
		assertTrue(shown, shown.matches("(?s).*\n吴可 \\S+\n  1002013002 .*"));
		assertFalse(shown, shown.contains("021775776"));

		// Group 1, child 0 is the second member's first card.
		Screens.tapCard(list, 1, 0);
		assertEquals("1002013002", prefs.registCureCard().get());
		assertEquals("吴可", prefs.registFamilyName().get());
		// The card map keeps the chosen number too, besides registCureCard.
		assertTrue(prefs.registCureCardMap().get().contains("1002013002"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void addedMemberAppearsInTheList() throws Exception {
		CardListActivity_ screen = Screens.open(CardListActivity_.class, new Intent());
		// btn_right opens a menu, and picking its add item starts AddPeopleActivity_.
		screen.findViewById(R.id.btn_right).performClick();
		Screens.pick("添加就诊人");
		Intent add = Screens.next(screen);
		AddPeopleActivity_ form = Screens.follow(add);
		assertEquals("添加就诊人", Screens.text(form, R.id.titleView));

		form.findViewById(R.id.relationButton).performClick();
		Screens.pick("父母");
		Screens.type(form, R.id.nameInput, "周文斌");
		Screens.type(form, R.id.phoneInput, "13700000001");
		Screens.type(form, R.id.idCardInput, ID_CARD);
		form.findViewById(R.id.submitButton).performClick();
		// Submitting first shows a confirmation dialog; the request, the toast and the result
		// follow only after it is answered.
		assertEquals("温馨提示", Screens.confirm());
		Backend.settle(200);
		assertEquals("添加成功", Screens.toast());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

		// Feeding RESULT_OK back makes the list reload, and the new member appears with the chosen
		// relation.
		shadowOf(screen).receiveResult(add, Activity.RESULT_OK, null);
		Backend.settle(200);
		assertTrue(cards(screen.findViewById(R.id.lv_listView)).contains("周文斌 父母\n"));
	}

	@Test
	public void longPressedMemberIsEdited() throws Exception {
		CardListActivity_ screen = Screens.open(CardListActivity_.class, new Intent());
		ExpandableListView list = screen.findViewById(R.id.lv_listView);
		// The long-click listener expects a flat position, so group 1 is first converted to its
		// flat index. Calling the listener directly skips touch handling, and the view argument
		// can be null.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
		list.getOnItemLongClickListener().onItemLongClick(list, null, flat, 0);
		Intent edit = Screens.next(screen);
		AddPeopleActivity_ form = Screens.follow(edit);
		// A long press opens the same form in edit mode, titled 修改就诊人 and filled with the member's
		// name.
		assertEquals("修改就诊人", Screens.text(form, R.id.titleView));
		assertEquals("吴可", Screens.text(form, R.id.nameInput));

		form.findViewById(R.id.relationButton).performClick();
		Screens.pick("配偶");
		Screens.type(form, R.id.phoneInput, "13900000000");
		form.findViewById(R.id.submitButton).performClick();
		Screens.confirm();
		Backend.settle(200);
		assertEquals("修改成功", Screens.toast());
		shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
		Backend.settle(200);
		assertTrue(cards(list).contains("\n吴可 配偶\n"));
	}

	@Test
	public void memberFormRefusesBadInputAndPicksABirthDateWithoutIdCard() throws Exception {
		AddPeopleActivity_ form = Screens.open(AddPeopleActivity_.class, new Intent());
		Screens.type(form, R.id.nameInput, "周文斌");
		// A 7-digit phone number is refused first, even though the ID card number is valid.
		Screens.type(form, R.id.phoneInput, "1370000");
		Screens.type(form, R.id.idCardInput, ID_CARD);
		form.findViewById(R.id.submitButton).performClick();
		assertEquals("请输入正确的手机号", Screens.toast());

		Screens.type(form, R.id.phoneInput, "13700000001");
		// This number differs from ID_CARD only in its last character and is refused as a wrong
		// ID.
		Screens.type(form, R.id.idCardInput, "360102197505050010");
		form.findViewById(R.id.submitButton).performClick();
		assertEquals("身份证输入错误", Screens.toast());

		// Ticking idCardCheck makes the form ask for a birth date instead, and submitting without
		// one is refused.
		form.findViewById(R.id.idCardCheck).performClick();
		form.findViewById(R.id.submitButton).performClick();
		// The expected toast ends with a space, and the assertion must keep it.
		assertEquals("请选择出生日期 ", Screens.toast());
		form.findViewById(R.id.idCardRow).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so (2016, 2, 5) is shown as 2016-3-5, with no zero
		// padding.
		picker.updateDate(2016, 2, 5);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Backend.settle(0);
		assertEquals("2016-3-5", Screens.text(form, R.id.birthdayText));

		// 1 January eighteen years back: that member is already 18
		form.findViewById(R.id.idCardRow).performClick();
		picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The year is taken from the clock, so the date stays 18 years back in any year. On 1
		// January of that year the member has already turned 18, which is refused, and the earlier
		// date stays in the field.
		picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 18, 0, 1);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Backend.settle(0);
		assertEquals("选择的出生日期必须小于18岁", Screens.toast());
		assertEquals("2016-3-5", Screens.text(form, R.id.birthdayText));
	}

	@Test
	public void boundCardIsListedAfterItsPoll() throws Exception {
		AddCureCardActivity_ form = Screens.open(AddCureCardActivity_.class, new Intent());
		// hospitalView starts ChooseHospitalActivity_; its result, with the hospital's name and
		// id, is delivered by hand.
		form.findViewById(R.id.hospitalView).performClick();
		Intent choose = Screens.next(form);
		assertEquals(ChooseHospitalActivity_.class.getName(), choose.getComponent().getClassName());
		shadowOf(form).receiveResult(choose, Activity.RESULT_OK,
				new Intent().putExtra("hospitalName", "南昌大学第二附属医院").putExtra("hospitalId", Backend.HOSPITAL));
		Backend.settle(200);
		// The patient choice is offered only after a load, hence the settle before picking by
		// name.
		form.findViewById(R.id.patientView).performClick();
		Backend.settle(200);
		Screens.pick("陈悦悦");

		// An 8-digit number breaks the card number rule. The 10-digit number below passes once it
		// is also typed in the confirmation field.
		Screens.type(form, R.id.cardNumberInput, "10020130");
		form.findViewById(R.id.cardSubmitButton).performClick();
		assertEquals("您输入的卡号不符合规则", Screens.toast());

		Screens.type(form, R.id.cardNumberInput, "1002013003");
		Screens.type(form, R.id.confirmCardInput, "1002013003");
		form.findViewById(R.id.cardSubmitButton).performClick();
		// The longer 4000 ms settle gives the binding's poll time to finish before the success
		// toast is read.
		Backend.settle(4000);
		assertEquals("恭喜你，绑定成功！", Screens.toast());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

		CardListActivity_ list = Screens.open(CardListActivity_.class, new Intent().putExtra("hosiptalId", Backend.HOSPITAL));
		// A fresh list screen for the same hospital shows the new card under its member, approved.
		assertTrue(cards(list.findViewById(R.id.lv_listView)).contains("陈悦悦 女儿\n  1002013003 南昌大学第二附属医院 通过审核\n"));
	}

	@Test
	public void eCardShowsTheCurrentCardAsAQrCodeAndRefusesChinese() {
		// chooseCard(0) makes the first card current; the e-card shows its owner and number and
		// draws a QR image.
		Screens.chooseCard(0);
		ECardsActivity_ card = Screens.open(ECardsActivity_.class, new Intent());
		assertEquals("孙一凡 1002013001", Screens.text(card, R.id.tv_card_owner));
		assertNotNull(((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable());

		// A current card number that holds Chinese characters is refused with a toast and no image
		// is drawn.
		prefs.edit().registCureCard().put("门诊1002").apply();
		card = Screens.open(ECardsActivity_.class, new Intent());
		assertEquals("生成条形码的时刻不能是中文", Screens.toast());
		assertNull(((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable());
	}
}

package com.eldato.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AccountInfoActivity_;
import com.eldato.activity.PayActivity_;
import com.eldato.activity.RechargeActivity;
import com.eldato.activity.RechargeActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.data.InfoFile_;
import com.hxcr.umspay.activity.Initialize;

/**
 * Balance, recharge and paying a registration: Alipay and UnionPay stay unpaid (their services are
 * stand-ins), the balance pays, alone or beside the payment gateway's notice of the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = Screens.startLoggedIn();
	}

	private static float balance() throws Exception {
		AccountInfoActivity_ account = Screens.fromUserCentre(R.id.accountLayout);
		return Float.parseFloat(Screens.text(account, R.id.text_hint));
	}

	/** Sets the demo user's balance in the backend's store. */
	private static void setBalance(double amount) throws Exception {
		// the seed's only user comes first
		Object user = ((List<?>) Backend.store("users")).get(0);
		Field balance = user.getClass().getDeclaredField("balance");
		balance.setAccessible(true);
		balance.setDouble(user, amount);
	}

	/** Lets the UMS stand-in run the payment the screen started, then brings the screen back. */
	private static void payByUms(ActivityController<? extends Activity> screen) {
		Backend.settle(4000);
		Intent ums = Screens.next(screen.get());
		assertEquals(Initialize.class.getName(), ums.getComponent().getClassName());
		screen.pause().stop();
		Robolectric.buildActivity(Initialize.class, ums).setup();
		screen.restart().start().resume();
	}

	/**
	 * The payment gateway's notice that an order is paid; only it makes Alipay or UnionPay pay, and
	 * the test sends it by code. Returns the backend's answer.
	 */
	private String notice(int type, String number, String money) throws Exception {
		try (InputStream in = new URL(prefs.urlAlipayNotify().get() + "?OrderType=" + type + "&OrderNumber=" + number
				+ "&OrderMoney=" + money).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void rechargeOrderIsCreatedButStaysUnpaid() throws Exception {
		float before = balance();
		AccountInfoActivity_ account = Screens.fromUserCentre(R.id.accountLayout);
		account.findViewById(R.id.button_recharge).performClick();
		Intent intent = Screens.next(account);
		assertEquals(RechargeActivity_.class.getName(), intent.getComponent().getClassName());
		ActivityController<RechargeActivity_> controller = Robolectric.buildActivity(RechargeActivity_.class, intent).setup();
		RechargeActivity_ recharge = controller.get();

		Screens.type(recharge, R.id.customAmountInput, "0");
		recharge.findViewById(R.id.recharge_btn2).performClick();
		assertEquals("请输入大于零的金额", Screens.toast());
		recharge.findViewById(R.id.five_amount_radio).performClick();
		recharge.findViewById(R.id.recharge_btn2).performClick();
		Backend.settle(200);
		assertTrue(Screens.text(recharge, R.id.balanceText).startsWith("订单号：CZ"));
		assertTrue(((RadioButton) recharge.findViewById(R.id.alipay_amount_radio)).isChecked());

		recharge.findViewById(R.id.recharge_btn).performClick();
		assertEquals("支付宝支付未完成，订单未支付（10.00 元）", Screens.toast());
		recharge.findViewById(R.id.unionpay_option).performClick();
		recharge.findViewById(R.id.recharge_btn).performClick();
		payByUms(controller);
		assertEquals("对不起，支付失败", Screens.toast());
		assertFalse(recharge.isFinishing());
		assertEquals(before, balance(), 0.001);

		String orderId = ((String[]) Backend.get(RechargeActivity.class, recharge, "orderIdAndNo"))[0];
		assertEquals("success", notice(4, orderId, "10"));
		assertEquals(before + 10, balance(), 0.001);
		account = Screens.fromUserCentre(R.id.accountLayout);
		String row = Screens.text(Screens.row((ListView) account.findViewById(R.id.list), 0));
		assertTrue(row, row.contains("银联充值") && row.contains("充值金额：10.00元"));
	}

	@Test
	public void feeAboveTheBalanceTakesTheBalanceAndLeavesTheRestToAlipay() throws Exception {
		// the user's own card at hospital 1, where no other test registers (three a card a day)
		prefs.edit().registHospitalId().put(1).registHospitalName().put("南昌大学第一附属医院").apply();
		Screens.chooseCard(0);
		float before = balance();
		// the seed's 200.00 exceed every fee: 2.00 are left against this registration's 8.00
		setBalance(2);
		try {
			PayActivity_ pay = Screens.follow(Screens.next(Screens.lockCommonRegistration(prefs, 0, true).get()));
			assertTrue(((CheckBox) pay.findViewById(R.id.pay_balance_check)).isChecked());
			assertTrue(((RadioButton) pay.findViewById(R.id.pay_alipay_radio)).isChecked());
			assertEquals("使用支付宝支付：6.00", Screens.text(pay, R.id.pay_alipay_label));
			// ActivityApp.isForeground is false: the Alipay stand-in is asked for the rest and answers unpaid
			pay.findViewById(R.id.pay_confirm_button).performClick();
			assertEquals("支付宝支付未完成，订单未支付（6.00 元）", Screens.toast());

			// the gateway's notice of the rest: the backend takes the balance for the other part
			String number = Screens.text(pay, R.id.pay_order_text).replace("订单号：", "");
			assertEquals("success", notice(1, number, "6.00"));
			assertEquals(0, balance(), 0.001);
			RegistRecordActivity_ records = Screens.fromUserCentre(R.id.registRecordLayout);
			assertTrue(Screens.find((ListView) records.findViewById(R.id.doctorList), number, "已支付") >= 0);
		} finally {
			setBalance(before);
		}
	}

	@Test
	public void registrationIsLeftUnpaidByUnionPay() throws Exception {
		// the wife's card, so that the lock left unpaid blocks none of the user's own registrations
		Screens.chooseCard(1);
		float before = balance();
		Intent payIntent = Screens.next(Screens.lockCommonRegistration(prefs, 0, true).get());
		ActivityController<PayActivity_> controller = Robolectric.buildActivity(PayActivity_.class, payIntent).setup();
		PayActivity_ pay = controller.get();
		Backend.settle(200);
		pay.findViewById(R.id.pay_unionpay_layout).performClick();
		pay.findViewById(R.id.pay_confirm_button).performClick();
		payByUms(controller);
		assertEquals("对不起，支付失败", Screens.toast());
		assertFalse(pay.isFinishing());
		// the screen asks for the balance again when it comes back
		assertEquals(before, Float.parseFloat(Screens.text(pay, R.id.pay_detail_text)), 0.001);
	}
}

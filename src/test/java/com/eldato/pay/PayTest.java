package com.eldato.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.AccountInfoActivity_;
import com.eldato.activity.HospitalBaiDuMapActivity_;
import com.eldato.activity.PayActivity_;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RechargeActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.RegistRecord;
import com.hxcr.umspay.activity.Initialize;

/**
 * Balance, recharge and paying a registration: Alipay and UnionPay stay unpaid (their services are
 * stand-ins), the balance pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = AreaB.start();
	}

	private static float balance() throws Exception {
		AccountInfoActivity_ account = Screens.fromUserCentre(R.id.accountLayout);
		return Float.parseFloat(Screens.text(account, R.id.text_hint));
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
		assertEquals("请输入大于零的金额", ShadowToast.getTextOfLatestToast());
		recharge.findViewById(R.id.five_amount_radio).performClick();
		recharge.findViewById(R.id.recharge_btn2).performClick();
		Backend.settle(200);
		assertTrue(Screens.text(recharge, R.id.balanceText).startsWith("订单号：CZ"));
		assertTrue(((RadioButton) recharge.findViewById(R.id.alipay_amount_radio)).isChecked());

		recharge.findViewById(R.id.recharge_btn).performClick();
		assertEquals("支付宝支付未完成，订单未支付（10.00 元）", ShadowToast.getTextOfLatestToast());
		recharge.findViewById(R.id.unionpay_option).performClick();
		recharge.findViewById(R.id.recharge_btn).performClick();
		payByUms(controller);
		assertEquals("对不起，支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(recharge.isFinishing());
		assertEquals(before, balance(), 0.001);

		// Only the payment gateway's notice makes a recharge paid; the test sends it by code.
		String orderId = ((String[]) field(recharge, "amountOptions"))[0];
		InputStream in = new URL(prefs.urlAlipayNotify().get() + "?OrderType=4&OrderNumber=" + orderId + "&OrderMoney=10").openStream();
		in.close();
		assertEquals(before + 10, balance(), 0.001);
		account = Screens.fromUserCentre(R.id.accountLayout);
		ListView list = account.findViewById(R.id.list);
		String row = Screens.text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
		assertTrue(row, row.contains("银联充值") && row.contains("充值金额：10.00元"));
	}

	private static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getSuperclass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void feeAboveTheBalanceTakesTheBalanceAndLeavesTheRestToAlipay() throws Exception {
		float balance = balance();
		RegistRecord record = new RegistRecord();
		record.setRegistType(1);
		record.setRegistNo("R-UNKNOWN");
		record.setTotalFee(balance + 30);
		PayActivity_ pay = Robolectric.buildActivity(PayActivity_.class, new Intent().putExtra("registRecord", record)).setup().get();
		Backend.settle(200);
		assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.pay_balance_check)).isChecked());
		assertTrue(((RadioButton) pay.findViewById(R.id.pay_alipay_radio)).isChecked());
		assertEquals("使用支付宝支付：30.00", Screens.text(pay, R.id.pay_alipay_label));

		pay.findViewById(R.id.pay_unionpay_layout).performClick();
		assertEquals("使用银联支付：30.00", Screens.text(pay, R.id.pay_unionpay_label));
		pay.findViewById(R.id.pay_confirm_button).performClick();
		Backend.settle(200);
		assertEquals("对不起，创建银联订单失败，请重试！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registrationIsLeftUnpaidByAlipayAndUnionPay() throws Exception {
		prefs.edit().mainType().put(2).registCureCard().put("1002013002").registCardId().put(503).registFamilyId().put(31)
				.registFamilyName().put("吴可").registFamilyPhone().put("13800000000").apply();
		float before = balance();
		Activity types = Robolectric.buildActivity(RegistActivity_.class).setup().get();
		Backend.settle(200);
		((ViewGroup) types.findViewById(R.id.typeLayout)).getChildAt(0).performClick();
		Activity offices = Screens.follow(Screens.next(types));
		ListView rows = offices.findViewById(R.id.typeListView);
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.list_row_button).performClick();
		PayRegistActivity_ regist = Screens.follow(Screens.next(offices));
		regist.findViewById(R.id.btn_top_hospital_map).performClick();
		assertEquals(HospitalBaiDuMapActivity_.class.getName(), Screens.next(regist).getComponent().getClassName());
		regist.findViewById(R.id.pay_back_button).performClick();
		Backend.settle(5000);
		assertEquals("订单创建成功", Screens.confirm());

		Intent intent = Screens.next(regist);
		ActivityController<PayActivity_> controller = Robolectric.buildActivity(PayActivity_.class, intent).setup();
		PayActivity_ pay = controller.get();
		Backend.settle(200);
		pay.findViewById(R.id.pay_alipay_layout).performClick();
		pay.findViewById(R.id.pay_confirm_button).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付宝支付未完成，订单未支付"));
		pay.findViewById(R.id.pay_unionpay_layout).performClick();
		pay.findViewById(R.id.pay_confirm_button).performClick();
		payByUms(controller);
		assertEquals("对不起，支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		// the screen asks for the balance again when it comes back
		assertEquals(before, Float.parseFloat(Screens.text(pay, R.id.pay_detail_text)), 0.001);

	}
}

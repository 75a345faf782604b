/*
 * Recharge screen built on a ViewAnimator. The user picks one of six preset amounts or types one,
 * chooses Alipay or UnionPay, and confirms. View setup attaches shared listeners to the amount
 * radios, the custom amount box, the channel radios and their layouts, and the back, next and
 * confirm buttons, and registers callbackHandler on the data helper. The back key and back button
 * both go through goBack. On resume the screen checks the payment library's pending result, then
 * shows a success dialog or a failure toast.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.download.ApkDownloader;
import com.eldato.payment.AlipayPayer;
import com.eldato.payment.PayItem;
import com.eldato.util.SpanHelper;
import com.eldato.util.StringUtils;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.hxcr.umspay.util.Utils;

import java.util.List;

@EActivity(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity
{
	@Pref
	InfoFile_ prefs;

	boolean paying;

	int pollCount;

	int unionOrderId;

	float rechargeAmount;

	String[] orderIdAndNo;

	@ViewById
	RadioButton alipayRadio;

	@ViewById
	RadioButton unionPayRadio;

	@ViewById
	LinearLayout alipayLayout;

	@ViewById
	LinearLayout unionPayLayout;

	@ViewById
	ViewAnimator flipper;

	@ViewById
	ImageButton backButton;

	@ViewById
	TextView titleText;

	@ViewById
	TextView balanceText;

	@ViewById
	TextView amountText;

	@ViewById
	TextView tipText;

	@ViewById
	TextView alipayAmountText;

	@ViewById
	TextView unionPayAmountText;

	@ViewById
	Button confirmButton;

	@ViewById
	Button nextButton;

	@ViewById
	RadioButton amountOption1;

	@ViewById
	RadioButton amountOption2;

	@ViewById
	RadioButton amountOption3;

	@ViewById
	RadioButton amountOption4;

	@ViewById
	RadioButton amountOption5;

	@ViewById
	RadioButton amountOption6;

	@ViewById
	EditText customAmountInput;

	LoadingDialog loadingDialog;

	@Bean
	DataHelper dataHelper;

	AlipayPayer alipayPayer;

	ApkDownloader paymentService;

	List<PayItem> items;

	TextWatcher amountWatcher = new RechargeTextWatcher(this);

	CompoundButton.OnCheckedChangeListener paymentCheckListener = new RechargeChannelListener(this);

	CompoundButton.OnCheckedChangeListener amountCheckListener = new RechargeAmountListener(this);

	private View.OnClickListener clickListener = new RechargeClickListener(this);

	Handler callbackHandler = new RechargeHandler(this);

	Runnable refreshTask = new UnionOrderPoller2(this);

	/**
	 * When checked, the label reads "使用支付宝支付：" plus the formatted amount, and only the amount is
	 * coloured. The 8-character prefix sets the span start, so a 5-character amount gets the span
	 * 8 to 13. When unchecked, a plain prompt is shown.
	 */
	void showAlipayLabel(boolean checked, float rechargeAmount) {
		if (checked) {
			String text = StringUtils.formatAmount(Float.valueOf(rechargeAmount));
			SpanHelper span = new SpanHelper(activity, "使用支付宝支付：" + text);
			span.setColor("使用支付宝支付：".length(),
					("使用支付宝支付：" + text).length(), R.color.green_main_1);
			alipayAmountText.setText(span.text);
		} else {
			alipayAmountText.setText("选择支付宝支付");
		}
	}

	/**
	 * Child 0 closes the screen; any other child slides back one step using the left-in and
	 * right-out animations.
	 */
	void goBack() {
		if (flipper.getDisplayedChild() == 0) {
			finish();
		} else {
			flipper.setInAnimation(activity, R.anim.slide_in_left);
			flipper.setOutAnimation(activity, R.anim.slide_out_right);
			flipper.showPrevious();
		}
	}

	/**
	 * Works like the Alipay label, but the prefix "使用银联支付：" is 7 characters, so a 5-character
	 * amount gets the colour span 7 to 12.
	 */
	void showUnionPayLabel(boolean checked, float rechargeAmount) {
		if (checked) {
			String text = StringUtils.formatAmount(Float.valueOf(rechargeAmount));
			SpanHelper span = new SpanHelper(activity, "使用银联支付："
					+ text);
			span.setColor("使用银联支付：".length(),
					("使用银联支付：" + text).length(), R.color.green_main_1);
			unionPayAmountText.setText(span.text);
		} else {
			unionPayAmountText.setText("选择银联支付");
		}
	}

	/**
	 * The message uses the rechargeAmount field, so that field must hold the paid amount before
	 * this runs. The dialog cannot be dismissed, so the user has to press the button, which
	 * RechargeEnsureListener handles.
	 */
	final void showRechargeSuccess()
	{
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitleText("充值 ").setMessageText(
				"您已经成功充值" + StringUtils.formatAmount(Float.valueOf(rechargeAmount)) + " "
						+ "元，点击\"确定\"返回充值记录！").setDismissable(false);
		dialog.setEnsureText("确定").setResultListener(
				new RechargeEnsureListener(this)).show();
	}

	@AfterViews
	void initViews()
	{
		titleText.setText("充值");
		paying = false;

		backButton.setOnClickListener(clickListener);
		amountOption1.setOnCheckedChangeListener(amountCheckListener);
		amountOption2.setOnCheckedChangeListener(amountCheckListener);
		amountOption3.setOnCheckedChangeListener(amountCheckListener);
		amountOption4.setOnCheckedChangeListener(amountCheckListener);
		amountOption5.setOnCheckedChangeListener(amountCheckListener);
		amountOption6.setOnCheckedChangeListener(amountCheckListener);
		confirmButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		customAmountInput.addTextChangedListener(amountWatcher);
		// The handler is registered here during view setup as well as in onResume.
		dataHelper.setCallbackHandler(callbackHandler);

		alipayRadio.setOnCheckedChangeListener(paymentCheckListener);
		unionPayRadio.setOnCheckedChangeListener(paymentCheckListener);

		alipayLayout.setOnClickListener(clickListener);
		unionPayLayout.setOnClickListener(clickListener);
	}

	public void showProgress(String text, boolean cancelable)
	{
		// The first call only builds the dialog from the text and flag. Later calls reuse it,
		// update its message and cancelability, and call show.
		if (loadingDialog == null)
		{
			loadingDialog = new LoadingDialog(activity, text, cancelable);
		}
		else
		{
			loadingDialog.setMessage(text).setCancelable(cancelable);
			loadingDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The back key runs goBack, and false is returned for every key.
			goBack();
		}
		return false;
	}

	@Override
	protected void onResume()
	{
		// The handler is set before the payment result is checked, so any request made while the
		// result is handled reaches this screen.
		dataHelper.setCallbackHandler(callbackHandler);
		// The pay result is XML; a respCode of "0000" means the payment succeeded
		if (Utils.getPayResult() != null) {
			String payResult = Utils.getPayResult();
			int start = payResult.indexOf("<respCode>");
			int end = payResult.indexOf("</respCode>");
			// The code is the text between the tags. For "<respCode>0000</respCode>", start is 0,
			// the tag is 10 characters long and end is 14, so substring(10, 14) gives "0000".
			String code = payResult.substring(start
					+ "<respCode>".length(), end);
			if (code.equals("0000")) {
				showRechargeSuccess();
			} else {
				showShortToast("对不起，支付失败");
			}
		}
		// Called on every resume after the check, whether or not a result was present.
		Utils.initPayResult();
		// The parent's onResume runs only after the payment result has been handled.
		super.onResume();
	}
}

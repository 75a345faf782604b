/*
 * Pays for a registration record passed in the intent, with balance, Alipay and UnionPay options.
 * initViews fills the order summary, wires every button, layout and check control to two shared
 * listeners, and asks dataHelper for the balance. handlePayResult turns a returned state code into
 * success or a message. onResume reads a UnionPay response held by Utils. Both success paths
 * dismiss any countdown overlay and call finishWithSuccess, which sets RESULT_OK and saves the
 * record to the preference history.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.RegistRecord;
import com.eldato.data.entity.Result;
import com.eldato.download.ApkDownloader;
import com.eldato.payment.AlipayPayer;
import com.eldato.payment.PayItem;
import com.eldato.util.JsonParser;
import com.eldato.util.SpanHelper;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.hxcr.umspay.util.Utils;

import java.util.List;

/**
 * 支付界面
 */
@EActivity(R.layout.activity_pay)
public class PayActivity extends BaseActivity
{
	@ViewById
	TextView titleView, hospitalNameView, feeTypeView, feeView, patientNameView;

	@ViewById
	TextView alipayLabel, unionPayLabel, balanceLabel, detailView, orderNoView;

	@ViewById
	ImageButton backButton;

	@ViewById
	Button submitButton;

	@ViewById
	CheckBox balanceCheck;

	@ViewById
	RadioButton alipayRadio, unionPayRadio;

	@ViewById
	LinearLayout balanceLayout, alipayLayout, unionPayLayout;

	@ViewById
	Button payButton;

	@Bean
	DataHelper dataHelper;

	// 用来保存配置信息
	@Pref
	InfoFile_ prefs;

	AlipayPayer alipayPayer;

	ApkDownloader paymentService;

	/**
	 * initViews copies totalFee from the record; nothing in this class sets balanceAmount.
	 */
	float balanceAmount, totalFee;

	// 待支付的挂号记录，支付成功后保存到本地历史中
	RegistRecord registRecord;

	LoadingDialog loadingDialog;

	List<PayItem> payItems;

	int pollCount, unionOrderId;

	/**
	 * True while Alipay is the chosen method. updateAlipayLabel sets it to its checked flag and
	 * updateUnionPayLabel to the inverse, so whichever of the two ran last decides it.
	 */
	boolean alipayPaySelected = true;


	private CompoundButton.OnCheckedChangeListener checkListener = new PayMethodCheckedListener(this);

	private View.OnClickListener clickListener = new PayClickListener(this);

	Handler handler = new PayActivityHandler(this);

	Runnable refreshTask = new UnionOrderPoller(this);

	void updateBalanceLabel(boolean checked, float amount)
	{
		if (checked)
		{
			final String amountStr = StringUtils.formatAmount(amount);
			final String balanceStr = "使用倍康余额支付：" + amountStr;
			SpanHelper span = new SpanHelper(activity, balanceStr);
			// Colours only the trailing amount, from balanceStr.length() - amountStr.length() to
			// the end. With the 9-character prefix and a 5-character amount, that is 9 to 14.
			span.setColor(balanceStr.length() - amountStr.length(), balanceStr.length(), R.color.green_txt);
			balanceLabel.setText(span.text);
		}
		else
		{
			balanceLabel.setText("选择倍康余额支付");
		}
	}

	void updateAlipayLabel(boolean checked, float amount)
	{
		// Set before the branch, so unchecking Alipay clears the flag even though no amount is
		// shown.
		alipayPaySelected = checked;
		if (checked)
		{
			final String amountStr = StringUtils.formatAmount(amount);
			final String balanceStr = "使用支付宝支付：" + amountStr;
			SpanHelper span = new SpanHelper(activity, balanceStr);
			span.setColor(balanceStr.length() - amountStr.length(), balanceStr.length(), R.color.green_txt);
			alipayLabel.setText(span.text);
		}
		else
		{
			alipayLabel.setText("选择支付宝支付");
		}
	}

	final void updateUnionPayLabel(boolean checked, float amount)
	{
		// Checking UnionPay clears the Alipay flag; unchecking it sets the flag back to true.
		alipayPaySelected = !checked;
		if (checked)
		{
			final String amountStr = StringUtils.formatAmount(amount);
			final String balanceStr = "使用银联支付：" + amountStr;
			SpanHelper span = new SpanHelper(activity, balanceStr);
			span.setColor(balanceStr.length() - amountStr.length(), balanceStr.length(), R.color.green_txt);
			unionPayLabel.setText(span.text);
		}
		else
		{
			unionPayLabel.setText("选择银联支付");
		}
	}

	@AfterViews
	// 该注解表示视图注入完成后执行本方法
	void initViews()
	{
		// 注意：本方法在setContentView方法执行后才执行
		titleView.setText("支付");
		backButton.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		balanceCheck.setOnCheckedChangeListener(checkListener);
		alipayRadio.setOnCheckedChangeListener(checkListener);
		unionPayRadio.setOnCheckedChangeListener(checkListener);
		alipayLayout.setOnClickListener(clickListener);
		balanceLayout.setOnClickListener(clickListener);
		unionPayLayout.setOnClickListener(clickListener);

		// Requires a RegistRecord extra under registRecord; getRegistType is called on it straight
		// away.
		registRecord = (RegistRecord)getIntent().getSerializableExtra("registRecord");
		// Types 1, 2 and 3 each pick a fee label; any other type leaves the label empty.
		switch (registRecord.getRegistType())
		{
			case 1:
				feeTypeView.setText("门诊挂号单费用");
				break;
			case 2:
				feeTypeView.setText("专家预约费用");
				break;
			case 3:
				feeTypeView.setText("专家挂号单费用");
				break;
			default:
				feeTypeView.setText("");
				break;
		}
		totalFee = registRecord.getTotalFee();
		hospitalNameView.setText(registRecord.getHospitalName());
		feeView.setText(StringUtils.formatAmount(totalFee));
		patientNameView.setText(registRecord.getPatientName());
		orderNoView.setText("订单号：" + registRecord.getRegistNo());

		// Created non-cancelable and not shown here.
		loadingDialog = new LoadingDialog(activity, null, false);

		dataHelper.setCallbackHandler(handler);
		// The handler is registered before the balance request goes out.
		dataHelper.getEldatoBalance();
		// PayCountdownOverlay.instance is a static that may be null; when it is set, it is given
		// payButton.
		if (PayCountdownOverlay.instance != null)
		{
			PayCountdownOverlay.instance.setConfirmButton(payButton);
		}
	}

	/**处理支付结果*/
	void handlePayResult(Result<String> result)
	{
		if (result != null)
		{
			// 4400 is the only success code; 4402 to 4405 each show their own message and call
			// finish.
			if (result.getStateCode() == 4400)
			{
				if (PayCountdownOverlay.instance != null) PayCountdownOverlay.dismiss();
				// 支付交易成功
				finishWithSuccess();
			}
			else if (result.getStateCode() == 4402)
			{
				// 支付交易异常
				showLongToast("不存在您要支付的订单");
				finish();
			}
			else if (result.getStateCode() == 4403)
			{
				// 支付交易异常
				showLongToast("您的账户不存在或者账户异常被锁定");
				finish();
			}
			else if (result.getStateCode() == 4404)
			{
				// 支付交易异常
				showLongToast("您的账户余额不足以支付此笔订单");
				finish();
			}
			else if (result.getStateCode() == 4405)
			{
				// 支付交易异常
				showLongToast("余额支付失败");
				finish();
			}
			else
			{
				showLongToast("发生未知错误，状态码：" + result.getStateCode());
			}
			// Every non-null result reaches this finish(), unknown codes included.
			finish();
		}
		else
		{
			// 没有得到返回结果
			showShortToast();
			finish();
		}

		// Dismissed on every path, including a null result.
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	public void showLoading(String msg, boolean cancelable) {
		if (loadingDialog != null) {
			// Reuses the existing dialog, updating its message and cancelability before showing
			// it.
			loadingDialog.setMessage(msg).setCancelable(cancelable);
			loadingDialog.show();
		}
		else {
			loadingDialog = new LoadingDialog(activity, msg, cancelable);
		}
	}

	// 支付成功后设置结果、关闭界面并保存挂号记录
	void finishWithSuccess()
	{
		setResult(RESULT_OK);
		// finish() only marks the activity to close, so the history save below still runs.
		finish();
		// 存储该挂号记录
		prefs.registRecordHistory().put(JsonParser.toJson2(registRecord));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// 支付按钮不可用时，按返回键转到主界面
		if (!payButton.isEnabled() && keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Applies only while payButton is disabled; the key is still passed to super
			// afterwards.
			redirectToMainIfDenied(MainActivity_.class);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart()
	{
		// Re-registers the handler and refreshes the balance before the base onRestart runs.
		dataHelper.setCallbackHandler(handler);
		dataHelper.getEldatoBalance();
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		dataHelper.setCallbackHandler(handler);
		// 检查银联支付结果
		if (Utils.getPayResult() != null)
		{
			String payResult = Utils.getPayResult();
			// Takes the text between the respCode tags, so the string must hold both tags. For
			// "<respCode>0000</respCode>", iStart is 0 + 10 = 10, iEnd is 14 and sub is 0000.
			int iStart = payResult.indexOf("<respCode>") + "<respCode>".length();
			int iEnd = payResult.indexOf("</respCode>");
			String sub = payResult.substring(iStart, iEnd);
			// 0000 is the only success code; any other code shows a failure toast and the screen
			// stays open.
			if (sub.equals("0000"))
			{
				if (PayCountdownOverlay.instance != null) PayCountdownOverlay.dismiss();
				// 支付交易成功
				finishWithSuccess();
			}
			else
			{
				// 支付交易异常
				showShortToast("对不起，支付失败");
			}
		}
		// 初始化支付结果
		Utils.initPayResult();
		// Comes after the UnionPay check and after Utils.initPayResult, which is called on every
		// resume whether or not a result was found.
		super.onResume();
	}
}

/*
 * Drives a registration payment screen through order creation, slot locking, payment and result
 * polling. initViews builds a RegistRecord either from the InfoFile_ preferences or from an intent
 * extra, and picks one of three entry modes from the intent flags. Server replies are passed to
 * the handle* methods, each branching on a numeric state code. Those methods repost pollTask or
 * queryTask on callbackHandler with growing delays until a final code arrives, and both loops
 * share pollCount. Failure branches dismiss progressDialog when it exists and show a toast, and
 * onDestroy drops any pending poll.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.RegistRecord;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.Schedule;
import com.eldato.util.DateFormatter;
import com.eldato.util.JsonParser;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_pay_regist)
public class PayRegistActivity extends BaseActivity {

	@Pref
	InfoFile_ infoFile;
	@Bean
	DataHelper dataHelper;
	@ViewById
	TextView titleText;
	@ViewById
	TextView statusText;
	@ViewById
	TextView priceText;
	@ViewById
	TextView detailText;
	@ViewById
	TextView patientText;
	@ViewById
	Button payButton;
	@ViewById
	Button hiddenButton;
	@ViewById
	Button backButton;
	@ViewById
	ImageView closeImage;

	View.OnClickListener clickListener = new PayRegistClickListener(
			this);
	Handler callbackHandler = new PayRegistHandler(this);
	/**
	 * pollTask is scheduled from initViews, handleOrderResult and handleScheduleResult and is
	 * rescheduled or cancelled by handleRegistPolling; queryTask is controlled only by
	 * handleRegistQuery.
	 */
	Runnable pollTask = new LockResultPoller(this);
	Runnable queryTask = new RegistResultPoller(this);
	RegistRecord registRecord;
	LoadingDialog progressDialog;
	int scheduleId;
	/**
	 * Shared retry counter for both polling loops; it is reset to 0 before pollTask is first
	 * posted and is only read by the handle* methods.
	 */
	int pollCount;
	boolean fromTodayInfo;
	boolean fromRecord;
	/**
	 * Set once an order number arrives or when the screen is opened from a record; it makes goBack
	 * send the user to the main screen instead of just finishing.
	 */
	boolean registered;
	boolean resultReady;
	boolean paid;
	/**
	 * Readable pay deadline built in handleOrderResult and shown by showOrderCreated.
	 */
	String timeLimit;
	boolean initialized;

	void goBack() {
		if (registered)
			redirectToMainIfDenied(MainActivity_.class);
		else
			finish();
	}

	@AfterViews
	void initViews() {
		titleText.setText("挂号详情");
		hiddenButton.setVisibility(View.GONE);
		closeImage.setVisibility(View.VISIBLE);
		closeImage.setOnClickListener(clickListener);
		hiddenButton.setOnClickListener(clickListener);
		findViewById(R.id.btn_top_hospital_map).setOnClickListener(clickListener);
		registRecord = (RegistRecord) getIntent().getSerializableExtra(
				"registRecord");
		fromRecord = getIntent().getBooleanExtra("isFromRecord", false);
		fromTodayInfo = getIntent().getBooleanExtra("isFromTodayInfo",
				false);

		if (registRecord == null) {
			titleText.setText(infoFile.registString().get()
					+ "挂号详情");
			scheduleId = infoFile.registScheduleId().get();
			registRecord = new RegistRecord();
			registRecord.setRegistType(infoFile.registType().get());
			registRecord.setCureCard(infoFile.registCureCard().get());
			registRecord.setHospitalId(infoFile.registHospitalId().getOr(-1));
			registRecord.setHospitalName(infoFile.registHospitalName().get());
			registRecord.setOfficeName(infoFile.registOfficeName().get());
			registRecord.setDoctorName(infoFile.registDoctorName().get());
			registRecord.setTotalFee(infoFile.registFee().get());
			registRecord.setPatientName(infoFile.registFamilyName().get());
			registRecord.setPatientPhone(infoFile.registFamilyPhone().get());
		} else {
			if (fromRecord) {
				// Opening an existing record skips order creation: the screen counts as registered
				// and the lock poll starts after 3 seconds.
				showProgress(null, false);
				registered = true;
				pollCount = 0;
				callbackHandler.postDelayed(pollTask, 3000);
			} else if (fromTodayInfo) {
				backButton.setText("返回");
				statusText.setText("");
			} else {
				scheduleId = getIntent().getIntExtra("schedulId", -1);
			}
		}

		payButton.setOnClickListener(clickListener);
		// Paying stays disabled until handleRegistPolling receives code 1500.
		payButton.setEnabled(false);
		backButton.setOnClickListener(clickListener);

		StringBuilder builder = new StringBuilder(registRecord.getHospitalName())
				.append("\n").append(registRecord.getOfficeName());
		// Only registration type 3 adds the doctor's name to the summary.
		if (registRecord.getRegistType() == 3) {
			builder.append("\n").append(registRecord.getDoctorName())
					.append("（医生）");
		}
		priceText.setText("￥" + registRecord.getTotalFee());
		detailText.setText(builder);

		patientText.setText(new StringBuilder("就  诊  人：").append(
				registRecord.getPatientName()).append("\n").append("就诊卡号：")
				.append(registRecord.getCureCard()).append("\n").append(
						"联系电话：").append(registRecord.getPatientPhone()));
		initialized = false;
	}

	void handleOrderResult(Result<String> result) {
		if (result != null) {
			// Code 1800 carries the order; any other code, or a null result, dismisses the
			// progress dialog and explains the failure in a toast.
			if (result.getStateCode() == 1800) {
				// content is "orderNo&&validSeconds"
				String order = result.getContent();
				if (order.contains("&&")) {
					registered = true;
					String[] info = order.split("&&");
					registRecord.setRegistNo(info[0]);
					String time = info[1];
					// Integer.valueOf throws NumberFormatException if the seconds part is not
					// numeric. Example: "930" gives 15 minutes 30 seconds, so timeLimit reads
					// 15分30秒; "900" gives 15 and 0 and reads 15分钟.
					int minute = Integer.valueOf(time) / 60;
					int sec = Integer.valueOf(time) % 60;
					if (sec == 0) {
						timeLimit = new StringBuilder(String.valueOf(minute))
								.append("分钟").toString();
					} else {
						timeLimit = new StringBuilder(String.valueOf(minute))
								.append("分").append(sec).append("秒").toString();
					}
					// The order number is appended to the summary, then the lock poll starts 3
					// seconds later with a fresh counter.
					detailText.append("\n" + registRecord.getRegistNo()
							+ "(订单号)");
					pollCount = 0;
					callbackHandler.postDelayed(pollTask, 3000);
				} else {
					showLongToast("数据发生错误");
					if (progressDialog != null)
						progressDialog.dismiss();
				}
			} else if (result.getStateCode() == 1804) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("对不起，不在挂号指定时间内");
			} else if (result.getStateCode() == 1803) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("对不起，该排班信息已不存在");
			} else if (result.getStateCode() == 1806) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("对不起，订单生成失败");
			} else if (result.getStateCode() == 1805) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("对不起，您今日订单数量已达上限，请明日再来");
			} else if (result.getStateCode() == 1808) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("您已存在挂号成功的挂号单，请不要重复挂号");
			} else if (result.getStateCode() == 1809) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("您已存在支付成功的挂号单，请耐心等待挂号结果");
			} else if (result.getStateCode() == 1810) {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("您已存在未支付的挂号单，请继续支付或者取消这笔挂号单");
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("发生未知错误，状态码："
						+ result.getStateCode());
			}
		} else {
			showShortToast();
			if (progressDialog != null)
				progressDialog.dismiss();
		}
	}

	public void showProgress(String hintStr, boolean isCancelable) {
		// The first call only constructs the dialog; later calls reuse it, update message and
		// cancelable flag, and call show() explicitly.
		if (progressDialog == null)
			progressDialog = new LoadingDialog(activity, hintStr, isCancelable);
		else {
			progressDialog.setMessage(hintStr).setCancelable(isCancelable);
			progressDialog.show();
		}
	}

	void onPaymentSuccess() {
		// Marks the order paid, turns the back button into the fetch-result action and disables
		// paying again. It then stores the record as JSON under registRecordHistory, replacing the
		// value held there.
		paid = true;
		backButton.setText("获取挂号结果");
		payButton.setEnabled(false);
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitleText("支付成功").setMessageText(
				"您已经成功支付费用，点击\"确定\"获取挂号结果！").setDismissable(false);
		dialog.setEnsureText("确定").setResultListener(
				new RegistWaitConfirmListener(this)).show();
		infoFile.registRecordHistory().put(JsonParser.toJson2(registRecord));
	}

	void handleScheduleResult(Result<Schedule> result) {
		if (result != null) {
			// Code 8200 with a non-null schedule sets the total to the sum of check, cure,
			// registration and other fees, e.g. 2 + 0 + 10 + 5 = 17 shown as ￥17, then starts the
			// lock poll in 3 seconds. Every other outcome ends with a toast.
			if (result.getStateCode() == 8200) {
				Schedule schedule = result.getContent();
				if (schedule != null) {
					registRecord.setTotalFee(schedule.getCheckFee()
							+ schedule.getCureFee() + schedule.getRegistFee()
							+ schedule.getOtherFee());
					priceText.setText("￥" + registRecord.getTotalFee());
					pollCount = 0;
					callbackHandler.postDelayed(pollTask, 3000);
				} else {
					if (progressDialog != null)
						progressDialog.dismiss();
					showLongToast("订单创建失败，请重新挂号！");
				}
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				showLongToast("订单创建失败，请重新挂号！");
			}
		} else {
			if (progressDialog != null)
				progressDialog.dismiss();
			showShortToast();
		}
	}

	void showOrderCreated() {
		// Relies on handleOrderResult having set the registration number and timeLimit; the
		// pay-now or pay-later choice goes to PayConfirmListener.
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitleText("订单创建成功").setEnsureText("立刻支付").setCancelText(
				"稍后支付").setDismissable(false).setMessageText(
				"您的订单编号为:\n" + registRecord.getRegistNo() + "，请您在" + timeLimit
						+ "内完成支付，否则超时订单将会失效！").setResultListener(
				new PayConfirmListener(this)).show();
	}

	void handleRegistPolling(Result<String> result) {
		if (result != null) {
			// Code 1500 means the slot is locked: polling stops, paying is enabled and the
			// countdown starts. Code 1513 means still pending, and every other code or a null
			// result stops polling.
			if (result.getStateCode() == 1500) {
				callbackHandler.removeCallbacks(pollTask);
				resultReady = true;
				payButton.setEnabled(true);
				statusText.setText(R.string.regist_success_info);
				if (progressDialog != null)
					progressDialog.dismiss();
				backButton.setText(R.string.btn_go_back);
				// content holds two timestamps; their difference is the remaining pay time
				String closeInfo = result.getContent();
				if (closeInfo.contains("&&")) {
					String[] items = closeInfo.split("&&");
					// items[0] is taken as the current time and items[1] as the close time; a gap
					// of 125400 ms becomes a 125 second countdown.
					long startTime = DateFormatter.parseMillis(items[1]);
					long currentTime = DateFormatter.parseMillis(items[0]);
					long remainTime = startTime - currentTime;
					if (remainTime > 5000) {
						int timeout = (int) (remainTime / 1000);
						// PayCountdownOverlay.instance is static, so one countdown outlives this activity.
						// Its button is bound to this instance here and rebound in onRestart.
						if (PayCountdownOverlay.instance == null) {
							PayCountdownOverlay.instance = new PayCountdownOverlay(this);
						}
						PayCountdownOverlay.instance.setConfirmButton(backButton);
						PayCountdownOverlay.instance.startCountdown(timeout);
						// A screen opened from a record already has its order, so the
						// order-created dialog is shown only for new bookings.
						if (!fromRecord)
							showOrderCreated();
					} else {
						// With 5 seconds or less left, no countdown starts and the back button is
						// disabled.
						backButton.setEnabled(false);
					}
				}
			} else if (result.getStateCode() == 1513) {
				// Retries while pollCount is below 5, with a delay of pollCount + 3 seconds: 0
				// gives 3 s and 4 gives 7 s. pollCount is not advanced here, and at 5 or more the
				// user is sent to the main screen.
				if (pollCount < 5) {
					callbackHandler.postDelayed(pollTask, (pollCount + 3) * 1000);
				} else {
					callbackHandler.removeCallbacks(pollTask);
					showLongToast("正在获取号源中，请通过挂号记录查询结果！");
					if (progressDialog != null)
						progressDialog.dismiss();
					redirectToMainIfDenied(MainActivity_.class);
				}
			} else {
				callbackHandler.removeCallbacks(pollTask);
				if (progressDialog != null)
					progressDialog.dismiss();
				if (result.getStateCode() == 1507) {
					showLongToast("对不起，该专家挂号数已满，请重新选择");
				} else if (result.getStateCode() == 1508) {
					showLongToast("对不起，该专家已停诊，请重新选择");
				} else if (result.getStateCode() == 1504) {
					showLongToast("对不起，该科室已停诊，请重新选择");
				} else if (result.getStateCode() == 1505
						|| result.getStateCode() == 1506) {
					showLongToast("对不起，排班表发生变化，请重新选择");
				} else {
					showLongToast("发生未知错误，状态码："
							+ result.getStateCode());
				}
			}
		} else {
			callbackHandler.removeCallbacks(pollTask);
			if (progressDialog != null)
				progressDialog.dismiss();
			showShortToast();
		}
	}

	void handleRegistQuery(Result<String> result) {
		if (result != null) {
			// Code 1600 is success and shows the stored regPrompt in a dialog; 1617 and 1618 mean
			// still processing.
			if (result.getStateCode() == 1600) {
				callbackHandler.removeCallbacks(queryTask);
				if (progressDialog != null)
					progressDialog.dismiss();
				String prompt = infoFile.regPrompt().get();
				ConfirmDialog dialog = new ConfirmDialog(activity);
				dialog.setTitleText("恭喜您，挂号成功！").setMessageText(prompt).setDismissable(false);
				dialog.setEnsureText("确定").setResultListener(
						new RegistMainConfirmListener(this)).show();
			} else if (result.getStateCode() == 1617
					|| result.getStateCode() == 1618) {
				// This loop retries up to pollCount 5 inclusive, with an 8 s delay at 5, and gives
				// up only above 5, one step later than the lock poll.
				if (pollCount > 5) {
					callbackHandler.removeCallbacks(queryTask);
					if (progressDialog != null)
						progressDialog.dismiss();
					showLongToast("正在处理中，请稍后查询挂号记录！");
					redirectToMainIfDenied(MainActivity_.class);
				} else {
					callbackHandler.postDelayed(queryTask, (pollCount + 3) * 1000);
				}
			} else {
				callbackHandler.removeCallbacks(queryTask);
				if (progressDialog != null)
					progressDialog.dismiss();
				showShortToast("对不起，挂号失败，状态码：" + result.getStateCode());
			}
		} else {
			callbackHandler.removeCallbacks(queryTask);
			if (progressDialog != null)
				progressDialog.dismiss();
			showShortToast();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with RESULT_OK counts as a completed payment; every result still
		// reaches the superclass afterwards.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				onPaymentSuccess();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super.onKeyDown, so the back key's default
		// handling is replaced by goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			this.goBack();
		return false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only rebinds an existing overlay; no countdown is created or restarted here.
		if (PayCountdownOverlay.instance != null)
			PayCountdownOverlay.instance.setConfirmButton(backButton);
	}

	@Override
	protected void onResume() {
		// Handed over before super.onResume and on every resume, so dataHelper holds this screen's
		// handler again after another activity was in front.
		dataHelper.setCallbackHandler(callbackHandler);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending post and message, so pollTask and queryTask cannot
		// run against a destroyed activity's views.
		callbackHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}

/*
 * Click handler for the registration payment screen. The pay button checks the activity's flags in
 * order: if paid, it polls for the registration result; if resultReady, it opens the payment
 * screen; if registered, it polls the lock result; otherwise it creates the registration order.
 * The cancel button releases the lock only once resultReady is set.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;

class PayRegistClickListener implements View.OnClickListener {

	private final PayRegistActivity activity;

	PayRegistClickListener(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_back_button: // 返回
			activity.goBack();

			break;
		case R.id.btn_top_hospital_map: // 打开地图
			Intent intent = new Intent(activity.activity, HospitalBaiDuMapActivity_.class);
			activity.startActivity(intent);

			break;
		case R.id.regist_pay_button: // 取消锁号
			if (activity.resultReady) {
				activity.showProgress("正在取消订单...", false);
				activity.dataHelper.cancelLock(activity.registRecord.getRegistType(), activity.registRecord.getRegistNo());
			}

			break;
		case R.id.pay_back_button: // 支付
			// Coming from today's visit, the button only closes the screen and skips the whole
			// chain.
			if (activity.fromTodayInfo) { // 从今日就诊过来
				activity.finish();
			} else {
				// initialized blocks repeat taps; PayRegistHandler resets it on any reply.
				if (activity.initialized == false) { // 防重
					activity.initialized = true;

					// paid is checked before resultReady and registered, so a record with several
					// flags set takes the step furthest along.
					if (activity.paid) { // 已付费，获取挂号结果
						activity.showProgress("正在获取挂号结果...", false);
						activity.pollCount = 0;
						// pollCount is zeroed before the first query, which runs 3 seconds later.
						activity.callbackHandler.postDelayed(activity.queryTask, 3000);
					} else if (activity.resultReady) { // 锁号成功，进入支付界面，准备支付
						Intent intent1 = new Intent(activity.activity, PayActivity_.class);
						intent1.putExtra("registRecord", activity.registRecord);

						activity.startActivityForResult(intent1, 0);
						// Reset here so the button works again after returning from the payment
						// screen.
						activity.initialized = false;
					} else if (activity.registered) { // 获取锁号结果
						activity.pollCount = 0;
						activity.callbackHandler.postDelayed(activity.pollTask, 3000);
					} else { // 创建挂号订单
						activity.showProgress("正在为您创建订单...", false);
						activity.dataHelper.getRegistNo(activity.registRecord.getRegistType(), activity.registRecord.getCureCard(), activity.scheduleId);
					}
				}
			}

			break;
		}
	}

}

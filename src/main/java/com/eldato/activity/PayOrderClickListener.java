/*
 * Click handler for the order confirmation screen: back, the hospital map, and a confirm button
 * that starts order creation with the family, card and schedule ids read from infoFile.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class PayOrderClickListener implements View.OnClickListener {

	private final PayOrderActivity activity;

	PayOrderClickListener(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.topbar_back_button: // 返回
			activity.finish();

			break;
		case R.id.btn_top_hospital_map: // 打开地图
			Intent intent = new Intent(activity.activity, HospitalBaiDuMapActivity_.class);
			activity.startActivity(intent);

			break;
		case R.id.pay_back_button: // 确认支付
			// loaded stops double taps; it stays true until PayOrderHandler clears it on the next
			// reply, so a second tap before then sends nothing.
			if (activity.loaded == false) { // 防重
				activity.loaded = true;
				// The dialog is kept on the activity so PayOrderHandler can dismiss it when the
				// request ends.
				activity.progressDialog = new LoadingDialog(activity.activity, "正在为您创建订单……", false);

				activity.dataHelper.doOrder(activity.infoFile.registFamilyId().get(), activity.infoFile.registCardId().get(), activity.infoFile.registScheduleId()
						.get());
			}

			break;
		}
	}

}

/*
 * Handles taps in the order record screen. Back closes it, right and more show the dialog and
 * reload from page one, and cancel uses the OrderRecord in the button's tag.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.data.entity.OrderRecord;

final class OrderRecordClickListener implements View.OnClickListener {
	final OrderRecordActivity activity;

	OrderRecordClickListener(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OrderRecord record = null;
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.rightButton:
		case R.id.more:
			activity.dialog.show();
			activity.reloadFromFirstPage();
			break;
		case R.id.order_btn_cancel:// 取消订单
			record = (OrderRecord) v.getTag();
			// A cancel flag of 0 refuses. Otherwise the id is kept in totalPages for
			// CancelConfirmListener.
			if (record.getCancel() == 0) {
				activity.showShortToast("该医院不支持取消预约");
			} else {
				activity.totalPages = record.getId();
				activity.showCancelDialog();
			}
			break;
		}
	}
}

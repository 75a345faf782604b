/*
 * Dispatches clicks on the registration-record screen: closing it, retrying the load, opening the
 * payment screen for a record, and cancelling a locked order. The pay and cancel buttons carry
 * their RegistRecord as the view tag, which must be set before they can be clicked.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.RegistRecord;
import com.eldato.view.LoadingDialog;

class RegistRecordClickListener implements View.OnClickListener {

	private final RegistRecordActivity activity;
	
	RegistRecordClickListener(RegistRecordActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;

            case R.id.title_retry:
            case R.id.content_retry:
                // loadingDialog is shown before reloading, so it must already exist here.
                // onTypeChecked is the same call used for pull-to-refresh.
                activity.loadingDialog.show();
                activity.onTypeChecked();
                break;

            case R.id.regist_btnPay:
                RegistRecord record = (RegistRecord) v.getTag();
                Intent intent = new Intent(activity.activity,
                        PayRegistActivity_.class);
                // The record goes to the payment screen as the registRecord extra, with
                // isFromRecord set to true.
                intent.putExtra("registRecord", record);
                intent.putExtra("isFromRecord", true);
                activity.startActivity(intent);
                break;

            case R.id.order_btn_cancel:
                RegistRecord ordre = (RegistRecord) v.getTag();
                // A new loading dialog replaces the previous reference before the cancel request
                // is sent with the record's type and number.
                activity.loadingDialog = new LoadingDialog(
                        activity.activity, "正在取消订单...", false);
                activity.dataHelper.cancelLock(ordre.getRegistType(),
                        ordre.getRegistNo());
                break;
        }
    }
}

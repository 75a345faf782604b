package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class AccountInfoClickListener implements View.OnClickListener {

	final AccountInfoActivity activity;
	AccountInfoClickListener(AccountInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_button_container:
			Intent intent=new Intent(activity.activity,RechargeActivity_.class);
			// Started with request code 1, which the activity's result handling must match.
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.refresh_button:
			// Reset to the first page so the refresh reloads from the start.
			activity.pageIndex=1;
			activity.loadRechargDetail();
			activity.loadingDialog=new LoadingDialog(activity.activity, null, true);
			break;
		case R.id.title_left_button_container:
			activity.finish();
			break;
		default:
			break;
		}
	}

	

}

/*
 * Routes clicks on the account-info screen: recharge opens RechargeActivity_ for a result, reload
 * sets pageIndex back to 1 before calling loadRecharges and shows a loading dialog, and back
 * finishes the activity.
 */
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
		case R.id.button_recharge:
			Intent intent=new Intent(activity.activity,RechargeActivity_.class);
			// Request code 1 identifies this launch when the recharge screen returns its result.
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.button_reload:
			activity.pageIndex=1;
			activity.loadRecharges();
			activity.loadingDialog=new LoadingDialog(activity.activity, null, true);
			break;
		case R.id.button_back:
			activity.finish();
			break;
		default:
			break;
		}
	}

	

}

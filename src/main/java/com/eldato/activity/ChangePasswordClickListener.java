/*
 * Routes clicks on the change-password screen to its activity: the back button exits, the
 * register-id button submits the change, and other views are ignored.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;
	
	ChangePasswordClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.ibtn_back:
			activity.exit();
			break;
			
		case R.id.btn_register:
			activity.changePassword();
			break;
			
		default:
			break;
			}
	}
}

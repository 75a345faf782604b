package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

/**
 * Reload restarts the list at page 1 under a new loading dialog. Commenting opens the compose
 * screen as request 1 when logged in, otherwise login as request 0; onActivityResult turns a
 * successful login into request 1.
 */
class EvaluateClickListener implements View.OnClickListener{
	final EvaluateFragment fragment;
	
	EvaluateClickListener(EvaluateFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.error_reload_button:
			fragment.page = 1;
			fragment.loadEvaluates();
			fragment.progressDialog = new LoadingDialog(fragment.context, "", true);
			break;
		case R.id.commonButton:
			if (fragment.app.isLogined2()) {
				intent = new Intent(fragment.context, EvaluateActiivty_.class);
				intent.putExtra("Evaluate", 3);
				fragment.startActivityForResult(intent, 1);
			} else {
				fragment.startActivityForResult(new Intent(fragment.context, UserLoginActivity_.class), 0);
			}
			break;
		default:
			break;
		}
		
	}
	
}

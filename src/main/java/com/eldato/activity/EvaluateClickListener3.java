/*
 * Handles clicks for the evaluation list fragment. The retry button in the empty layout reloads
 * page one. The top button opens the evaluation screen when the user is logged in, or the login
 * screen first when not.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.view.View;

import com.eldato.view.LoadingDialog;

	  class EvaluateClickListener3 implements android.view.View.OnClickListener {
	final EvaluateListFragment fragment;

	EvaluateClickListener3(EvaluateListFragment evaluatelistfragment) {
		fragment = evaluatelistfragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.loading_errorView:
			fragment.page = 1;
			fragment.fetchPage();
			// Replaces fragment.progressDialog, so the handler's final dismiss closes this dialog.
			fragment.progressDialog = new LoadingDialog(fragment.context,"",true);
			break;
		case R.id.top_button:
			 // Request codes 0 and 1 are matched in onActivityResult: after login (0) the
			 // evaluation screen opens, and after it returns OK (1) page one reloads.
			 if (EvaluateListFragment.app.isLogined2()) {
			        Intent intent = new Intent(fragment.context, EvaluateActiivty_.class);
			        intent.putExtra("Evaluate", 1);
			        fragment.startActivityForResult(intent, 1);
			    } else {
			        fragment.startActivityForResult(new Intent(fragment.context, UserLoginActivity_.class), 0);
			    }
			break;
		}
	}
}

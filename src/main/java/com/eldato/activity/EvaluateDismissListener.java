package com.eldato.activity;

import android.content.DialogInterface;

/**
 * Attaches the empty view to the evaluation list the first time the loading dialog closes, so it
 * stays hidden during the first load.
 */
class EvaluateDismissListener  implements DialogInterface.OnDismissListener{
	final EvaluateFragment fragment;
	
	EvaluateDismissListener(EvaluateFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (fragment.listView.getEmptyView() == null) {
			fragment.listView.setEmptyView(fragment.emptyView);
		}
		
	}

}

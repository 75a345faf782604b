package com.eldato.activity;

import android.content.DialogInterface;

/**
 * Attaches the empty layout to the registration list the first time the loading dialog closes,
 * keeping it hidden while the first request is pending.
 */
class CommonRegistDismissListener implements DialogInterface.OnDismissListener{
	final CommonRegistActivity activity;
	
	CommonRegistDismissListener(CommonRegistActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.registListView.getEmptyView() == null) {
			activity.registListView.setEmptyView(activity.emptyLayout);
		}
		
	}

}

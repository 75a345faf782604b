package com.eldato.activity;

import android.content.DialogInterface;

/**
 * Attaches the empty layout to the queue list the first time the loading dialog closes, so it is
 * not shown before the first load finishes.
 */
class CommonQueueDismissListener implements DialogInterface.OnDismissListener{
	
	final CommonQueueActivity activity;
	
	CommonQueueDismissListener(CommonQueueActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.queueListView.getEmptyView() == null) {
			activity.queueListView.setEmptyView(activity.emptyLayout);
		}
	}

}

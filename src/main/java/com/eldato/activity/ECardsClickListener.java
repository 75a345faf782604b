/*
 * Click listener for whatever view it is attached to; every click calls goBack on the activity.
 */
package com.eldato.activity;

import android.view.View;

class ECardsClickListener implements View.OnClickListener {
	final ECardsActivity_  activity;
	ECardsClickListener(ECardsActivity_ activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}

/*
 * Switches one inspection row between its item layout and its detail layout, according to the id
 * of the clicked view. A tap on the item layout opens the detail, the middle button closes it, and
 * other ids do nothing. The holder is the one bound in InspectionAdapter2.getView.
 */
package com.eldato.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldato.R;

class InspectionClickListener implements OnClickListener {

	private final InspectionHolder holder;

	final InspectionAdapter2 adapter;

	InspectionClickListener(InspectionAdapter2 adapter, InspectionHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.layoutItem:
			holder.itemLayout.setVisibility(View.INVISIBLE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.middleBtn:
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.INVISIBLE);
			break;

		default:
			break;
		}
	}

}

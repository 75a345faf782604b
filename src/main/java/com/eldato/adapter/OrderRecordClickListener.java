/*
 * Handles clicks inside one order record row, choosing the action from the clicked view's id. A
 * tap on the item layout opens the detail layout. The left button opens OrderRecordActivity_, and
 * the right button closes the detail layout. The middle button either starts a new booking or
 * closes the detail layout.
 */
package com.eldato.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldato.R;
import com.eldato.activity.OrderRecordActivity_;
import com.eldato.activity.RegistActivity_;
import com.eldato.data.entity.OrderRecord;

class OrderRecordClickListener implements OnClickListener {

	private final OrderRecord record;

	private final OrderRecordHolder holder;

	final OrderRecordAdapter2 adapter;

	OrderRecordClickListener(OrderRecordAdapter2 adapter,
			OrderRecordHolder holder, OrderRecord record) {
		this.adapter = adapter;
		this.holder = holder;
		this.record = record;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.layoutItem:
			holder.itemLayout.setVisibility(View.INVISIBLE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.leftBtn:
			intent.setClass(adapter.context,
					OrderRecordActivity_.class);
			adapter.context.startActivity(intent);
			break;
		case R.id.middleBtn:
			// Only state 2 starts a new booking. It stores mainType 1 and registType 2 in the
			// adapter's infoFile and applies them before RegistActivity_ starts. Every other state
			// treats the middle button as back.
			if (record.getState() == 2) {// 已失效时重新预约
				intent.setClass(adapter.context, RegistActivity_.class);
				adapter.infoFile.edit().mainType().put(1).registType().put(2).apply();
				adapter.context.startActivity(intent);
			} else {
				holder.itemLayout.setVisibility(View.VISIBLE);
				holder.detailLayout.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.rightBtn:
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

}

/*
 * Handles clicks in one registration record row, by the clicked view's id and, for the middle
 * button, by the record's status. A tap on the item layout opens the detail layout. The left
 * button opens RegistRecordActivity_, and the right button closes the detail layout.
 */
package com.eldato.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldato.R;
import com.eldato.activity.PayRegistActivity_;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.data.entity.RegistRecord;

class RegistRecordClickListener implements OnClickListener {

	private final RegistRecord record;

	private final MainViewHolder holder;

	final RegistRecordAdapter2 adapter;

	RegistRecordClickListener(RegistRecordAdapter2 adapter,
			MainViewHolder holder, RegistRecord record) {
		this.adapter = adapter;
		this.holder = holder;
		this.record = record;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.layoutItem:
			holder.headerLayout.setVisibility(View.INVISIBLE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.leftBtn:
			intent.setClass(adapter.context,
					RegistRecordActivity_.class);
			adapter.context.startActivity(intent);
			break;
		case R.id.middleBtn:
			// Status 1 (unpaid) opens PayRegistActivity_ with the record under "registRecord" and
			// isFromRecord set to true. This putExtra call needs RegistRecord to be Serializable
			// or Parcelable. For any other status the middle button acts as back.
			switch (record.getStatus()) {
			case 1:	//未支付状态
				intent.setClass(adapter.context, PayRegistActivity_.class);
				intent.putExtra("registRecord", record);
				intent.putExtra("isFromRecord", true);
				adapter.context.startActivity(intent);
				break;
			default:
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.detailLayout.setVisibility(View.INVISIBLE);
				break;
			} 
			break;
		case R.id.rightBtn:
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

}

/*
 * Handles clicks inside one queue row, using the clicked view's id and the QueueInfo captured when
 * the row was bound. A tap on the item layout opens the detail layout, and the middle button
 * closes it. The left button either shows a toast or acts as back, depending on the status.
 */
package com.eldato.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldato.R;
import com.eldato.activity.TodayInformationActivity_;
import com.eldato.data.entity.QueueInfo;

class QueueClickListener implements OnClickListener {

	private final QueueInfo info;

	private final QueueHolder holder;

	final QueueInfoAdapter adapter;

	QueueClickListener(QueueInfoAdapter adapter, QueueHolder holder,
			QueueInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layoutItem:
			holder.itemLayout.setVisibility(View.INVISIBLE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.leftBtn:// 签到
			// Status 0 only shows a toast saying that check-in must be done at the hospital. The
			// cast requires adapter.context to be a TodayInformationActivity_.
			if (info.getStatus() == 0) {
				((TodayInformationActivity_) adapter.context)
						.showLongToast("暂不支持手机签到，请到医院进行签到");
			}else {
				holder.itemLayout.setVisibility(View.VISIBLE);
				holder.detailLayout.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.middleBtn:// 未签到时进行返回
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

}

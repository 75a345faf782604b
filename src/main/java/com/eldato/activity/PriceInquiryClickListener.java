package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

/**
 * Handles the price screen's clicks.
 */
class PriceInquiryClickListener implements View.OnClickListener {

	final PriceInquiryActivity activity;

	PriceInquiryClickListener(PriceInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.categoryText: // 选择分类
			// The picker stores only the chosen categoryIndex. No query runs until the user
			// searches.
			new ItemPickerDialog(PriceInquiryClickListener.this, activity.activity, activity.categories, activity.categoryText);

			break;
		case R.id.backButton: // 返回
			activity.finish();

			break;
		case R.id.moreButton: // 查看更多
		// The empty view's button and the query button both start a new search from page 1 with a
		// loading dialog that the handler dismisses.
		case R.id.queryButton: // 查询按钮
			activity.pageNumber = 1;
			activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
			activity.queryPrices();

			break;
		}
	}

}

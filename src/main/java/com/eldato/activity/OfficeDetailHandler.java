/*
 * Applies the office-detail response to OfficeDetailFragment. It dismisses the progress dialog
 * and, on state 5700, renders the introduction and speciality as HTML.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

final class OfficeDetailHandler extends Handler {
	final OfficeDetailFragment fragment;

	OfficeDetailHandler(OfficeDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result;
		Object object = msg.obj;
		switch (msg.what) {
		case 2131100088:
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
			result = (Result) object;
			if (result == null) {
				fragment.showLongToast(new String[0]);
				return;
			}
			if (result.getStateCode() == 5700) {
				Office office = (Office) result.getContent();
				// Empty fields are skipped and keep the view's current text. Any code other than
				// 5700 changes nothing and shows no message.
				if (StringUtils.isNotEmpty(office.getIntroduction())) {
					fragment.introduction.setText(Html.fromHtml(office.getIntroduction()));
				}
				if (StringUtils.isNotEmpty(office.getSpecial())) {
					fragment.special.setText(Html.fromHtml(office.getSpecial()));
				}
			}
			break;
		}
	}
}

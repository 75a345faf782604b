/*
 * Receives the doctor-lookup response and fills DoctorInfoFragmentBase's views from it. Only one
 * message code is handled; any other is ignored. For that code it first closes the loading dialog,
 * then branches on the Result state code: 5900 stores the Doctor and sets rating, name, job title,
 * office and any non-empty text, 5901 shows a not-found toast, any other code is shown in a toast,
 * and a null payload shows the default toast.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

class DoctorInfoHandler extends Handler {

	final DoctorInfoFragmentBase fragment;

	DoctorInfoHandler(DoctorInfoFragmentBase fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		Object obj = msg.obj;

		switch (msg.what) {
		// 获取单个医生的信息成功
		case 2131100096:
			if (fragment.loadingDialog != null)
				fragment.loadingDialog.dismiss();

			if (obj != null) {
				Result result = (Result) obj;

				if (result.getStateCode() == 5900) {

					fragment.doctor = (Doctor) result.getContent();// 单个医生信息
					
					fragment.ratingBar.setRating(fragment.doctor.getScore());// 分数

					fragment.nameView.setText(fragment.doctor.getName());
					
					// The office name comes from preferences, not from the Doctor, so it shows
					// whatever office was last stored there.
					fragment.officeNameView.setText(fragment.prefs
							.registOfficeName().get());
					fragment.jobTitleView.setText(fragment.doctor.getJobTitle());

					if (StringUtils.isNotEmpty(fragment.doctor.getIntroduction())) {
						// Decoded twice: escaped text such as &lt;b&gt; first becomes <b>, then is
						// rendered. An empty value keeps the old text.
						fragment.introView.setText(Html.fromHtml(Html
								.fromHtml(fragment.doctor.getIntroduction())
								.toString()));
					}

					if (StringUtils.isNotEmpty(fragment.doctor.getSpecial())) {
						fragment.specialView.setText(Html.fromHtml(Html
								.fromHtml(fragment.doctor.getSpecial())
								.toString()));
					}

				} else if (result.getStateCode() == 5901) {
					fragment.showLongToast("没有该医生的信息");
				} else {
					fragment.showLongToast("发生未知错误,状态码："
							+ result.getStateCode());
				}
			} else {
				fragment.showLongToast();
			}
			break;
		}
	}
}

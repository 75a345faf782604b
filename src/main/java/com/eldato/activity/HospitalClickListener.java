/*
 * Maps the hospital screen's back button to handleBack and its five tab buttons to contentPager
 * pages 0 to 4, in the order introduction, announcements, registration, payment and profile.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

/**
 * 医院主页页面相关控件点击时的监听器
 */
class HospitalClickListener implements View.OnClickListener {

	// 持有的Activity对象，为内部类调用方便

	final HospitalActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	HospitalClickListener(HospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回按钮

		case R.id.titlebar_back_btn:
			activity.handleBack();
			break;

		// 医院简介Tab按钮

		case R.id.tab_information:
			activity.contentPager.setCurrentItem(0);
			break;

		// 公告Tab按钮

		case R.id.tab_medical:
			activity.contentPager.setCurrentItem(1);
			break;

		// 预约挂号Tab按钮

		case R.id.tab_register:
			activity.contentPager.setCurrentItem(2);
			break;

		// 就医缴费Tab按钮

		case R.id.tab_payment:
			activity.contentPager.setCurrentItem(3);
			break;

		// 个人中心(会员相关)Tab按钮

		case R.id.tab_profile:
			activity.contentPager.setCurrentItem(4);
			break;
		}
	}

}

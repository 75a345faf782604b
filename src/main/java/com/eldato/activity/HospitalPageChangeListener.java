/*
 * Responds to a page change on the hospital pager by sliding the tab indicator from the previous
 * tab to the new one and highlighting only the new tab's text. currentPage on the activity holds
 * the last selected index. It is read for the animation's start before it is overwritten, so the
 * slide begins where the indicator was.
 */
package com.eldato.activity;

import com.eldato.R;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 医院主页面View滑动时的监听器
 */
class HospitalPageChangeListener implements ViewPager.OnPageChangeListener {

	// 持有的Activity对象，为了内部类的引用方便

	final HospitalActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	HospitalPageChangeListener(HospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	// 页面被选中

	@Override
	public void onPageSelected(int arg0) {

		// One tab step is the tab width plus the indicator margin on both sides: with
		// indicatorOffset 20 and tabWidth 100 the step is 140, so moving from page 1 to page 3
		// animates x from 140 to 420.
		int tabOffset = 2 * activity.indicatorOffset + activity.tabWidth; // Tab间的偏移量

		// 移动指示器

		Animation animation = new TranslateAnimation(tabOffset * activity.currentPage, tabOffset * arg0, 0, 0);
		activity.currentPage = arg0; // 记录页面索引
		// Fill-after keeps the indicator at its end position once the 100 ms animation finishes
		// instead of snapping back.
		animation.setFillAfter(true);
		animation.setDuration(100);
		activity.indicatorView.startAnimation(animation);

		// 取消全部选择

		activity.tabInfo.setTextColor(activity.getResources().getColor(R.color.main_tab_color_gray));
		activity.tabMedical.setTextColor(activity.getResources().getColor(R.color.main_tab_color_gray));
		activity.tabRegister.setTextColor(activity.getResources().getColor(R.color.main_tab_color_gray));
		activity.tabPayment.setTextColor(activity.getResources().getColor(R.color.main_tab_color_gray));
		activity.tabProfile.setTextColor(activity.getResources().getColor(R.color.main_tab_color_gray));

		switch (arg0) {

		// 医院简介Tab按钮

		case 0:
			activity.tabInfo.setTextColor(activity.getResources().getColor(R.color.main_tab_color_highlight));
			break;

		// 公告Tab按钮

		case 1:
			activity.tabMedical.setTextColor(activity.getResources().getColor(R.color.main_tab_color_highlight));
			break;

		// 预约挂号Tab按钮

		case 2:
			activity.tabRegister.setTextColor(activity.getResources().getColor(R.color.main_tab_color_highlight));
			break;

		// 就医缴费Tab按钮

		case 3:
			activity.tabPayment.setTextColor(activity.getResources().getColor(R.color.main_tab_color_highlight));
			break;

		// 个人中心(会员相关)Tab按钮

		case 4:
			activity.tabProfile.setTextColor(activity.getResources().getColor(R.color.main_tab_color_highlight));
			break;
		}
	}

}

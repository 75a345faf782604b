/*
 * Pages through a fixed list of prebuilt views, using each view as its own page key. A view is
 * added to the pager when its page is instantiated and removed when the page is destroyed. No
 * pager state is saved, so the list given to the constructor defines the pages.
 */
package com.eldato.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 选择医院的View的适配器
 */
class FirstChooseHospitalPagerAdapter extends PagerAdapter {

	// 封装的列表

	private ArrayList<View> views;

	// 持有的Activity对象，为了内部类的使用

	final FirstChooseHospitalActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            Activity对象
	 * @param views
	 *            封装的列表
	 */
	public FirstChooseHospitalPagerAdapter(FirstChooseHospitalActivity activity, ArrayList views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The base behaviour reports every page as unchanged, so notifyDataSetChanged does not
		// rebuild pages that already exist.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the page
		// key.
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {

	}

}

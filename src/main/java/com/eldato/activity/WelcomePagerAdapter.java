/*
 * Pages a fixed list of pre-built views for the welcome ViewPager. Each page's key object is the
 * view itself: it is added to the pager when instantiated and removed when destroyed.
 */
package com.eldato.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
    final WelcomeActivity activity;

    // 界面列表
    List<View> views = new ArrayList<View>();

    /**
     * The given list replaces the initial empty one, and its size is the page count that getCount
     * reports.
     */
    public WelcomePagerAdapter(WelcomeActivity myActivity, List views) {
        activity = myActivity;
        this.views = views;
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

}

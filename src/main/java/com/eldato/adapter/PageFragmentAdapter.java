package com.eldato.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.eldato.activity.BaseFragment;

import java.util.List;

/**
 * Pages through a fixed list of fragments, all held for the adapter's whole life.
 */
public class PageFragmentAdapter extends FragmentStatePagerAdapter {

	private List<BaseFragment> fragments;
	private FragmentManager fragmentManager;
	
	public PageFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
		this.fragmentManager = fm;
	}

	/**
	 * Left empty, so the pager never removes or saves state for a page that scrolls away.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return this.fragments.get(arg0);
	}
	
	@Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as changed on each data update and rebind them all.
        return POSITION_NONE;
    }
}

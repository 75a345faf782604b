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
	private Fragment primaryItem;
	private Fragment shownItem;
	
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
	
	/**
	 * A new page starts hidden: this support library never tells a page whether it is shown, so
	 * every page of the pager's window would load at once and take the one DataHelper callback.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (fragment != shownItem) {
			fragment.setUserVisibleHint(false);
		}
		return fragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		primaryItem = (Fragment) object;
	}

	/**
	 * Shows the primary page once the pager's transaction has added it, and hides the one shown
	 * before.
	 */
	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
		if (primaryItem != null && primaryItem != shownItem && primaryItem.isAdded()) {
			if (shownItem != null) {
				shownItem.setUserVisibleHint(false);
			}
			shownItem = primaryItem;
			shownItem.setUserVisibleHint(true);
		}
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

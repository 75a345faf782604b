/*
 * Wires an OfficeListFragment by hand: onCreate sets infoFile and dataHelper before the superclass
 * runs. onCreateView keeps the root view from the superclass, or inflates fragment_department_list
 * when that returns null. onViewCreated then finds the expandable list in that root and calls
 * afterViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownExpandableListView;

public final class DepartmentListFragment extends OfficeListFragment {

	private View rootView;

	/**
	 * Returns null instead of throwing when called before onCreateView has stored a root view.
	 */
	public View findRootViewById(int id) {
		if(rootView == null) return null;
		return rootView.findViewById(id);
	}

	private void initData(Bundle savedInstanceState) {
		this.infoFile = new InfoFile_(getActivity());
		this.dataHelper = DataHelper_.getInstance_(getActivity());
	}
	
	private void initViews() {
		this.expandableList = ((PullDownExpandableListView) findRootViewById(R.id.department_list));
		((DataHelper_)this.dataHelper).afterSetContentView_();
		this.afterViews();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Done before super.onCreate so both fields are already set while the superclass's
		// onCreate runs.
		this.initData(savedInstanceState);
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		
   		if(rootView == null) rootView = inflater.inflate(R.layout.fragment_department_list, container, false);
        
        return rootView;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.initViews();
	}
}

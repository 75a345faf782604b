/*
 * Subclass of EvaluateListFragment that fills its fields and views by hand. onCreate sets infoFile
 * and dataHelper before super.onCreate. onCreateView inflates evaluate_list_layout when the parent
 * returns no view. onViewCreated then looks up the button and list, and calls afterViews to arm
 * the first load.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class EvaluateFragmentImpl extends EvaluateListFragment {
	private View rootView;

	/**
	 * Runs before super.onCreate, so both fields exist before any base-class setup uses them. The
	 * bundle is not read.
	 */
	private void initFields(Bundle bundle) {
		infoFile = new InfoFile_(getActivity());
		dataHelper = DataHelper_.getInstance_(getActivity());

	}

	private void initViews() {
		// These lookups depend on rootView, which is set in onCreateView; that is why they run
		// from onViewCreated.
		button = (Button) findView(R.id.top_button);
		listView = (PullDownListView) findView(R.id.listview);
		((DataHelper_)dataHelper).afterSetContentView_();
		// Sets needLoad, so the next visible resume or visibility hint triggers the first fetch.
		afterViews();
		
		
	}

	/**
	 * Returns null until onCreateView has stored rootView.
	 */
	public View findView(int resId) {
		return rootView == null ? null : rootView.findViewById(resId);
	}

	@Override
	public void onCreate(Bundle bundle) {
		initFields(bundle);
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		// Falls back to inflating the layout without attaching it, leaving the parent to attach
		// the returned view.
		rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
		if (rootView == null)
			rootView = layoutinflater.inflate(R.layout.evaluate_list_layout,
					viewgroup, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		initViews();
	}
}

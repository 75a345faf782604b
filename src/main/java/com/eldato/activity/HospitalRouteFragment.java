/*
 * Concrete map fragment that connects HospitalMapFragment to its services and views. onCreate
 * creates prefs and dataHelper before the parent's onCreate runs. onCreateView keeps the parent's
 * view or inflates the route layout. onViewCreated then binds the child views and calls
 * onViewsReady, and loadImages is moved onto a background executor.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.NavMapView;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class HospitalRouteFragment extends HospitalMapFragment {
	private View rootView;

	/**
	 * Runs before super.onCreate, so the parent's onCreate can already use prefs and dataHelper.
	 */
	private void initServices(Bundle savedInstanceState) {
		prefs = new InfoFile_(getActivity());
		dataHelper = DataHelper_.getInstance_(getActivity());
	}

	/**
	 * Returns null until onCreateView has set rootView, so bindViews only works once that has
	 * happened.
	 */
	public View findViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void loadImages(final String filePath) {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// A RuntimeException from the parent's loadImages is logged instead of thrown, so
				// it does not end the background thread; the caller gets no signal of it.
				try {
					HospitalRouteFragment.super.loadImages(filePath);
				} catch (RuntimeException e) {
					Log.e("HospitalRouteFragment_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.map_list);
		mapView = (NavMapView) findViewById(R.id.map_view);
		titleText = (TextView) findViewById(R.id.title_text);
		emptyView = findViewById(R.id.empty_root);
		mapButton = (Button) findViewById(R.id.button_map);
		baiduMapButton = (Button) findViewById(R.id.button_baidu_map);

		((DataHelper_) dataHelper).afterSetContentView_();
		// onViewsReady runs last, after every view field and the data helper's view step are set.
		onViewsReady();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A non-null view from the parent is kept; only when it returns null is
		// fragment_hospital_route inflated, without attaching it to container.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_hospital_route, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews();
	}
}

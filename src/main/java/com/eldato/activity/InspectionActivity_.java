/*
 * Wires InspectionActivity. Preferences and the DataHelper are set before the parent's onCreate,
 * and the layout is set after it. Each setContentView overload binds the views, attaches row click
 * handlers to both lists, runs the DataHelper hook and finally calls initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Inspection;
import com.eldato.view.PullDownListView;

public final class InspectionActivity_ extends InspectionActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		initPrefs(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_inspection);
	}

	private void initPrefs(Bundle savedInstanceState) {
		this.prefs = new InfoFile_(this);
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		backButton = ((ImageButton) this.findViewById(R.id.btn_back));
		tabGroup = ((RadioGroup) this.findViewById(R.id.radio_group_tab));
		examList = ((PullDownListView) this.findViewById(R.id.list_view_exam));
		inspectionList = ((PullDownListView) this
				.findViewById(R.id.list_view_inspection));
		titleView = ((TextView) this.findViewById(R.id.text_view_title));
		filterButton = ((Button) this.findViewById(R.id.btn_filter));
		viewAnimator = ((ViewAnimator) this.findViewById(R.id.view_animator));

		{
			// The list is looked up again as a plain AdapterView, and the handler is attached only
			// if the view exists. The handler casts the adapter's item at the tapped position to
			// Inspection, so that adapter must hold Inspection rows.
			AdapterView view = (AdapterView) this.findViewById(R.id.list_view_exam);
			if (view != null) {
				view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView parent, View view,
							int position, long id) {
						// Passes the row's item to examListItemClicked, which uses
						// getIsReportDetail to decide whether to fetch details.
						InspectionActivity_.this.examListItemClicked((Inspection) parent
								.getAdapter().getItem(position));
					}

				});
			}
		}

		{
			AdapterView view = (AdapterView) this
					.findViewById(R.id.list_view_inspection);
			if (view != null) {
				view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView parent, View view,
							int position, long id) {
						// Same mapping for the lab report list, sent to inspectionListItemClicked.
						InspectionActivity_.this
								.inspectionListItemClicked((Inspection) parent
										.getAdapter().getItem(position));
					}

				});
			}
		}
		((DataHelper_) this.dataHelper).afterSetContentView_();
		// initViews runs last because it calls loadInspections through dataHelper, so the helper's
		// hook and all views must already be in place.
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}
}

/*
 * Wires InventoryListActivity. The DataHelper is set before the parent's onCreate and the layout
 * after it. Each setContentView overload binds the title, back button and list, attaches a row
 * click handler, runs the DataHelper hook and calls initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.entity.Inventory;
import com.eldato.view.PullDownListView;

public final class InventoryListActivity_ extends InventoryListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		initDataHelper(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_inventory_list);
	}

	/**
	 * This screen has no preferences, so only the DataHelper is set before onCreate.
	 */
	private void initDataHelper(Bundle savedInstanceState) {
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		titleView = ((TextView) this.findViewById(R.id.text_view_title));
		backButton = ((ImageButton) this.findViewById(R.id.btn_back));
		inventoryList = ((PullDownListView) this
				.findViewById(R.id.list_view_inventory));
		{
			// The click handler is attached only when the list view is found. It casts the
			// adapter's item at the tapped position to Inventory before passing it on.
			AdapterView view = (AdapterView) this
					.findViewById(R.id.list_view_inventory);
			if (view != null) {
				view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView parent, View view,
							int position, long id) {
						InventoryListActivity_.this
								.inventoryListItemClicked((Inventory) parent
										.getAdapter().getItem(position));
					}

				});
			}
		}
		((DataHelper_) this.dataHelper).afterSetContentView_();
		// initViews comes last because it requests the first page through dataHelper right away.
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

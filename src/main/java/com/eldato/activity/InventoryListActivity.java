/*
 * Shows the daily inpatient inventory as a paged pull-down list with a hidden load-more footer.
 * initViews builds the footer and a loading dialog and requests page 1. DataHelper replies go to
 * handler, registered in onResume, and refresh events go to refreshListener. Tapping a row
 * requests that item's detail by its id.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.adapter.InventoryAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.entity.Inventory;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(R.layout.page_inventory_list)
public class InventoryListActivity extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	PullDownListView inventoryList;
	@ViewById
	ImageButton backButton;
	@Bean
	DataHelper dataHelper;

	LoadingDialog loadingDialog;
	InventoryAdapter inventoryAdapter;
	List<Inventory> inventoryItems;
	LinearLayout footerView;
	/**
	 * Current page, starting at 1; resetPage sets it back to 1 before reloading.
	 */
	int pageNumber = 1;

	private ListRefreshListener refreshListener = new InventoryListCallback(
			this);
	private DialogInterface.OnDismissListener dismissListener = new InventoryListDismissListener(
			this);
	View.OnClickListener clickListener = new InventoryListClickListener(this);
	Handler handler = new InventoryListHandler(this);

	@AfterViews
	void initViews() {
		titleView.setText("住院每日清单");
		backButton.setOnClickListener(clickListener);

		LayoutInflater inflater = LayoutInflater.from(activity);
		// The hidden footer is added as the second child of the list's parent. Its load-more
		// button shares clickListener with the back button.
		footerView = (LinearLayout) inflater.inflate(
				R.layout.gen_pulldown_footer, null);
		// -1 for both sizes is MATCH_PARENT.
		footerView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1,
				-1));
		footerView.setVisibility(View.GONE);
		Button btnLoadFooter = (Button) footerView
				.findViewById(R.id.button_load_more);
		btnLoadFooter.setOnClickListener(clickListener);
		((ViewGroup) inventoryList.getParent()).addView(footerView, 1);
		inventoryList.setOnListViewRLListener(refreshListener);
		inventoryList.setEnabledMore(true);

		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);

		loadInventoryList();
	}

	@ItemClick
	void inventoryListItemClicked(Inventory item) {
		// The detail request builds its own dialog in place of the one from initViews, without
		// attaching dismissListener.
		loadingDialog = new LoadingDialog(activity, null, true);
		dataHelper.getInventoryDetail(item.getId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataHelper.setCallbackHandler(handler);
	}

	void loadInventoryList() {
		// Only the page number is sent; unlike the report lists, no hospital id is passed.
		dataHelper.getInventoryList(pageNumber);
	}

	final void resetPage() {
		pageNumber = 1;
		loadInventoryList();
	}
}

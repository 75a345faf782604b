/*
 * Shows a searchable, paged price list. On view setup it builds the category labels, wires one
 * click listener to the back button, category label, query button and footer button, and sends a
 * first query through the data helper. Each query reads the keyword box again and passes the
 * current category index and page number. Data results go to callbackHandler, which onResume
 * registers on the helper. The listener and handler objects each get this activity when they are
 * built.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.adapter.PriceListAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.entity.PriceList;
import com.eldato.view.LoadingDialog;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_price_inquiry)
public class PriceInquiryActivity extends BaseActivity
{

	@ViewById
	TextView titleText;

	@ViewById
	TextView categoryText;

	@ViewById
	ImageButton backButton;

	@ViewById
	Button queryButton;

	@ViewById
	EditText keywordInput;

	@ViewById
	PullDownListView listView;

	@Bean
	DataHelper dataHelper;

	LoadingDialog loadingDialog;

	PriceListAdapter adapter;

	List<PriceList> priceList;

	List<String> categories;

	private String keyword;

	LinearLayout footerView;

	private Button footerButton;

	/**
	 * Starts at page 1; queryPrices sends whatever value this holds, so it only moves forward if
	 * something else changes it.
	 */
	int pageNumber = 1;

	/**
	 * Index 0 matches the first entry of categories, "全部", which is also the label initViews puts
	 * on categoryText at start.
	 */
	int categoryIndex = 0;

	private ListRefreshListener refreshListener = new PriceInquiryListener(this);

	private DialogInterface.OnDismissListener dismissListener = new EmptyViewRestoreListener(this);

	View.OnClickListener clickListener = new PriceInquiryClickListener(this);

	Handler callbackHandler = new PriceInquiryHandler(this);

	void queryPrices()
	{
		// The keyword is read from the box on every query and kept in the field, so an edit only
		// takes effect on the next call.
		keyword = keywordInput.getText().toString();
		dataHelper.getPriceList(categoryIndex, keyword, pageNumber);
	}

	/**
	 * The order of this list matters, because categoryIndex points into it and is sent with each
	 * query.
	 */
	private void initCategories()
	{
		categories = new ArrayList<String>();
		categories.add("全部");
		categories.add("门诊项目收费");
		categories.add("住院项目收费");
		categories.add("药品收费");
	}

	@AfterViews
	void initViews()
	{
		titleText.setText("物价查询");
		categoryText.setText("全部");
		initCategories();
		backButton.setOnClickListener(clickListener);
		categoryText.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);

		// The loading dialog and its dismiss listener are set up before the first query goes out.
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);
		queryPrices();

		footerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_show_more_footer, null);
		footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The load-more footer starts hidden and is added next to the list rather than inside it.
		footerView.setVisibility(View.GONE);
		footerButton = (Button) footerView.findViewById(R.id.moreButton);

		footerButton.setOnClickListener(clickListener);
		((ViewGroup) listView.getParent()).addView(footerView, 4);
		// Turns on the list's load-more mode; the refresh listener then handles both pull-down and
		// load-more events.
		listView.setEnabledMore(true);
		listView.setOnListViewRLListener(refreshListener);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Set on every resume, because the other screens here also register their own handler with
		// their data helper in onResume.
		dataHelper.setCallbackHandler(callbackHandler);
	}
}

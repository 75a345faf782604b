/*
 * Lists common orders for the TypeInfo passed in the "typeinfo" intent extra, with an optional
 * filter by one schedule date. initViews shows the all-dates title and loads the unfiltered list.
 * showDatePopup lists the schedules under the title and routes selections to itemClickListener.
 * loadOrders picks the by-date query or the full query from filterByDate and selectedIndex. The
 * handler that receives dataHelper replies is registered in onResume.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldato.adapter.OfficeAdapter2;
import com.eldato.adapter.ScheduleAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Schedule;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_common_order)
public class CommonOrderActivity extends BaseActivity{
	@ViewById TextView titleView;
	@ViewById TextView nameView;
	@ViewById ImageButton backButton;
	@ViewById PullDownListView orderListView;
	@Pref InfoFile_ prefs;
	@Bean DataHelper dataHelper;

	/**
	 * When true, loadOrders filters by the schedule at selectedIndex instead of asking for every
	 * date.
	 */
	boolean filterByDate;
	List<Schedule> schedules;
	List<Office> offices;
	PopupWindow popupWindow;
	TypeInfo typeInfo;

	LinearLayout emptyLayout;
    private Button retryButton;
	LoadingDialog loadingDialog;
	OfficeAdapter2 officeAdapter;
	/**
	 * -1 means no date is chosen. It must be a valid index into schedules whenever filterByDate is
	 * true, or loadOrders throws.
	 */
	int selectedIndex = -1;

    private ListRefreshListener refreshListener = new CommonOrderListCallback(this);

	private DialogInterface.OnDismissListener dismissListener = new CommonOrderDismissListener(this);

	private View.OnClickListener clickListener = new CommonOrderClickListener(this);

	Handler handler = new CommonOrderHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new CommonOrderItemClickListener(this);
	
	/**
	 * Example: with filterByDate true and selectedIndex 2, the query sends typeInfo's id with the
	 * date and time range of schedules.get(2). Otherwise only the id is sent.
	 */
	void loadOrders() {
		if(filterByDate) {
			dataHelper.getCommonOrderByDate(typeInfo.getId(), 
					schedules.get(selectedIndex).getDate(),
					schedules.get(selectedIndex).getTimeRange());
		}else {
			dataHelper.getCommonOrder(typeInfo.getId());
		}
	}
	

	@AfterViews void initViews() {
		// The extra is required: without typeinfo, getName below throws.
		typeInfo = (TypeInfo)getIntent().getSerializableExtra("typeinfo");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		
		titleView.setText("全部日期");
		titleView.setOnClickListener(clickListener);
		
		nameView.setText(typeInfo.getName());
		
		
		emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_empty, null);
		emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		emptyLayout.setVisibility(View.GONE);
		retryButton = (Button) emptyLayout.findViewById(R.id.error_btn);
        retryButton.setOnClickListener(clickListener);
        ((ViewGroup) orderListView.getParent()).addView(emptyLayout, 1);
		
		// The adapter is built on this list object, which starts empty. It also gets
		// clickListener, so clicks inside rows reach the same listener as the title and back
		// button.
		offices = new ArrayList<Office>();
		officeAdapter = new OfficeAdapter2(activity, offices, clickListener);
		orderListView.setAdapter(officeAdapter);
		
		
		orderListView.setOnListViewRLListener(refreshListener);
		
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);
		
		
		// The first load always asks for every date, matching the title set above.
		dataHelper.getCommonOrder(typeInfo.getId());
	}

	
	
	/**
	 * The date list is built from schedules as they stand when the popup opens.
	 */
	void showDatePopup() {
		View view = LayoutInflater.from(activity).inflate(R.layout.drop_down_list_for_order_date, null);
		ListView dateList = (ListView)view.findViewById(R.id.scheduleListView);
		dateList.setAdapter(new ScheduleAdapter(activity, schedules));
		dateList.setOnItemClickListener(itemClickListener);

		// The popup is twice the title's width and as tall as its content.
		popupWindow = new PopupWindow(view, titleView.getWidth()*2, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		// Focusable and outside-touchable with a background drawable set, so a touch outside the
		// popup dismisses it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
		
		// Centre the popup horizontally under the title
		int left = popupWindow.getWidth()/2 - titleView.getWidth()/2;

		popupWindow.update();
		// Worked example: a 200 px title gives a 400 px popup and left = 200 − 100 = 100. Shifting
		// by −100 puts the popup's centre under the title's centre.
		popupWindow.showAsDropDown(titleView, -left, 0);
	}


	/**
	 * Sets the handler before super.onResume each time the screen returns, so dataHelper replies
	 * go to this screen.
	 */
	@Override protected void onResume() {
		dataHelper.setCallbackHandler(handler);
		super.onResume();
	}
}

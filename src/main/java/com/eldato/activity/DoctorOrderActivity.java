/*
 * Lists the offices for one type, read from the "typeinfo" intent extra, as a pull-down expandable
 * list with office groups and doctor children, and offers a date filter above it. initViews sets
 * up the listeners, the hidden empty-state layout and the adapter, then asks dataHelper for
 * offices. That request is made from onCreate, before onResume registers callbackHandler with
 * dataHelper. The listener and handler objects each receive this activity and work on its
 * package-visible fields such as offices, doctors, schedules and selectedIndex. loadOfficesByDate
 * needs schedules filled and selectedIndex pointing into it before it is called.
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
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldato.adapter.OfficeDoctorAdapter;
import com.eldato.adapter.ScheduleAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Schedule;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.ExpandableRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownExpandableListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号
 * 
 */
@EActivity(R.layout.activity_doctor_order)
public class DoctorOrderActivity extends BaseActivity {

	@ViewById
	TextView dateView, nameView;

	@ViewById
	ImageButton backButton;

	@ViewById
	PullDownExpandableListView listView;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	/**
	 * Dialog created in initViews; its dismiss listener is dismissListener.
	 */
	LoadingDialog loadingDialog;
	boolean hasLoaded;
	/**
	 * Date choices shown by showDatePopup and read by loadOfficesByDate; nothing here fills it, so
	 * it is null until another class assigns it.
	 */
	List<Schedule> schedules;
	PopupWindow filterPopup;

	TypeInfo typeInfo;
	List<Office> offices;
	List<List<Doctor>> doctors;
	OfficeDoctorAdapter adapter;
	int position;
	LinearLayout footerLayout;
	private Button footerButton;

	/**
	 * Starts at -1, which is not a valid index into schedules, so loadOfficesByDate must not run
	 * until a date has been chosen.
	 */
	int selectedIndex = -1;

	/**
	 * Field initializers run before onCreate, so these listeners and the handler exist by the time
	 * initViews wires them up.
	 */
	ExpandableRefreshListener refreshListener = new OrderDialogCallback(this);
	private DialogInterface.OnDismissListener dismissListener = new OrderDialogDismissListener(
			this);
	ExpandableListView.OnGroupExpandListener groupExpandListener = new OrderGroupExpandListener(
			this);

	View.OnClickListener clickListener = new OrderClickListener(this);

	Handler callbackHandler = new OrderHandler(this);

	@AfterViews
	void initViews() {

		backButton.setOnClickListener(clickListener);
		listView.setOnGroupExpandListener(groupExpandListener);

		// The screen depends on this extra; without it typeInfo is null and the next getName call
		// fails.
		typeInfo = (TypeInfo) getIntent().getSerializableExtra("typeinfo");
		// Starts with the unfiltered label ("all dates"); tapping it goes to clickListener.
		dateView.setText("全部日期");
		dateView.setOnClickListener(clickListener);
		nameView.setText(typeInfo.getName());

		// Empty-state layout, sized to fill its parent and kept GONE until something makes it
		// visible.
		footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.view_empty, null);
		footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.MATCH_PARENT));
		footerLayout.setVisibility(View.GONE);
		footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
		footerButton.setOnClickListener(clickListener);

		// Inserted at index 1 of the list's own parent so it occupies the same container as the
		// list; index 1 is valid because the list is already a child there.
		ViewGroup parent = (ViewGroup) listView.getParent();
		parent.addView(footerLayout, 1);

		// Both lists start empty so the adapter has something to bind before any reply arrives.
		offices = new ArrayList<Office>();
		doctors = new ArrayList<List<Doctor>>();

		adapter = new OfficeDoctorAdapter(activity, offices, doctors,
				clickListener);

		listView.setAdapter(adapter);

		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);
		loadOffices();
		// The pull-to-refresh listener is attached only after the first load has been requested.
		listView.setOnExpandableListViewRLListener(refreshListener);

	}

	void loadOffices() {
		dataHelper.getDoctorOrderOffice(typeInfo.getId());
	}

	/****
	 * 通过日期加载科室
	 */
	final void loadOfficesByDate() {

		// Filters by both the date and the time range of the schedule chosen at selectedIndex.
		dataHelper.getDoctorOrderOfficeByDate(typeInfo.getId(),
				schedules.get(selectedIndex).getDate(),
				schedules.get(selectedIndex).getTimeRange());

	}

	/*****
	 * 弹出日期选择
	 */
	void showDatePopup() {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.drop_down_list_for_order_date, null);

		ListView scheduleList = (ListView) view
				.findViewById(R.id.lv_select_condition);
		scheduleList.setAdapter(new ScheduleAdapter(activity, schedules));
		scheduleList.setOnItemClickListener(itemClickListener);
		// The popup is twice as wide as dateView, and x shifts it left by half the extra width so
		// it is centred under dateView; for a 200 px dateView the popup is 400 px and x = -(200 -
		// 100) = -100.
		filterPopup = new PopupWindow(view, dateView.getWidth() * 2,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable with a background drawable, so a tap outside the popup
		// closes it.
		filterPopup.setFocusable(true);
		filterPopup.setOutsideTouchable(true);
		filterPopup.setBackgroundDrawable(activity.getResources().getDrawable(
				R.color.transparent));

		int x = -(filterPopup.getWidth() / 2 - dateView.getWidth() / 2);

		filterPopup.update();
		filterPopup.showAsDropDown(dateView, x, 0);

	}

	/**
	 * Handles a tap on a schedule row in the date popup.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(
			this);

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume because other screens also call setCallbackHandler on their
		// DataHelper.
		dataHelper.setCallbackHandler(callbackHandler);
	}

}

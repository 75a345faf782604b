/*
 * Lists lab reports and examination reports in two pull-down lists. Each list has its own page
 * counter, adapter, data list and hidden load-more footer. Every request goes through DataHelper,
 * and replies arrive at handler, which onResume registers. The examination list can be filtered by
 * type: the user picks from examTypeLabels and the matching entry of examTypeNames is sent.
 * hospitalId is the stored registered hospital id when the screen is launched with fromMain set,
 * and 0 otherwise.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.adapter.InspectionAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.ExamType;
import com.eldato.data.entity.Inspection;
import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.page_inspection)
public class InspectionActivity extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	ImageButton backButton;
	@ViewById
	Button filterButton;
	@ViewById
	PullDownListView inspectionList;
	@ViewById
	PullDownListView examList;
	@ViewById
	RadioGroup tabGroup;
	@ViewById
	ViewAnimator viewAnimator;
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;
	InspectionAdapter inspectionAdapter;
	InspectionAdapter examAdapter;
	LinearLayout inspectionFooter;
	LinearLayout examFooter;
	List<Inspection> inspectionData;
	List<Inspection> examData;
	List<ExamType> examTypes;
	String[] examTypeNames;
	String[] examTypeLabels;
	/**
	 * Page numbers start at 1 and are kept separately for the two lists. The reset methods set
	 * them back to 1 before reloading.
	 */
	int inspectionPage = 1;
	int examPage = 1;
	int hospitalId;
	boolean fromMain;
	/**
	 * Index into examTypeNames, read only once examTypes is non-null.
	 */
	int examTypeIndex = 0;

	private ListRefreshListener inspectionRefreshListener = new InspectionRefreshListener(
			this);
	private ListRefreshListener examRefreshListener = new ExamRefreshListener(
			this);
	private DialogInterface.OnDismissListener dismissListener = new InspectionDismissListener(
			this);
	private View.OnClickListener clickListener = new InspectionClickListener(
			this);
	RadioGroup.OnCheckedChangeListener tabListener = new InspectionTabListener(
			this);
	Handler handler = new InspectionHandler(this);
	ListDialogItemListener dialogItemListener = new ExamTypeSelectListener(this);

	@AfterViews
	void initViews() {
		Intent intent = getIntent();
		fromMain = intent.getBooleanExtra("fromMain", false);
		if (fromMain) {
			// Without the fromMain extra (default false), hospitalId stays 0 and is passed
			// unchanged to every list request.
			hospitalId = prefs.registHospitalId().get();
		} else {
			hospitalId = 0;
		}

		titleView.setText("检验单");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		filterButton.setOnClickListener(clickListener);
		tabGroup.setOnCheckedChangeListener(tabListener);

		LayoutInflater inflater = LayoutInflater.from(activity);
		// The footer is inflated without a parent, hidden, and added as the second child of the
		// list's parent. Its load-more button shares clickListener with the back and filter
		// buttons.
		inspectionFooter = (LinearLayout) inflater.inflate(
				R.layout.gen_pulldown_footer, null);
		// Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT.
		inspectionFooter.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				-1, -1));
		inspectionFooter.setVisibility(View.GONE);
		Button btnInspectionFooter = (Button) inspectionFooter
				.findViewById(R.id.button_load_more);
		btnInspectionFooter.setOnClickListener(clickListener);
		((ViewGroup) inspectionList.getParent()).addView(inspectionFooter, 1);
		inspectionList.setOnListViewRLListener(inspectionRefreshListener);
		inspectionList.setEnabledMore(true);

		examFooter = (LinearLayout) inflater.inflate(
				R.layout.gen_pulldown_footer, null);
		examFooter.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1,
				-1));
		examFooter.setVisibility(View.GONE);
		Button btnExamFooter = (Button) examFooter
				.findViewById(R.id.button_load_more);
		btnExamFooter.setOnClickListener(clickListener);
		((ViewGroup) examList.getParent()).addView(examFooter, 1);
		examList.setOnListViewRLListener(examRefreshListener);
		examList.setEnabledMore(true);

		// One dialog, with dismissListener attached, serves the requests on this screen. The item
		// clicks show it before asking for a detail.
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);

		// Only the lab report list is requested at start; initViews does not load the examination
		// list.
		loadInspections();
	}

	@ItemClick
	void inspectionListItemClicked(Inspection item) {
		// Only a value of exactly 1 allows the detail. Any other value shows a toast and sends no
		// request.
		if (item.getIsReportDetail() == 1) {
			loadingDialog.show();
			// The lab report detail needs both the item id and its hospital id, while the
			// examination detail below needs only the exam id.
			dataHelper.getSheetDetail(item.getId(), item.getHosId());
		} else {
			showLongToast("该医院不允许查看检验单详情！");
		}
	}

	@ItemClick
	void examListItemClicked(Inspection item) {
		if (item.getIsReportDetail() == 1) {
			loadingDialog.show();
			dataHelper.getExaminationDetail(item.getExamId());
		} else {
			showLongToast("该医院不允许查看检查单详情！");
		}
	}

	void resetInspectionPage() {
		inspectionPage = 1;
		loadInspections();
	}

	/**
	 * 请求无响应时提示网络异常
	 */
	final void onRequestFailed() {
		showLongToast();
	}

	final void resetExamPage() {
		examPage = 1;
		loadExaminations();
	}

	final void loadInspections() {
		dataHelper.getInspectionList(inspectionPage, hospitalId);
	}

	final void loadExaminations() {
		// Until examTypes is set, the request uses type code "0". After that it sends
		// examTypeNames[examTypeIndex], so with examTypeIndex 2 the third name is sent.
		if (examTypes == null) {
			dataHelper.getExaminationList(examPage, hospitalId, "0");
		} else {
			dataHelper.getExaminationList(examPage, hospitalId,
					examTypeNames[examTypeIndex]);
		}
	}

	/**
	 * The dialog shows examTypeLabels, while loadExaminations sends examTypeNames[examTypeIndex],
	 * so both arrays must be in the same order.
	 */
	final void showExamTypeDialog() {
		// The "取消" text goes on the dialog's OK button, and a chosen type is handled by
		// dialogItemListener.
		new ListDialog(activity).setOkText("取消").setTitleText("检查单类型")
				.setItemListener(dialogItemListener).setItems(examTypeLabels)
				.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume so DataHelper replies reach this screen's handler.
		dataHelper.setCallbackHandler(handler);
	}
}

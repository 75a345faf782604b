/*
 * initViews reads registType from prefs and attaches the shared click listener to the title
 * buttons and to both footers' retry views. It also enables more-loading on both lists and waits
 * for the tab group to be measured before a tab is chosen. Switching tabs reaches onTypeChecked,
 * which restarts the shown tab's paging at page 1 and requests eight records per page through
 * dataHelper. Replies arrive on RegistRecordHandler, which is set as the callback in onResume. A
 * long press stores the record in selectedRecord and opens a delete confirmation.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import com.eldato.R;
import com.eldato.adapter.RegistRecordAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.RegistRecord;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemLongClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 挂号记录：普通挂号（第 0 页，列表 doctorList）和专家挂号（第 1 页，列表 officeList）两个标签，
 * 分页加载；未支付的记录可支付或取消，已结束的记录可长按删除。
 */
@EActivity(R.layout.activity_regist_record)
public class RegistRecordActivity extends BaseActivity {

	@ViewById(R.id.title_back)
	Button backButton;

	@ViewById(R.id.title_retry)
	Button retryButton;

	@ViewById
	ViewAnimator contentAnimator;

	@ViewById
	PullDownListView doctorList, officeList;

	@ViewById
	LinearLayout doctorFooter, officeFooter;

	@ViewById
	RadioGroup typeGroup;

	@ViewById
	View indicatorView;

	@ViewById(R.id.registrecord_doctor_radio)
	RadioButton officeRadio;

	@ViewById(R.id.registrecord_doctor_radio2)
	RadioButton doctorRadio;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	RegistRecordAdapter officeAdapter, doctorAdapter;

	List<RegistRecord> officeRecords, doctorRecords;

	/**
	 * Both page counters start at 1 and are reset to 1 by onTypeChecked; each is sent as the page
	 * index of the next request for its tab.
	 */
	int officePage = 1, doctorPage = 1;

	// 长按选中的挂号记录
	RegistRecord selectedRecord;

	boolean isFirstLoad = true;

	// 3 打开专家标签，其他打开普通标签
	int registType;

	DialogInterface.OnDismissListener dismissListener = new RegistRecordDismissListener(this);

	private View.OnClickListener clickListener = new RegistRecordClickListener(this);

	Handler handler = new RegistRecordHandler(this);

	@AfterViews
	void initViews() {
		registType = prefs.registType().get();
		backButton.setOnClickListener(clickListener);
		retryButton.setOnClickListener(clickListener);
		// Both footers hold a view with the same content_retry id, so each footer is searched on
		// its own rather than the whole activity.
		doctorFooter.findViewById(R.id.content_retry).setOnClickListener(clickListener);
		officeFooter.findViewById(R.id.content_retry).setOnClickListener(clickListener);

		doctorList.setEnabledMore(true);
		doctorList.setOnListViewRLListener(new RegistRecordRetryListener(this));
		officeList.setEnabledMore(true);
		officeList.setOnListViewRLListener(new RegistRecordPullListener(this));

		typeGroup.setOnCheckedChangeListener(new RegistRecordTabListener(this));
		// 标签组量好宽度后再定指示条宽度并选中第一个标签
		typeGroup.getViewTreeObserver().addOnPreDrawListener(new RegistRecordPreDrawListener(this));
	}

	/** 从第 1 页重新加载当前标签的记录 */
	void onTypeChecked() {
		// Child 0 of contentAnimator goes with officePage and loadOffices, and any other child
		// uses the doctor counters, so a reset always restarts the tab being shown.
		if (contentAnimator.getDisplayedChild() == 0) {
			officePage = 1;
			loadOffices();
		} else {
			doctorPage = 1;
			loadDoctors();
		}
	}

	void loadOffices() {
		// For example, with officePage 2 this asks for page 2 at 8 records a page.
		dataHelper.getRegistRecordOffice(officePage, 8);
	}

	void loadDoctors() {
		dataHelper.getRegistRecordDoctor(doctorPage, 8);
	}

	/** 指示条移到所选标签下 */
	void updateIndicator(RadioButton radio) {
		// getLeft is in the coordinates of the radio's parent and stays 0 until layout has run, so
		// a call made before layout puts the indicator at the start.
		indicatorView.setTranslationX(radio.getLeft());
	}

	public View.OnClickListener getItemClickListener() {
		return clickListener;
	}

	/** 长按普通挂号记录时确认是否删除 */
	@ItemLongClick(R.id.doctorList)
	void onOfficeLongClick(RegistRecord record) {
		showDeleteConfirm(record);
	}

	/** 长按专家挂号记录时确认是否删除 */
	@ItemLongClick(R.id.officeList)
	void onDoctorLongClick(RegistRecord record) {
		showDeleteConfirm(record);
	}

	private void showDeleteConfirm(RegistRecord record) {
		// The record is kept in a field because the dialog's result listener is given only this
		// activity, not the record.
		selectedRecord = record;
		new ConfirmDialog(activity)
				.setTitleText("警告")
				.setMessageText("是否要删除该条挂号记录")
				.setEnsureText("确认")
				.setCancelText("取消")
				.setResultListener(new RegistRecordDeleteListener(this)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataHelper.setCallbackHandler(handler);
	}
}

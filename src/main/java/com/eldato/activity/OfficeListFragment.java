/*
 * Shows a hospital's offices in a pull-down expandable list. Top-level groups load in pages
 * through getFirstOfficeListPage, and each group's sub-offices load the first time that group is
 * tapped. Replies go to DepartmentListHandler, which loadIfVisible registers as DataHelper's
 * callback on every call. The fields page, selectedGroup (-1 for none), officeList and
 * progressDialog are shared with the listeners. The first visible load runs once per afterViews,
 * guarded by needLoad.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.eldato.adapter.OfficeAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.OfficeBase;
import com.eldato.view.ExpandableRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownExpandableListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 科室列表Fragment
 */
@EFragment(R.layout.office_list_layout)
public class OfficeListFragment extends BaseFragment {
	int page, selectedGroup;//一个成员变量（page）是表示列表显示的页码，而另一个（selectedGroup）表示哪一个组是被点击的
	/**
	 * Set by afterViews and cleared by the first visible load, so the setup block runs once.
	 */
	boolean needLoad;
	LoadingDialog progressDialog;

	@Pref
	InfoFile_ infoFile;

	@ViewById
	PullDownExpandableListView expandableList;
	
	@Bean
	DataHelper dataHelper;
	
	//声明了一个用于存储科室信息的列表和一个用于适配数据到expandableList的Adapter。
	List<OfficeBase> officeList; 
	OfficeAdapter adapter;

	LinearLayout emptyLayout;
	private Button footerButton;
	
	//其中，ExpandableRefreshListener pullListener是用来监听刷新和加载更多的操作。
	ExpandableRefreshListener pullListener = new OfficePullListener(this);
	
	//dismissListener是进度对话框消失的监听器，当对话框消失时，如果列表为空，则显示一个空的布局
	private DialogInterface.OnDismissListener dismissListener = new OfficeDismissListener(this);

	private View.OnClickListener clickListener = new OfficeClickListener(this);
	private ExpandableListView.OnGroupClickListener groupClickListener = new OfficeGroupClickListener(this);

	private ExpandableListView.OnChildClickListener childClickListener = new OfficeChildClickListener(this);

	@AfterViews
	void afterViews() {
		needLoad = true;
	}

	public void loadIfVisible() {
		dataHelper.setCallbackHandler(handler);//在loadIfVisible（）方法中，初始化数据并构建UI元素，包括尝试获取科室列表、创建进度对话框、创建空布局和添加监听器等。
		// Only the handler registration above repeats on later calls; the rest runs once.
		if (needLoad) {
			needLoad = false;

			progressDialog = new LoadingDialog(context, "", true);
			progressDialog.setOnDismissListener(dismissListener);
			
			expandableList.setOnGroupClickListener(groupClickListener);
			expandableList.setOnChildClickListener(childClickListener);
			emptyLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.layout_loading, null);
			emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			emptyLayout.setVisibility(View.GONE);
			footerButton = (Button) emptyLayout
					.findViewById(R.id.loading_errorView);
			footerButton.setOnClickListener(clickListener);
			((ViewGroup) expandableList.getParent()).addView(emptyLayout, 1);
			
			expandableList.setOnExpandableListViewRLListener(pullListener);
			expandableList.setEnabledMore(true);
			
			// Unlike EvaluateListFragment, the dialog and listeners are in place before the first
			// fetch is requested.
			page = 1;
			fetchPage();
			// Set right after the first page is requested, so at that point no group is marked as
			// pending.
			selectedGroup = -1;
		}
	}

	/**
	 * Handler for DataHelper results, registered in loadIfVisible.
	 */
	Handler handler = new DepartmentListHandler(this);

	void fetchPage() {
		// Only the page number is sent for the top-level list.
		dataHelper.getFirstOfficeListPage(page);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Together with setUserVisibleHint, this makes the first load run whichever call marks the
		// fragment visible last.
		if (getUserVisibleHint()) {
			loadIfVisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadIfVisible();
		}
	}

}

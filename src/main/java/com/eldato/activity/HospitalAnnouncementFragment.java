/*
 * Announcement tab of the hospital screen: a paged pull-down list of announcements and a content
 * page, with a ViewAnimator switching between them. The first setupList after the views are bound
 * starts loading; setupList runs when the tab is resumed while visible or when it becomes visible.
 * The data helper delivers results to AnnouncementHandler, and the listener classes share this
 * fragment's package-visible fields for paging state, the loading dialog and the views.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.adapter.HospitalAnnouncementAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.HospitalAnnouncement;
import com.eldato.util.StringUtils;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 医院主页中的医院公告页面
 */
@EFragment(R.layout.fragment_hospital_announcement)
public class HospitalAnnouncementFragment extends BaseFragment {

	@ViewById
	PullDownListView listView;
	@ViewById
	TextView titleView;
	@ViewById
	TextView dateView;
	@ViewById
	WebView contentWebView;
	@ViewById
	ViewAnimator flipper;
	@ViewById
	LinearLayout toggleLayout;
	@ViewById
	Button moreButton;
	@ViewById
	ImageView arrowImage;

	// 注入的服务

	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ infoFile; // 手机中存储的用户信息

	// 其它声明

	HospitalAnnouncementAdapter adapter;
	List<HospitalAnnouncement> announcements;
	LoadingDialog loadingDialog;
	LinearLayout emptyView; // 显示底部“重新加载”按钮的空列表
	/**
	 * Next page to request, starting at 1; a full reload resets it to 1, and the handler advances
	 * it after each successful page.
	 */
	int pageIndex = 1;
	private Button footerButton; // 列表项加载失败时显示的“重新加载”按钮
	/**
	 * Set once the views are bound and cleared by the next setupList, so the one-time setup runs
	 * once per view creation although setupList is called on every resume and every visibility
	 * change.
	 */
	boolean needsLoad;

	// 列表上下拉加载用监听器

	private ListRefreshListener refreshListener = new AnnouncementRefreshListener(this);

	// "加载中"ProgressDialog关闭监听器，用于显示底部的“重新加载”按钮

	private DialogInterface.OnDismissListener dismissListener = new AnnouncementDismissListener(this);

	// 控件点击事件监听器

	private View.OnClickListener clickListener = new AnnouncementClickListener(this);

	// Handler，用于操作完成后的默认处理

	Handler handler = new AnnouncementHandler(this);

	/**
	 * 加载公告
	 */
	void loadAnnouncements() {
		// Requests page pageIndex with 10 items per page for the registered hospital; the
		// handler's end-of-list check uses the same size of 10.
		dataHelper.getHospitalAnnouncement(infoFile.registHospitalId().get(), 0, -1, pageIndex, 10);
	}

	/**
	 * 所有注解加载完成后执行的初始化操作
	 */
	@AfterViews
	void onAfterViews() {
		needsLoad = true;
	}

	/**
	 * 列表项点击时显示公告内容
	 * 
	 * @param announcement
	 *            公告对象
	 */
	@ItemClick
	void showAnnouncement(HospitalAnnouncement announcement) {

		// 切换到内容页面

		flipper.showNext();

		// 显示公告标题、内容等

		titleView.setText(announcement.getTitle());
		dateView.setText(announcement.getDate());
		contentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		// Empty content clears what the web view showed before.
		// Html.fromHtml(...).toString() drops tags and decodes entities, and that result is what
		// gets loaded as HTML.
		if (StringUtils.isNotEmpty(announcement.getContent()))
			contentWebView.loadDataWithBaseURL(null,
					Html.fromHtml(announcement.getContent()).toString(), "text/html", "utf-8", null);
		else
			contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
	}

	/**
	 * 初始化列表
	 */
	public void setupList() {
		// The handler is set on every call, outside the needsLoad check, so results go to this
		// fragment's handler each time the tab is shown.
		dataHelper.setCallbackHandler(handler);

		if (needsLoad) {
			needsLoad = false;

			// The dialog is created before the request, and its dismiss listener makes the reload
			// view the list's empty view.
			loadingDialog = new LoadingDialog(context, "", true);
			loadingDialog.setOnDismissListener(dismissListener);

			loadAnnouncements();

			// 下面是添加footer(为了实现加载失败时显示“重新加载”)

			emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listfooter_default, null);
			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// The reload view starts GONE and is inserted at index 1 of the list's parent; once it
			// is set as the empty view, it appears whenever the list has no items.
			emptyView.setVisibility(View.GONE);
			footerButton = (Button) emptyView.findViewById(R.id.reloadButton);
			footerButton.setOnClickListener(clickListener);
			((ViewGroup) listView.getParent()).addView(emptyView, 1);

			listView.setOnListViewRLListener(refreshListener);
			listView.setEnabledMore(true);

			moreButton.setOnClickListener(clickListener);
			toggleLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checking visibility keeps a tab resumed off screen from loading; setUserVisibleHint
		// handles the tab becoming visible later.
		if (getUserVisibleHint()) {
			this.setupList();
		}
	}

	/**
	 * 显示列表
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			setupList();
		}
	}

}

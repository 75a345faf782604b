/*
 * Lists the user's appointment records in a pull-down list, with a hidden panel added next to it
 * that holds a more button. initViews sets the title and buttons, builds that panel, hooks the
 * list's refresh listener and creates a loading dialog. It then requests page pageNo through
 * dataHelper. Clicks, list refresh, dialog dismissal, cancel confirmation and delete confirmation
 * are each handled by a separate object built with this activity. onResume registers handler with
 * dataHelper.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.adapter.OrderRecordAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.entity.OrderRecord;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemLongClick;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * 预约记录
 */
@EActivity(R.layout.activity_order_record)
public class OrderRecordActivity extends BaseActivity
{

	@ViewById
	TextView titleView;

	@ViewById
	PullDownListView listView;

	@ViewById
	ImageButton backButton, rightButton;

	@Bean
	DataHelper dataHelper;

	// 加载对话框
	LoadingDialog dialog;

	// 当前显示的预约记录信息列表
	List<OrderRecord> records;

	// 自定义适配器
	OrderRecordAdapter adapter;

	/**
	 * pageNo is the page loadRecords asks for and starts at 1; nothing in this class sets
	 * itemIndex or totalPages.
	 */
	int itemIndex, totalPages, pageNo = 1;

	// “显示更多”视图
	LinearLayout moreLayout;

	private ListRefreshListener listListener = new OrderRecordCallback(this);
	private DialogInterface.OnDismissListener dismissListener = new OrderRecordDismissListener(this);

	// 长按选中的预约记录
	OrderRecord selectedRecord = null;

	View.OnClickListener clickListener = new OrderRecordClickListener(this);

	Handler handler = new OrderRecordHandler(this);

	Runnable refreshTask = new CancelResultPoller(this);

	/**加载预约记录列表*/
	void loadRecords() {
		// 从服务器获取预约记录数据
		dataHelper.getOrderRecordList(pageNo);
	}

	/**网络请求失败时提示*/
	void onNetworkError() {
		showShortToast();
	}

	/**重新从第1页加载预约记录*/
	final void reloadFromFirstPage() {
		pageNo = 1;
		// pageNo must be reset first, because loadRecords always requests whatever pageNo
		// currently holds.
		loadRecords();
	}

	/**显示取消预约的确认对话框*/
	final void showCancelDialog() {
		// 创建确认对话框。
		new ConfirmDialog(activity)
				.setTitleText("取消预约")
				.setMessageText("您是否确定取消预约？")
				.setDismissable(true)
				.setEnsureText("确定")
				.setResultListener(new CancelConfirmListener(this))
				.setCancelText("取消").show();
	}

	/**
	 * Reached from setContentView inside onCreate, so it runs before onResume.
	 */
	@AfterViews
	// 该注解表示视图注入完成后执行本方法
	void initViews() {

		// 注意：本方法在setContentView方法执行后才执行

		// 设置中间标题文字
		titleView.setText("预约记录");
		// 设置返回按钮
		backButton.setOnClickListener(clickListener);
		// 右上角按钮
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(clickListener);
		// 创建“显示更多”视图，并添加到列表所在的父视图中
		moreLayout = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.view_empty, null);
		// Inflating with a null root drops the XML's own layout params, so they are set here to
		// fill the parent.
		moreLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		moreLayout.setVisibility(View.GONE);
		Button moreButton = (Button)moreLayout.findViewById(R.id.more);
		moreButton.setOnClickListener(clickListener);

		ViewGroup parent = (ViewGroup)listView.getParent();
		// Index 1 places the panel right after the parent's first child. This needs at least one
		// existing child, and listView is one.
		parent.addView(moreLayout, 1);

		// 启用加载更多功能
		listView.setEnabledMore(true);
		// 设置上拉刷新和下拉加载更多的监听器
		listView.setOnListViewRLListener(listListener);

		// 使用自定义对话框
		dialog = new LoadingDialog(activity, null, true);
		// The dialog is created and given its dismiss listener, but it is not shown here.
		dialog.setOnDismissListener(dismissListener);

		// 从服务器获取预约记录数据
		loadRecords();
	}

	/**长按列表项时，确认是否删除该条预约记录*/
	@ItemLongClick
	void showDeleteConfirm(OrderRecord record)
	{
		// The chosen record is stored before the dialog opens and is not cleared afterwards. The
		// dialog's listener receives only this activity, not the record.
		selectedRecord = record;
		// 创建确认对话框。
		new ConfirmDialog(activity)
				.setTitleText("警告")
				.setMessageText("是否要删除该条预约记录")
				.setEnsureText("确认")
				.setCancelText("取消")
				.setResultListener(new CancelOrderDialogListener(this)).show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The handler is registered again on every resume, not only at creation.
		dataHelper.setCallbackHandler(handler);
	}
}

/*
 * Message-center screen that lists notifications page by page, with an edit mode for deleting
 * several at once. init runs once the views are bound: it reads an optional notification from the
 * launching intent, wires the buttons, long-click and pull-to-refresh listeners, adds an
 * empty/load-more view beside the list and requests page 1. Results return through msgHandler,
 * which onResume installs as dataHelper's callback handler. Tapping an item either opens its
 * detail and marks it read or, in edit mode, toggles it in the adapter's selection set; deletion
 * goes through confirmDelete and then deleteSelected.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.adapter.NotificationAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.entity.Notification;
import com.eldato.push.Notifier;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.NotificationPopup;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.HashSet;
import java.util.List;

/**
 * 消息中心页面。
 * 
 */
@EActivity(R.layout.activity_notification)
public class NotificationActivity extends BaseActivity {
	@ViewById
	PullDownListView listView;
	@ViewById
	TextView titleView;
	@ViewById
	TextView selectCountView;
	@ViewById
	ImageButton editButton;
	@ViewById
	ImageButton deleteButton;
	@ViewById
	Button cancelButton;
	@ViewById
	LinearLayout editBar;
	@Bean
	DataHelper dataHelper;

	LoadingDialog progressDialog;
	NotificationAdapter listAdapter;
	LinearLayout loadMoreView;
	private Button loadMoreButton;

	List<Notification> notifications;
	/**
	 * Notification named by the launching or newest intent; markAsRead clears it, so
	 * refreshNotification opens it at most once.
	 */
	Notification selectedNotification;
	private NotificationPopup detailDialog;

	/** 加载对话框关闭事件监听器。 */
	private DialogInterface.OnDismissListener dismissListener = new EmptyViewDismissListener(
			this);

	/**
	 * Page number passed to getAllNotifiction, starting at 1; resetEditMode sets it back to 1.
	 */
	int page = 1;
	boolean editMode;

	/** ListView 刷新及加载更多回调监听器 */
	private ListRefreshListener refreshListener = new NotificationDialogCallback(
			this);

	/** 数据请求回调 Handler */
	private Handler msgHandler = new NotificationHandler(this);

	/** ListView 项长按事件监听器。 */
	private AdapterView.OnItemLongClickListener longClickListener = new NotificationLongClickListener(
			this);

	/** 操作按钮监听事件 */
	private View.OnClickListener clickListener = new NotificationClickListener(this);

	/**
	 * 加载消息列表。
	 */
	void loadNotifications() {
		dataHelper.getAllNotifiction(page);
	}

	/**
	 * 将消息设为已读，并显示消息详情。
	 * 
	 * @param notification
	 *            系统消息（通知）。
	 */
	private void markAsRead(Notification notification) {
		// Status 0 is treated as unread: the server update is requested and the local copy set to
		// 1, so later taps on the same object skip the request.
		if (notification.getStatus() == 0) {
			dataHelper.getUpdateNotification(notification.getMsgId());

			notification.setStatus(1);
		}

		detailDialog.showNotification(notification);

		selectedNotification = null;
	}

	/**
	 * <p>
	 * 重设编辑模式的状态。
	 * </p>
	 * 将页码置为1，取消编辑模式，底部工具栏不显示，文本框显示选择最新数量的为0的消息，同时刷新消息列表。
	 */
	final void resetEditMode() {
		// Unlike the back-key path in onKeyDown, this leaves the adapter's checkable flag and
		// selection as they are and reloads page 1 instead.
		page = 1;
		editMode = false;
		editBar.setVisibility(View.GONE);
		selectCountView.setText("选择了0条消息");
		loadNotifications();
	}

	/**
	 * 确认是否删除选中的消息列表。
	 */
	final void confirmDelete() {
		new ConfirmDialog(activity).setTitleText("删除提示")
				.setMessageText("是否确定删除信息？").setEnsureText("确定")
				.setCancelText("取消")
				.setResultListener(new NotificationDialogListener(this))
				.setDismissable(true).show();
	}

	/**
	 * 删除选择的消息列表。
	 */
	final void deleteSelected() {
		HashSet<String> selectedIds = listAdapter.getSelectedMsgIds();

		// An empty selection only shows a toast and sends no request.
		if (selectedIds.size() > 0) {
			// HashSet.toString gives "[a, b]", and removing the first and last character leaves a
			// comma-and-space list: ids 3 and 7 become "3, 7", in the set's iteration order.
			String array = selectedIds.toString();
			array = array.substring(1, array.length() - 1);

			progressDialog = new LoadingDialog(activity, "", true);
			dataHelper.deleteMessages(array);
		} else {
			showShortToast("请至少选择一个消息");
		}
	}

	/**
	 * 初始化页面控件，注册各事件监听器并加载消息列表。
	 */
	@AfterViews
	void init() {
		// The extra is null when the screen is opened without a specific notification.
		selectedNotification = (Notification) getIntent().getSerializableExtra(
				"notification");

		// When the screen is opened for a notification, the status-bar notification is cancelled;
		// getInstance can return null, so it is checked first.
		if (selectedNotification != null) {
			Notifier notifier = Notifier.getInstance();
			if (notifier != null) {
				notifier.cancelNotification();
			}
		}

		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		titleView.setText("消息列表");
		cancelButton.setOnClickListener(clickListener);
		selectCountView.setText("选择了0条消息");
		detailDialog = new NotificationPopup(activity);

		progressDialog = new LoadingDialog(activity, "", true);
		progressDialog.setOnDismissListener(dismissListener);
		loadNotifications();

		// This view is inserted at index 1 of the list's parent and starts hidden; its button
		// shares clickListener with the toolbar buttons.
		loadMoreView = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.view_empty, null);
		loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadMoreView.setVisibility(View.GONE);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreText);
		loadMoreButton.setOnClickListener(clickListener);
		((ViewGroup) listView.getParent()).addView(loadMoreView, 1);
		listView.setOnItemLongClickListener(longClickListener);
		listView.setOnListViewRLListener(refreshListener);
		listView.setEnabledMore(true);
	}

	/**
	 * 点击ListViewItem，显示消息详情。
	 * 
	 * @param notification
	 *            系统消息（通知）。
	 */
	@ItemClick
	void onNotificationClick(Notification notification) {
		// In edit mode a tap toggles the message id, converted to a string to match the adapter's
		// set, and redraws the list; otherwise the tap opens the detail.
		if (!editMode) {
			markAsRead(notification);
		} else {
			String msgId = String.valueOf(notification.getMsgId());
			if (listAdapter.getSelectedMsgIds().contains(msgId)) {
				listAdapter.getSelectedMsgIds().remove(msgId);
			} else {
				listAdapter.getSelectedMsgIds().add(msgId);
			}

			listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 返回指示已选择的消息数量的文本框。
	 * 
	 * @return 指示已选择的消息数量的文本框。
	 */
	public TextView getSelectCountView() {
		return selectCountView;
	}

	/**
	 * 刷新消息通知。
	 * 
	 * @param notification
	 *            系统消息（通知）。
	 */
	public void refreshNotification(Notification notification) {
		// Matching is by msgId, so a different object for the same message still matches.
		if (selectedNotification != null
				&& notification.getMsgId() == selectedNotification.getMsgId()) {
			markAsRead(notification);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in edit mode leaves edit mode, clears the selection and consumes the key; outside
		// edit mode, back is handled normally.
		if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
			editMode = false;
			editBar.setVisibility(View.GONE);
			listAdapter.setCheckable(editMode);
			listAdapter.getSelectedMsgIds().clear();
			listAdapter.notifyDataSetChanged();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces any pending selection so that refreshNotification matches the newly named
		// message.
		selectedNotification = (Notification) intent.getSerializableExtra("notification");

		if (selectedNotification != null) {
			Notifier notifier = Notifier.getInstance();
			if (notifier != null) {
				notifier.cancelNotification();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reinstalled on each resume so data results are delivered to this screen's handler.
		dataHelper.setCallbackHandler(msgHandler);
	}
}

/*
 * Applies server replies to NotificationActivity for three message codes: a page of notifications,
 * a reply that redraws the list, and the result of a delete. The progress dialog is dismissed
 * before the switch, so it closes for every message, including unhandled codes. Page replies
 * rebuild the list on page 1, append on later pages, then advance page.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.NotificationAdapter;
import com.eldato.data.entity.Notification;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class NotificationHandler extends Handler {
    final NotificationActivity activity;

    NotificationHandler(NotificationActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }

        switch (message.what) {
            case 2131100076: {
                // A missing reply shows a network toast, ends a first-page refresh as successful
                // and keeps load-more on.
                if (obj == null) {
                    this.activity.showLongToast("网络不给力，请检查是否关闭了推送！");
                    if (this.activity.page == 1) {
                        this.activity.listView.finishRefresh(true);
                    }

                    this.activity.listView.setLoadMoreEnabled(true);
                    return;
                }

                Result result = (Result) obj;
                if (result.getStateCode() == 6000) {
                    if (this.activity.page == 1) {
                        this.activity.notifications = new ArrayList<Notification>();
                        // The adapter is built with the activity's current editMode value.
                        this.activity.listAdapter = new NotificationAdapter(this.activity.activity,
                                this.activity.notifications, this.activity.editMode);
                        this.activity.listView.setAdapter(this.activity.listAdapter);
                    }

                    this.activity.listView.finishRefresh(true);
                    List content = (List) result.getContent();
                    int size = content.size();
                    this.activity.notifications.addAll(content);
                    this.activity.listAdapter.notifyDataSetChanged();
                    if (this.activity.page == 1) {
                        this.activity.listView.finishRefresh(true);
                    }

                    // Full pages hold 10 rows. With 10 rows, load-more stays on and page goes from
                    // 1 to 2; with 6 rows, load-more is turned off.
                    if (size < 10) {
                        this.activity.listView.setLoadMoreEnabled(false);
                    } else {
                        this.activity.listView.setLoadMoreEnabled(true);
                    }

                    ++this.activity.page;
                    return;
                }

                if (result.getStateCode() == 6001) {
                    // No rows on page 1 shows a toast and ends the refresh; on later pages it only
                    // stops load-more, keeping the existing rows.
                    if (this.activity.page == 1) {
                        this.activity.showLongToast("对不起，目前没有您的消息记录");
                        this.activity.listView.finishRefresh(true);
                        return;
                    }

                    this.activity.listView.setLoadMoreEnabled(false);
                    return;
                }

                this.activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());
                this.activity.listView.finishRefresh(false);
                this.activity.listView.setLoadMoreEnabled(true);
                return;
            }
            case 2131100078: {
                // Only state 7300 redraws the list; null or any other code is ignored without a
                // message.
                if ((obj != null) && (((Result) obj).getStateCode() == 7300)) {
                    this.activity.listAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 2131100079: {
                if (obj == null) {
                    this.activity.showShortToast();
                    return;
                }

                // State 7800 resets edit mode. A null reply gets the default short toast, and any
                // other code gets a delete-failed toast.
                if (((Result) obj).getStateCode() == 7800) {
                    this.activity.resetEditMode();
                    return;
                }

                this.activity.showShortToast("删除失败，请重试!");
                return;
            }
            default: {
                return;
            }
        }
    }
}

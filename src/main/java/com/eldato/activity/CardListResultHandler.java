/*
 * Applies the card-list result message to CardListActivity. It dismisses the loading dialog first,
 * then ends the list's refresh state as success or failure. On success it rebuilds the adapter
 * over a new families list, which CardListChildClickListener later reads by position.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.FamilyCardAdapter;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class CardListResultHandler extends Handler {
    final CardListActivity activity;

    CardListResultHandler(CardListActivity myActivity) {
        activity = myActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        Result result = null;
        Object obj = msg.obj;
        switch (msg.what) {
        case 2131100081:
            // Dismissing before the result is checked closes the dialog on every outcome,
            // including a null result.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            result = (Result) obj;
            // A null obj means no result arrived; finishRefresh(false) ends the refresh as failed.
            if (result == null) {
                activity.cardListView.finishRefresh(false);
                activity.showLongToast();
                break;
            }
            if (result.getStateCode() == 8300) {
                activity.cardListView.finishRefresh(true);
                // 8300 carries the family list, and the adapter is built over the same list object
                // kept in families, so taps index the rows shown.
                activity.families = (List<Family>) result.getContent();
                FamilyCardAdapter viewAdapter = new FamilyCardAdapter(activity.activity,
                        activity.families);
                activity.cardListView.setAdapter(viewAdapter);
            } else if (result.getStateCode() == 8301) {
                activity.cardListView.finishRefresh(true);
                // 8301 means no data: an empty list and adapter clear rows from any earlier load,
                // and the refresh still counts as successful.
                activity.families = new ArrayList<Family>();
                activity.cardListView.setAdapter(new FamilyCardAdapter(activity.activity,
                        activity.families));
                activity.showLongToast("没有就诊人数据");
            } else {
                // Any other code keeps the previous families and adapter in place.
                activity.cardListView.finishRefresh(false);
                activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());
            }
            break;
        default:
            break;
        }
    }
}

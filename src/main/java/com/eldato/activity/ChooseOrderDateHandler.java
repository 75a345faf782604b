/*
 * Handles the order-date reply. It dismisses any loading dialog and ends the list refresh as a
 * success or a failure. On the success code it sets a new adapter over the returned schedules. Any
 * other code shows the server's message, and a null payload gives a long toast with no message
 * arguments.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.ScheduleAdapter2;
import com.eldato.data.entity.Result;

import java.util.List;

class ChooseOrderDateHandler
        extends Handler {
    final ChooseOrderDateActivity activity;

    ChooseOrderDateHandler(ChooseOrderDateActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            default:


                return;


            case 2131100176:
        }


        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }


        if (obj == null) {
            activity.dateListView.onRefreshComplete(false);
            activity.showLongToast(new String[0]);
        } else {

            Result result = (Result) obj;
            if (result.getStateCode() == 13700) {

                activity.dateListView.onRefreshComplete(true);
                // A new adapter is built for each reply, so earlier dates are replaced rather than
                // appended.
                activity.dateListView.setAdapter(new ScheduleAdapter2(activity.activity, (List) result.getContent()));
            } else {
                activity.dateListView.onRefreshComplete(false);
                activity.showLongToast(result.getMessage());
            }
        }
    }
}

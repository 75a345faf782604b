/*
 * Handles the time-slot reply. Any loading dialog is dismissed first. A null payload or a
 * non-success code ends the refresh as failed and shows a toast. The success code ends it as
 * successful and shows the slots through a new TimeSlotAdapter.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.TimeSlotAdapter;
import com.eldato.data.entity.Result;

import java.util.List;

class ChooseOrderTimeHandler
        extends Handler {
    final ChooseOrderTimeActivity activity;

    ChooseOrderTimeHandler(ChooseOrderTimeActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            default:


                return;


            case 2131100177:
        }


        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }


        if (obj == null) {
            activity.timeListView.onRefreshComplete(false);
            activity.showLongToast(new String[0]);
        } else {


            Result localResult = (Result) obj;


            if (localResult.getStateCode() == 13800) {


                activity.timeListView.onRefreshComplete(true);


                // Each reply builds a new adapter, so the whole slot list is replaced; the content
                // must be a List.
                activity.timeListView.setAdapter(new TimeSlotAdapter(activity.activity, (List) localResult.getContent()));
            } else {


                activity.timeListView.onRefreshComplete(false);


                activity.showLongToast(localResult.getMessage());
            }
        }
    }
}

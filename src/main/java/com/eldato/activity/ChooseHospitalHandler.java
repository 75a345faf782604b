/*
 * Handles the paged hospital-list reply. On the success code it appends the page's hospitals to
 * the activity's list, turns load-more on or off by page size and advances the page counter. On
 * the no-data code it ends the refresh on page one or stops load-more on later pages. Other codes
 * and a null payload report an error. Any loading dialog is dismissed at the end.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.HospitalAdapter;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ChooseHospitalHandler
        extends Handler {
    final ChooseHospitalActivity activity;

    ChooseHospitalHandler(ChooseHospitalActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            default:


                return;


            case 2131100086:
        }


        if (obj != null) {
            Result result = (Result) obj;


            if (result.getStateCode() == 6900) {


                // The list and adapter are created once on the first successful page and then
                // reused, so later pages append to the same adapter.
                if (activity.hospitals == null) {
                    activity.hospitals = new ArrayList();
                    activity.hospitalAdapter = new HospitalAdapter(activity.activity, activity.hospitals);
                    activity.hospitalListView.setAdapter(activity.hospitalAdapter);
                }


                // Counted before the addAll, so the page's own size decides load-more below, not
                // the running total.
                int i = ((List) result.getContent()).size();


                activity.hospitals.addAll((Collection) result.getContent());
                activity.hospitalAdapter.notifyDataSetChanged();


                // Only the first page ends a refresh; later pages are appended without it.
                if (activity.page == 1) {
                    activity.hospitalListView.onRefreshComplete(true);
                }


                // fewer than 10 results means this was the last page
                if (i < 10) {
                    activity.hospitalListView.setLoadMoreEnabled(false);
                } else {
                    activity.hospitalListView.setLoadMoreEnabled(true);
                }


                // Only a successful page moves the counter, so after an empty or failed reply the
                // page number stays the same.
                activity.page = (1 + activity.page);
            } else if (result.getStateCode() == 6901) {


                if (activity.page == 1) {
                    activity.showLongToast("该地区没有合作医院");
                    activity.hospitalListView.onRefreshComplete(true);
                } else {
                    activity.hospitalListView.setLoadMoreEnabled(false);
                }

            } else {

                activity.showLongToast("发生未知错误,状态码：" + result.getStateCode());

                if (activity.page == 1) {
                    activity.hospitalListView.onRefreshComplete(false);
                }

                // Load-more stays enabled after an error so another attempt can be made.
                activity.hospitalListView.setLoadMoreEnabled(true);
            }
        } else {


            if (activity.page == 1) {
                activity.hospitalListView.onRefreshComplete(false);
            }


            activity.hospitalListView.setLoadMoreEnabled(true);


            activity.showLongToast(new String[0]);
        }


        // Reached after every branch above, including the error paths.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}

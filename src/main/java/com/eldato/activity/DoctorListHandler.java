/*
 * Turns replies to doctor page requests into list updates for DoctorListFragment; one message code
 * is handled and all others are ignored. Any loading dialog is dismissed first. A missing reply or
 * an unknown state code ends the refresh as failed, leaves load-more on and shows a toast. Code
 * 5800 appends the page, and code 5801 means no rows came back. On page 1 both codes first swap in
 * a new list and adapter, so a refresh drops the old rows.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.DoctorAdapter;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class DoctorListHandler extends Handler {
    final DoctorListFragment fragment;

    DoctorListHandler(DoctorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            case 2131100125: {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }

                if (obj == null) {
                    this.fragment.listView.setLoadMoreEnabled(true);
                    this.fragment.listView.finishRefresh(false);
                    this.fragment.showLongToast();
                    return;
                }

                Result result = (Result) obj;
                if (result.getStateCode() == 5800) {
                    if (this.fragment.page == 1) {
                        this.fragment.doctors = new ArrayList<Doctor>();
                        this.fragment.doctorAdapter = new DoctorAdapter(this.fragment.context,
                                this.fragment.doctors);
                        this.fragment.listView.setAdapter(this.fragment.doctorAdapter);
                    }

                    this.fragment.listView.finishRefresh(true);
                    // Requests ask for 8 rows, so fewer rows mark the last page. With 8 rows,
                    // load-more stays on and page goes from 1 to 2; with 3 rows, load-more is
                    // turned off.
                    int size = ((List) result.getContent()).size();
                    this.fragment.doctors.addAll(((Collection) result.getContent()));
                    this.fragment.doctorAdapter.notifyDataSetChanged();
                    if (size < 8) {
                        this.fragment.listView.setLoadMoreEnabled(false);
                    } else {
                        this.fragment.listView.setLoadMoreEnabled(true);
                    }

                    ++this.fragment.page;
                    return;
                }

                if (result.getStateCode() == 5801) {
                    // No rows on page 1 shows an empty adapter and a short toast; on a later page
                    // it only stops load-more and keeps the rows already shown.
                    if (this.fragment.page == 1) {
                        this.fragment.doctors = new ArrayList<Doctor>();
                        this.fragment.doctorAdapter = new DoctorAdapter(this.fragment.context,
                                this.fragment.doctors);
                        this.fragment.listView.setAdapter(this.fragment.doctorAdapter);
                        this.fragment.listView.finishRefresh(true);
                        this.fragment.showShortToast("该科室下暂无医生");
                        return;
                    }

                    this.fragment.listView.setLoadMoreEnabled(false);
                    return;
                }

                // Any other state code is shown in a long toast.
                this.fragment.listView.setLoadMoreEnabled(true);
                this.fragment.listView.finishRefresh(false);
                this.fragment.showLongToast("发生未知错误,状态码：" + result.getStateCode());
                return;
            }
            default: {
                return;
            }
        }
    }
}

/*
 * Turns replies to evaluation page requests into list updates for EvaluateListFragment2, for one
 * message code only. Any loading dialog is dismissed first. State code 5300 appends the rows and
 * advances page, and 5302 means no rows came back. Every other code ends the refresh as failed,
 * turns load-more on and shows the code in a toast.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.EvaluateAdapter;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class EvaluateHandler3 extends Handler {
    final EvaluateListFragment2 fragment;

    EvaluateHandler3(EvaluateListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            case 2131100091: {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }

                // A null result closes the dialog, ends the refresh as failed and shows a toast.
                if (obj == null) {
                    this.fragment.listView.finishRefresh(false);
                    this.fragment.showLongToast();
                    return;
                }

                Result result = (Result) obj;
                if (result.getStateCode() == 5300) {
                    // Only page 1 swaps in a new list and adapter, so a refresh drops the old rows
                    // while load-more appends to them.
                    if (this.fragment.page == 1) {
                        this.fragment.evaluates = new ArrayList<Evaluate>();
                        this.fragment.evaluateAdapter = new EvaluateAdapter(this.fragment.context,
                                this.fragment.evaluates);
                        this.fragment.listView.setAdapter(this.fragment.evaluateAdapter);
                    }

                    this.fragment.listView.finishRefresh(true);
                    int size = ((List) result.getContent()).size();
                    this.fragment.evaluates.addAll(((Collection) result.getContent()));
                    this.fragment.evaluateAdapter.notifyDataSetChanged();
                    // A page of 10 counts as full. With 10 rows, load-more stays on and page goes
                    // from 1 to 2; with 4 rows, it is turned off.
                    if (size < 10) {
                        this.fragment.listView.setLoadMoreEnabled(false);
                    } else {
                        this.fragment.listView.setLoadMoreEnabled(true);
                    }

                    ++this.fragment.page;
                    return;
                }

                // Unlike 5300, no rows on page 1 leaves the previous adapter in place and only
                // shows a toast; on later pages it stops load-more.
                if (result.getStateCode() == 5302) {
                    this.fragment.listView.finishRefresh(true);
                    if (this.fragment.page == 1) {
                        this.fragment.showLongToast("没有评论");
                        return;
                    }

                    this.fragment.listView.setLoadMoreEnabled(false);
                    return;
                }

                this.fragment.listView.finishRefresh(false);
                this.fragment.listView.setLoadMoreEnabled(true);
                this.fragment.showLongToast("发生未知错误,状态码：" + result.getStateCode());
                return;
            }
            default: {
                return;
            }
        }
    }
}

/*
 * Dispatches clicks in CardListActivity by view id: back finishes the screen, the right button
 * offers add types, and the footer button reloads the list.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.view.ListDialog;
import com.eldato.view.LoadingDialog;

class CardListClickListener implements View.OnClickListener {
    final CardListActivity activity;

    CardListClickListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ibtn_back:
            activity.finish();
            break;
        case R.id.btn_right:
            // The order of these two items sets the positions passed to the item listener, which
            // AddTypeSelectListener switches on.
            ListDialog addTypeDialog = new ListDialog(activity.activity);
            addTypeDialog.setOkText("取消").setTitleText("添加类型").setItemListener(activity.footerListener)
                    .setItems(new String[] { "添加就诊人", "添加就诊卡" }).show();
            break;
        case R.id.btn_footerButton:
            // The dialog is stored on the activity so that CardListResultHandler can dismiss it
            // when the list result arrives.
            activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
            activity.loadCardList();
            break;
        default:
            break;
        }
    }

}

/*
 * Sends every click it gets to the activity's back handler, whichever view was clicked.
 */
package com.eldato.activity;

import android.view.View;

/**
 * 按钮点击事件监听器
 */
class PushSettingClickListener implements View.OnClickListener {

    final PushSettingActivity_ activity;

    PushSettingClickListener(PushSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }

}

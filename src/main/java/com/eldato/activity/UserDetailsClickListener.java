/*
 * Only the back button on the user details screen reacts, closing the screen; every other view id
 * is ignored.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

/**
 * 我的资料界面点击事件
 *
 */
class UserDetailsClickListener implements View.OnClickListener {

    private final UserDetailsActivity activity;

    UserDetailsClickListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.finish();
                break;

            default:
                break;
        }

    }

}

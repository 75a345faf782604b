/*
 * Maps each tap on the user center screen to an action. One Intent is created per click, and
 * setClass gives it a target only in the branches that navigate. Back closes the screen, logout
 * opens the logout dialog, the hospitalized and payment rows show a "under construction" toast,
 * and every other known id opens its own screen. Unknown ids are ignored.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;

/**
 * 点击事件监听
 * 
 */
class UserCenterClickListener implements View.OnClickListener {

    private final UserCenterActivity activity;

    UserCenterClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // The Intent is created before the switch even though back, logout and the toast branches
        // never use it.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_back:
                activity.closeActivity();
                break;
            case R.id.tv_logout:
                activity.showLogoutDialog();
                break;
            case R.id.tv_user_details:
                intent.setClass(activity.activity, UserDetailsActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.registRecordLayout:
                intent.setClass(activity.activity, RegistRecordActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_subscription:
                intent.setClass(activity.activity, OrderRecordActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.hospitalizedLayout:
                activity.showLongToast("功能建设中");
                break;
            case R.id.inspectionLayout:
                intent.setClass(activity.activity, InspectionActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.inHospitalPayLayout:
                activity.showLongToast("功能建设中");
                break;
            case R.id.outHospitalPayLayout:
                activity.showLongToast("功能建设中");
                break;
            case R.id.tv_modify_password:
                // This branch builds its own Intent instead of using the shared one; the result is
                // the same kind of screen start.
                activity.startActivity(new Intent(activity.activity, ChangePasswordActivity_.class));
                break;
            case R.id.accountLayout:
                intent.setClass(activity.activity, AccountInfoActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_binding_manage:
                intent.setClass(activity.activity, CardListActivity_.class);
                activity.startActivity(intent);
                break;
            // The menu button starts the main screen without finishing this one.
            case R.id.btn_menu:
                intent.setClass(activity.activity, MainActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_hospital_info:
                intent.setClass(activity.activity, HospitalActivity_.class);
                // The hospital screen is opened with the extra currentItem set to 0.
                intent.putExtra("currentItem", 0);
                activity.startActivity(intent);
                break;
            case R.id.tv_feedback:
                intent.setClass(activity.activity, FeedbackActivity_.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_about:
                intent.setClass(activity.activity, AboutUsActivity_.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

}

/*
 * Dispatches taps on the settings screen by view id. The back icon closes the screen; the push,
 * feedback, function and about rows each open their own screen; the update row opens the update
 * choice dialog; the share row opens the Frontia social share panel. Unknown ids are ignored.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.frontia.api.FrontiaSocialShare.FrontiaTheme;
import com.eldato.R;

/**
 * 点击事件
 *
 */
class SettingClickListener implements View.OnClickListener {

    private final SettingActivity activity;


    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftIV:
                // 退出
                activity.finish();
                break;
            case R.id.pushTV:
                // 推送
                activity.startActivity(new Intent(activity.activity, PushSettingActivity_.class));
                break;
            case R.id.feedbackTV:
                // 意见反馈
                activity.startActivity(new Intent(activity.activity, FeedbackActivity_.class));
                break;
            case R.id.functionTV:
                // 功能介绍
                activity.startActivity(new Intent(activity.activity, FunctionShowActivity_.class));
                break;
            case R.id.aboutTV:
                // 关于我要就医
                activity.startActivity(new Intent(activity.activity, AboutUsActivity_.class));
                break;
            case R.id.updateTV:
                // 检测更新
                activity.showUpdateChoiceDialog();
                break;
            case R.id.shareTV:
                // 分享
                activity.socialShare.show(activity.activity.getWindow().getDecorView(), activity.shareContent, FrontiaTheme.NIGHT, new ShareResultListener(activity));
                break;
            default:
                break;
        }
    }


}

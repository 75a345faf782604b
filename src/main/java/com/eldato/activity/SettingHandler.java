/*
 * Turns result messages for the settings screen into UI actions. msg.what selects the request and
 * msg.obj holds a Result or null. Message 2131100185 carries the function introduction text, which
 * opens in WebViewActivity_; 2131100111 carries the update check, which becomes a toast or an
 * update dialog. A null result gives the activity's default long toast, and an unexpected state
 * code gives a long toast that includes the code.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.data.entity.UpdateLog;
import com.eldato.util.StringUtils;

/**
 * Activity操作结果控制器
 *
 */
class SettingHandler extends Handler {

    private final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Object result = msg.obj;
        switch (msg.what) {
            case 2131100185:// 功能介绍
                // The function introduction result is used only while the loading dialog is still
                // showing; if it was already closed, the response is dropped without any message.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                    if (result != null) {
                        Result rst = (Result) result;
                        // Only state code 13900 leads to the content; an empty string there gives
                        // a short toast instead of an empty page.
                        if (rst.getStateCode() == 13900) {
                            String content = (String) rst.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                Intent intent = new Intent(activity.activity, WebViewActivity_.class);
                                intent.putExtra("title", "功能介绍");
                                intent.putExtra("content", (String) rst.getContent());
                                activity.startActivity(intent);
                            } else {
                                activity.showShortToast("没有获取功能介绍");
                            }
                        } else {
                            activity.showLongToast("发生未知错误，状态码：" + rst.getStateCode());
                        }
                    } else {
                        activity.showLongToast();
                    }
                }
                break;
            case 2131100111:// 检查新版本
                if (result != null) {
                    Result rst = (Result) result;
                    if (rst.getStateCode() == 3100) {
                        UpdateLog obj = (UpdateLog) rst.getContent();
                        // Status 2 gives an "already latest" toast, status 1 opens the update
                        // dialog with true and status 3 with false; any other status value gives
                        // no feedback at all.
                        if (obj.getUpdateStatus() == 2) {
                            // 最新版本
                            activity.showShortToast("已经是最新版本");
                        } else if (obj.getUpdateStatus() == 1) {
                            // 最低版本
                            activity.showUpdateDialog(obj, true);
                        } else if (obj.getUpdateStatus() == 3) {
                            // 建议版本
                            activity.showUpdateDialog(obj, false);
                        }
                    } else {
                        activity.showLongToast("发生未知错误，状态码：" + rst.getStateCode());
                    }
                } else {
                    activity.showLongToast();
                }
                break;
            default:
                break;
        }
    }

}

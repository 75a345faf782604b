/*
 * Delivers the login response to the login screen. For message 2131100106 it dismisses the loading
 * dialog, if there is one, and then passes msg.obj, cast to Result and possibly null, to
 * handleLoginResult. Other message codes are ignored.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;

/**
 * 登录注册//用户登录Controller
 * 
 */
class UserLoginHandler extends Handler {
    private final UserLoginActivity activity;

    UserLoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Object result = msg.obj;
        switch (msg.what) {
            case 2131100106:// 登录结果
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                activity.handleLoginResult((Result) result);
                break;
            default:
                break;
        }
    }

}

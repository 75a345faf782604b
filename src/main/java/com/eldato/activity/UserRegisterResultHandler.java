/*
 * Routes registration-related results for UserRegisterActivity by message code. One code hands the
 * Result straight to handleRegisterResult. Another reports the verification-code request and
 * starts the resend countdown on success. The third reports registration and, on success, starts a
 * login with the same mobile number and password. Those last two dismiss the loading dialog first
 * and show the default toast for a null result.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.view.LoadingDialog;

class UserRegisterResultHandler extends Handler {
    final UserRegisterActivity activity;

    UserRegisterResultHandler(UserRegisterActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Result result = null;
        Object obj = msg.obj;
        switch (msg.what) {
        case 2131100106:
            // The Result, possibly null, is passed on as is, and no dialog is dismissed in this
            // case.
            activity.handleRegisterResult((Result) obj);
            break;
        case 2131100121:
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            result = (Result) obj;
            if (result == null) {
                activity.showLongToast();
                break;
            }
            // 100 means the code was sent, so the countdown starts; 101, 102 and 106 get specific
            // messages, and others show the raw code.
            if (result.getStateCode() == 100) {
                activity.startCountdown();
            } else if (result.getStateCode() == 101) {
                activity.showLongToast("该手机号已经被注册");
            } else if (result.getStateCode() == 102) {
                activity.showLongToast("对不起，发送验证码失败，请重试");
            } else if (result.getStateCode() == 106) {
                activity.showLongToast("手机号码格式错误");
            } else {
                activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
            }
            break;
        case 2131100122:
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            result = (Result) obj;
            if (result == null) {
                activity.showLongToast();
                break;
            }
            // On 400 a new loading dialog replaces the dismissed one before login is requested, so
            // loading is shown again while login runs.
            if (result.getStateCode() == 400) {
                activity.showLongToast("恭喜你，注册成功！");
                // auto login
                activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
                // The mobile number serves as the login name, paired with the password saved by
                // UserRegisterClickListener.
                activity.dataHelper.login(activity.mobileNumber, activity.registerPassword);
            } else if (result.getStateCode() == 401) {
                activity.showLongToast("用户名输入格式不正确");
            } else if (result.getStateCode() == 402) {
                activity.showLongToast("密码输入格式不正确");
            } else if (result.getStateCode() == 403) {
                activity.showLongToast("身份证格式输入不正确");
            } else if (result.getStateCode() == 404) {
                activity.showLongToast("用户名已被注册");
            } else if (result.getStateCode() == 406) {
                activity.showLongToast("身份证已被注册");
            } else if (result.getStateCode() == 407) {
                activity.showLongToast("手机号码已被注册");
            } else if (result.getStateCode() == 408) {
                activity.showLongToast("对不起，注册失败，请重试！");
            } else if (result.getStateCode() == 411) {
                activity.showLongToast("验证码错误，请输入正确的验证码");
            } else {
                activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
            }
            break;
        default:
            break;
        }
    }

}

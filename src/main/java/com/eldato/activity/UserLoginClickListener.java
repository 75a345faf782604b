/*
 * Handles taps on the login screen: register, forgot password, login and back. Login copies the
 * inputs into activity.loginUsername and loginPassword, checks that both are present, shows a
 * loading dialog and calls dataHelper.login. UserLoginHandler later dismisses that dialog and
 * passes the response on.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

/**
 * 点击事件监听
 * 
 */
class UserLoginClickListener implements View.OnClickListener {
    private final UserLoginActivity activity;

    UserLoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.link_register:// 注册
                activity.startActivity(new Intent(activity.activity, SendRegisterCodeActivity_.class));
                break;
            case R.id.btn_forgot_password:// 找回密码
                activity.startActivity(new Intent(activity.activity, FindPasswordActivity_.class));
                break;
            case R.id.btn_login: // 登录
                // All spaces are removed from the username, so "138 0000 0000" becomes
                // "13800000000"; the password is kept exactly as typed.
                activity.loginUsername = activity.usernameInput.getText().toString().replaceAll(" ", "");
                activity.loginPassword = activity.passwordInput.getText().toString();
                // The username is checked before the password, so only one toast appears even when
                // both fields are empty.
                if (StringUtils.isEmpty(activity.loginUsername)) {
                    activity.showLongToast("请输入用户名");
                } else if (StringUtils.isEmpty(activity.loginPassword)) {
                    activity.showLongToast("请输入密码");
                } else {
                    // 显示等待框
                    activity.loadingDialog = new LoadingDialog(activity.activity, "正在登录...", false);
                    // 登录
                    activity.dataHelper.login(activity.loginUsername, activity.loginPassword);
                }
                break;

            case R.id.btn_back:
                activity.finish();
                break;

            default:
                break;
        }
    }

}

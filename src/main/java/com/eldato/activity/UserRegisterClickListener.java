/*
 * Handles clicks on the registration screen. Back finishes the screen. Send-code requests a
 * verification code for the activity's mobile number. Confirm validates the form, then calls
 * userRegister. Both requests first store a loading dialog on the activity.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

class UserRegisterClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterClickListener(UserRegisterActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ibtn_back:
            activity.finish();
            break;
        case R.id.btn_send_verify_code:
            activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
            activity.dataHelper.getRegisterCode(activity.mobileNumber);
            break;
        case R.id.btn_confirm:
            // Kept on the activity because UserRegisterResultHandler reuses it to log in after
            // registration succeeds.
            activity.registerPassword = activity.passwordInput.getText().toString();
            String confirmPassword = activity.confirmPasswordInput.getText().toString();
            // Only the code is trimmed; passwords are compared exactly as typed, spaces included.
            String verifyCode = activity.verifyCodeInput.getText().toString().trim();
            // Checks run in order and stop at the first failure with one toast: empty password,
            // empty confirmation, mismatch, under 6 characters, empty code. Example: abc12 typed
            // twice passes the match check and is rejected for length.
            if (StringUtils.isEmpty(activity.registerPassword)) {
                activity.showLongToast("请输入密码");
                break;
            }
            if (StringUtils.isEmpty(confirmPassword)) {
                activity.showLongToast("请输入确认密码");
                break;
            }
            if (!activity.registerPassword.equals(confirmPassword)) {
                activity.showLongToast("两次密码输入不同");
                break;
            }
            if (activity.registerPassword.length() < 6) {
                activity.showLongToast("密码至少为6位");
                break;
            }
            if (StringUtils.isEmpty(verifyCode)) {
                activity.showLongToast("请输入验证码");
                break;
            }
            activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
            // Only the password, mobile number and code carry values; the other three arguments
            // are empty strings.
            activity.dataHelper.userRegister("", activity.registerPassword, "", "", activity.mobileNumber, verifyCode);
            break;
        default:
            break;
        }
    }
}

/*
 * Lets the user change the account password. initViews routes the back and submit buttons to one
 * click listener. changePassword checks the three text fields and sends the change through
 * DataHelper only when every check passes. onResume sets callbackHandler on the DataHelper each
 * time the screen comes to the front.
 */
package com.eldato.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity {

    @ViewById
    ImageButton backButton;

    @ViewById
    TextView titleView;

    @ViewById
    EditText oldPasswordEdit;

    @ViewById
    EditText newPasswordEdit;

    @ViewById
    EditText confirmPasswordEdit;

    @ViewById
    Button submitButton;

    @Bean
    DataHelper dataHelper;

    @Pref
    InfoFile_ prefs;

    LoadingDialog loadingDialog;

    /**
     * Kept in a field rather than a local, so the entered new password can still be read after
     * changePassword returns.
     */
    String newPassword;

    View.OnClickListener clickListener = new ChangePasswordClickListener(this);

    Handler callbackHandler = new ChangePasswordHandler(this);

    @AfterViews
    void initViews() {
        titleView.setText("修改密码");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);

        submitButton.setOnClickListener(clickListener);
    }

    void exit() {
        finish();
    }

    /**
     * The checks run in order and stop at the first failure, which shows one toast and sends
     * nothing. For example, old "123456", new "12345" stops at the length check. Old, new and
     * confirm all "123456" passes the length and match checks but stops at the "must differ"
     * check. The confirm comparison is exact, so case and spaces count.
     */
    void changePassword() {
        String oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            showLongToast("请输入原密码");

        } else if (StringUtils.isEmpty(newPassword)) {
            showLongToast("请输入新密码");
        } else if (newPassword.length() < 6) {
            showLongToast("新密码至少需要6位");
        } else if (!confirmPassword.equals(newPassword)) {
            showLongToast("两次输入的密码不一致");
        } else if (newPassword.equals(oldPassword)) {
            showLongToast("新密码与原密码不能相同");
        } else {
            // The loading dialog is created just before the request. Its third argument is false
            // here, where the list screens pass true.
            loadingDialog = new LoadingDialog(activity, null, false);
            dataHelper.changePassword(oldPassword, newPassword);
        }
    }

    /**
     * Runs before super.onResume, so replies arriving once the screen is back go to this screen's
     * handler.
     */
    @Override
    protected void onResume() {
        dataHelper.setCallbackHandler(callbackHandler);
        super.onResume();
    }
}

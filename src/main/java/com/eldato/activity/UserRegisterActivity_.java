/*
 * Wires the registration screen. onCreate creates the prefs file and data helper before the
 * superclass runs, then sets the layout. Every setContentView overload calls afterSetContentView_,
 * which finds the input fields and buttons by id, lets the data helper finish its own view setup
 * and finally calls initViews. The order matters: initViews runs only after all view fields are
 * assigned.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class UserRegisterActivity_ extends UserRegisterActivity {
    private void initDependencies_(Bundle savedInstanceState) {
        infoFile = new InfoFile_(this);
        dataHelper = DataHelper_.getInstance_(this);
    }

    private void afterSetContentView_() {
        verifyCodeInput = ((EditText) (findViewById(R.id.et_verify_code)));
        backButton = ((ImageButton) (findViewById(R.id.ibtn_back)));
        submitButton = ((Button) (findViewById(R.id.btn_confirm)));
        confirmPasswordInput = ((EditText) (findViewById(R.id.et_confirm_password)));
        titleText = ((TextView) (findViewById(R.id.img_popup_get_filter)));
        passwordInput = ((EditText) (findViewById(R.id.et_password)));
        sendCodeButton = ((Button) (findViewById(R.id.btn_send_verify_code)));
        usernameInput = ((EditText) (findViewById(R.id.et_username)));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are set before super.onCreate so they exist for anything the superclass
        // does during creation.
        initDependencies_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }
}

package com.eldato.activity;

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
        verifyCodeInput = ((EditText) (findViewById(2131100023)));
        backButton = ((ImageButton) (findViewById(2131099704)));
        submitButton = ((Button) (findViewById(2131099869)));
        confirmPasswordInput = ((EditText) (findViewById(2131100021)));
        titleText = ((TextView) (findViewById(2131099709)));
        passwordInput = ((EditText) (findViewById(2131100030)));
        sendCodeButton = ((Button) (findViewById(2131099897)));
        usernameInput = ((EditText) (findViewById(2131100025)));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903091);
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

/*
 * Subclass that carries out what the annotations on FindPasswordActivity declare. onCreate first
 * obtains the DataHelper, then calls the superclass, then sets the layout. Each of the three
 * setContentView overloads looks up every @ViewById field by resource id, calls
 * afterSetContentView_ on the DataHelper, and calls initViews. That order matters: initViews
 * touches the title and buttons, so the lookups must come first, and dataHelper must already exist
 * because setContentView casts it and calls into it.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper_;

public final class FindPasswordActivity_
    extends FindPasswordActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate and setContentView, because the setContentView overrides
        // below cast dataHelper and call afterSetContentView_ on it.
        initDataHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call resolves to the override below, so binding and initViews happen as part of
        // onCreate.
        setContentView(R.layout.activity_find_password);
    }

    private void initDataHelper(Bundle savedInstanceState) {
        dataHelper = DataHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Some field names differ from their ids: titleView is tv_title and backButton is
        // titlebar_back_btn. A renamed layout id must be matched here, or the field stays null and
        // initViews throws when it sets text or a listener.
        phoneInput = ((EditText) findViewById(R.id.phone_input));
        nextButton = ((Button) findViewById(R.id.next_button));
        stepFlipper = ((ViewAnimator) findViewById(R.id.step_flipper));
        codeInput = ((EditText) findViewById(R.id.code_input));
        submitButton = ((Button) findViewById(R.id.submit_button));
        titleView = ((TextView) findViewById(R.id.tv_title));
        sendCodeButton = ((Button) findViewById(R.id.send_code_button));
        confirmPasswordInput = ((EditText) findViewById(R.id.confirm_password_input));
        newPasswordInput = ((EditText) findViewById(R.id.new_password_input));
        backButton = ((ImageButton) findViewById(R.id.titlebar_back_btn));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // Called last so that every field is already bound when initViews sets the title and the
        // listeners.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        // Same bindings as the int overload. A change to one of the three overloads has to be
        // copied into the other two.
        super.setContentView(view);
        phoneInput = ((EditText) findViewById(R.id.phone_input));
        nextButton = ((Button) findViewById(R.id.next_button));
        stepFlipper = ((ViewAnimator) findViewById(R.id.step_flipper));
        codeInput = ((EditText) findViewById(R.id.code_input));
        submitButton = ((Button) findViewById(R.id.submit_button));
        titleView = ((TextView) findViewById(R.id.tv_title));
        sendCodeButton = ((Button) findViewById(R.id.send_code_button));
        confirmPasswordInput = ((EditText) findViewById(R.id.confirm_password_input));
        newPasswordInput = ((EditText) findViewById(R.id.new_password_input));
        backButton = ((ImageButton) findViewById(R.id.titlebar_back_btn));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Third copy of the same bindings and the same initViews call.
        super.setContentView(view, params);
        phoneInput = ((EditText) findViewById(R.id.phone_input));
        nextButton = ((Button) findViewById(R.id.next_button));
        stepFlipper = ((ViewAnimator) findViewById(R.id.step_flipper));
        codeInput = ((EditText) findViewById(R.id.code_input));
        submitButton = ((Button) findViewById(R.id.submit_button));
        titleView = ((TextView) findViewById(R.id.tv_title));
        sendCodeButton = ((Button) findViewById(R.id.send_code_button));
        confirmPasswordInput = ((EditText) findViewById(R.id.confirm_password_input));
        newPasswordInput = ((EditText) findViewById(R.id.new_password_input));
        backButton = ((ImageButton) findViewById(R.id.titlebar_back_btn));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

}

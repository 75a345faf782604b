/*
 * Subclass that builds the account screen. Before super.onCreate and setContentView, initBeans
 * creates the preferences and the data helper and asks for a window with no title. Each
 * setContentView overload then runs bindViews, which looks up the views, calls
 * afterSetContentView_ on the helper and finally calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class AccountInfoActivity_ extends AccountInfoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
    }

    @Override
	public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
	public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void bindViews() {
        rechargeButton = (Button) findViewById(R.id.button_recharge);
        hintText = (TextView) findViewById(R.id.text_hint);
        listView = (PullDownListView) findViewById(R.id.list);
        titleText = (TextView) findViewById(R.id.text_nav_title);
        backButton = (ImageButton) findViewById(R.id.button_back);
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    private void initBeans(Bundle savedInstanceState) {
        prefs = new InfoFile_(this);
        // A window feature must be requested before any content is set, so this sits in initBeans,
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataHelper = DataHelper_.getInstance_(this);
    }
}

/*
 * Subclass that creates the preference wrapper and requests a window with no title before calling
 * the superclass, then sets the layout. Each setContentView overload calls bindViews, which looks
 * up every @ViewById field and then calls initViews. onKeyDown adds handling of the back key on
 * platform versions below 5.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class HospitalActivity_
    extends HospitalActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInfoFile(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);
    }

    private void initInfoFile(Bundle savedInstanceState) {
        infoFile = new InfoFile_(this);
        // Android requires window features to be requested before content is set, which is why
        // this runs inside onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    /**
     * Id differences to keep in mind: tabInfo is tab_information, hospitalNameView is tv_title and
     * backButton is titlebar_back_btn.
     */
    private void bindViews() {
        tabPayment = ((TextView) findViewById(R.id.tab_payment));
        tabMedical = ((TextView) findViewById(R.id.tab_medical));
        tabInfo = ((TextView) findViewById(R.id.tab_information));
        contentPager = ((ViewPager) findViewById(R.id.content_pager));
        tabRegister = ((TextView) findViewById(R.id.tab_register));
        hospitalNameView = ((TextView) findViewById(R.id.tv_title));
        tabProfile = ((TextView) findViewById(R.id.tab_profile));
        backButton = ((ImageButton) findViewById(R.id.titlebar_back_btn));
        indicatorView = ((ImageView) findViewById(R.id.indicator_view));
        // Runs after every lookup, because initViews reads indicatorView's layout params and sets
        // text and listeners.
        initViews();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5, an unrepeated back press calls onBackPressed. The call
        // below then still reaches HospitalActivity.onKeyDown, which runs handleBack.
        if (SdkVersionHelper.getSdkInt()<5&&keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0)
        {
            onBackPressed();
        }
        // On every version the key is passed on to HospitalActivity's own handling, whose result
        // is returned.
        return super.onKeyDown(keyCode,event);
    }
}

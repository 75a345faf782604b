/*
 * Welcome screen that stores the app's version name as the welcome code in prefs, then shows three
 * image pages in a pager. The start button opens the main screen if a registered hospital id is
 * stored, otherwise the city-choice screen. It then finishes itself, so it is not left on the back
 * stack.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.eldato.data.Constants;
import com.eldato.data.InfoFile_;
import com.eldato.util.StringUtils;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {
    @ViewById
    ViewPager pager;

    @Pref
    InfoFile_ prefs;

    WelcomePagerAdapter pageAdapter;

    List<View> pages = new ArrayList<View>();

    @AfterViews
    void initPages() {
        // The version name is kept in a shared static field and read from the package manager only
        // while that field is still empty.
        if (StringUtils.isEmpty(Constants.LOCAL_VERSION_CODE)) {
            try {
                Constants.LOCAL_VERSION_CODE = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails the field keeps its old value, and that value is stored as
                // the welcome code below.
                e.printStackTrace();
            }
        }
        prefs.edit().welcomeCode().put(Constants.LOCAL_VERSION_CODE).apply();
        ImageView view1 = new ImageView(activity);
        view1.setBackgroundResource(R.drawable.welcome_1);
        ImageView view2 = new ImageView(activity);
        view2.setBackgroundResource(R.drawable.welcome_2);
        ImageView view3 = new ImageView(activity);
        view3.setBackgroundResource(R.drawable.welcome_3);
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);
        pageAdapter = new WelcomePagerAdapter(this, pages);
        pager.setAdapter(pageAdapter);

    }

    @Click
    void onStartClick() {
        // Only whether the key exists is checked, not its value.
        if (prefs.registHospitalId().exists()) {
            startActivity(new Intent(activity, MainActivity_.class));
        } else {
            startActivity(new Intent(activity, ChooseCityActivity_.class));
        }
        finish();
    }


}

/*
 * Hospital detail screen with five tab labels over a ViewPager of five fragments, plus an
 * indicator image one fifth of the screen wide. initViews shows the hospital name saved in
 * preferences, sizes the indicator, builds the fragments and the adapter, then wires all tab
 * listeners to one click-listener object built with this activity. tabWidth, currentPage and
 * indicatorOffset are package-visible, so the listener objects holding this activity can use them.
 * The back key goes through handleBack: on page index 1 it calls the route fragment's showMap and
 * stays; on any other page it calls goToMain.
 */
package com.eldato.activity;

import com.eldato.R;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.adapter.PageFragmentAdapter;
import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_hospital)
@NoTitle
public class HospitalActivity extends BaseFragmentActivity {
    @ViewById
    TextView hospitalNameView, tabInfo,  tabMedical, tabRegister ,tabPayment, tabProfile;
    @ViewById
            ImageButton backButton;
    @ViewById
    ImageView indicatorView;
    @ViewById
    ViewPager contentPager;
    @Pref
    InfoFile_ infoFile;
    private List<BaseFragment> fragments;
    /**
     * One fifth of the display width. For example, 1080 px gives 216.
     */
    int tabWidth;
    /**
     * Not changed anywhere in this class. handleBack reads it to decide between showMap and
     * goToMain.
     */
    int currentPage = 0;
    int indicatorOffset = 0;
    private View.OnClickListener clickListener = new HospitalClickListener(this);
    ViewPager.OnPageChangeListener pageChangeListener = new HospitalPageChangeListener(this);
    @AfterViews
    void initViews() {
        hospitalNameView.setText(infoFile.registHospitalName().get());
        backButton.setVisibility(View.VISIBLE);
        initIndicator();
        initFragments();
        backButton.setOnClickListener(clickListener);
        tabInfo.setOnClickListener(clickListener);
        tabMedical.setOnClickListener(clickListener);
        tabRegister.setOnClickListener(clickListener);
        tabPayment.setOnClickListener(clickListener);
        tabProfile.setOnClickListener(clickListener);
    }

    private void initIndicator() {
        // Integer division drops any remainder. For example, a 1082 px display gives 216, leaving
        // 2 px unaccounted for.
        tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 5;
        ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
        layoutParams.width = tabWidth;
        indicatorView.setLayoutParams(layoutParams);
        //计算偏移
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // With both widths read from the same display, screenWidth / 5 equals tabWidth, so the
        // offset works out to 0. For example, 1080 px gives (216 - 216) / 2 = 0.
        indicatorOffset = (screenWidth / 5 - tabWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(indicatorOffset, 0);
        // An ImageView's image matrix only takes effect when its scale type is MATRIX.
        indicatorView.setImageMatrix(matrix);
    }

    private void initFragments() {
        fragments = new ArrayList<BaseFragment>();
        HospitalInfoFragmentWrapper hospitalInfoFragment = new HospitalInfoFragmentWrapper();
        HospitalRouteFragment hospitalRouteFragment=new HospitalRouteFragment();
        DepartmentListFragment departmentListFragment=new DepartmentListFragment();
        AnnouncementFragmentBinder announcementFragment = new AnnouncementFragmentBinder();
        EvaluateFragmentImpl evaluateFragment=new EvaluateFragmentImpl();
        // The order of these adds fixes page indexes 0 to 4. handleBack casts index 1 to
        // HospitalRouteFragment, so reordering the list would break that cast.
        fragments.add(hospitalInfoFragment);
        fragments.add(hospitalRouteFragment);
        fragments.add(departmentListFragment);
        fragments.add(announcementFragment);
        fragments.add(evaluateFragment);
        contentPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), fragments));
        contentPager.setOnPageChangeListener(pageChangeListener);
        // The first tab is coloured as focused whatever page the pager actually starts on.
        tabInfo.setTextColor(getResources().getColor(R.color.hospital_tab_text_focused));
        // The start page comes from the "currentItem" extra. Without that extra it defaults to
        // index 2, the department list.
        contentPager.setCurrentItem(getIntent().getIntExtra("currentItem", 2));
    }

    /**
     * getRunningTasks(1) returns at most the most recent task. baseActivity is that task's root,
     * so this checks whether cls started the task, not whether it is currently on top.
     */
    public boolean isTopActivity(Class<?> cls) {
        ActivityManager activityManager = (ActivityManager) activityRef.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningTaskList = activityManager.getRunningTasks(1);
        if (mRunningTaskList.size() > 0) {
            ActivityManager.RunningTaskInfo rti = mRunningTaskList.get(0);
            if (rti.baseActivity.getClassName().equals(cls.getName()))
                return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, ret stays false and the superclass is skipped. All other keys go
        // through the superclass.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    public void handleBack(){
        // the second page handles the back key itself
        if(currentPage==1){
            ((HospitalRouteFragment)fragments.get(1)).showMap();
        }
        else{
            goToMain();
        }
    }

    public void goToMain(){
        // A new MainActivity_ is started only when it is not the task root. In both cases this
        // screen finishes.
        if (!isTopActivity(MainActivity_.class)) {
            startActivity(new Intent(activityRef,MainActivity_.class));
        }
        finish();
    }

}

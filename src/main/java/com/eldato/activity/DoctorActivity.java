/*
 * Shows a doctor, passed in the "doctor" intent extra, on two swipeable pages under the hospital
 * name stored in preferences. initViews sizes and positions the photo view and builds the
 * ViewPager with an info fragment and an evaluate fragment. Back and tab clicks go to
 * DoctorClickListener and page changes to DoctorPageChangeListener. Those helpers are built with
 * this activity, and photoWidth, photoOffset and tabIndex stay package-visible fields.
 */
package com.eldato.activity;

import com.eldato.R;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.adapter.PageFragmentAdapter;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_doctor)
@NoTitle
public class DoctorActivity extends BaseFragmentActivity{
	@ViewById TextView hospitalNameView;
	@ViewById TextView infoTabView;
	@ViewById TextView scheduleTabView;
	@ViewById ImageButton prevButton;
	@ViewById ImageButton nextButton;
	@ViewById ImageView photoView;
	@ViewById ViewPager viewPager;
	@Pref InfoFile_ prefs;
	
	Doctor doctor;
	
	private List<BaseFragment> pages;
	
	int photoWidth;
	/**
	 * Starts at 0, the info page, which is first in the pager.
	 */
	int tabIndex = 0;
	int photoOffset = 0;
	
	private View.OnClickListener clickListener = new DoctorClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new DoctorPageChangeListener(this);
	
	/**
	 * photoWidth is half the display width and becomes the view's layout width. photoOffset
	 * centres that width within half of widthPixels, and the matrix shifts the image right by it.
	 * On a 720 px display, photoWidth is 360 and the offset is (360 − 360) / 2 = 0.
	 */
	private void setupPhotoMatrix() {
		photoWidth = getWindowManager().getDefaultDisplay().getWidth()/2;
		ViewGroup.LayoutParams lp = photoView.getLayoutParams();
		lp.width = photoWidth;
		photoView.setLayoutParams(lp);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		photoOffset = (dm.widthPixels/2 - photoWidth)/2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(photoOffset, 0);
		photoView.setImageMatrix(matrix);
	}
	
	private void setupPager() {
		// Page order fixes the tab indices: 0 is the info fragment and 1 is the evaluate fragment.
		pages = new ArrayList<BaseFragment>();
		DoctorInfoFragment infoFragment = new DoctorInfoFragment();
		EvaluateFragmentBinding evaluateFragment = new EvaluateFragmentBinding();
		pages.add(infoFragment);
		pages.add(evaluateFragment);
		viewPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), pages));
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Only the info tab gets the deep gray colour at start, matching tabIndex 0.
		infoTabView.setTextColor(getResources().getColor(R.color.gray_deep));
		getIntent().getIntExtra("index", 0);
	}
	
	@AfterViews void initViews() {
		doctor = (Doctor)getIntent().getSerializableExtra("doctor");
		hospitalNameView.setText(prefs.registHospitalName().get());
		setupPhotoMatrix();
		
		setupPager();
		
		prevButton.setOnClickListener(clickListener);
		infoTabView.setOnClickListener(clickListener);
		scheduleTabView.setOnClickListener(clickListener);
	}
	
}

/*
 * Shows one office on a screen with a three-page ViewPager below three tab labels and an underline
 * image. initViews reads the Office from the intent and sets the title. It hooks the back button
 * and all three tabs to one shared click listener, then calls centerImage before initViewPager.
 * Page changes go to a separate listener object that is built with this activity.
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
import com.eldato.data.entity.Office;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室
 */
@EActivity(R.layout.activity_office)
public class OfficeActivity extends BaseFragmentActivity
{
	@ViewById
	TextView titleView, firstTabView, secondTabView, thirdTabView;

	@ViewById
	ImageButton backButton;

	@ViewById
	ImageView imageView;

	@ViewById
	ViewPager viewPager;

	// 用来保存配置信息
	@Pref
	InfoFile_ prefs;

	/**
	 * pageIndex starts at 0 and nothing in this class changes it; centerImage fills imageWidth and
	 * imageOffset.
	 */
	int pageIndex = 0, imageWidth = 0, imageOffset = 0;

	private View.OnClickListener clickListener = new OfficeClickListener2(this);
	private InjectedOfficeDetailFragment firstFragment;
	private DoctorFragment secondFragment;
	private EvaluateFragment2 thirdFragment;

	private List<BaseFragment> fragments;

	/**重置图片宽度*/
	private void centerImage()
	{
		//获取屏幕宽度
		imageWidth = getWindowManager().getDefaultDisplay().getWidth() / 3;

		//重置图片宽度
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		// The underline gets one third of the display width, one tab's share; a 1080-pixel display
		// gives 360.
		lp.width = imageWidth;
		imageView.setLayoutParams(lp);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The underline is centred inside the first third: the spare width, halved. When both
		// width readings are 1080 this is (360 - 360) / 2 = 0.
		imageOffset = (dm.widthPixels / 3 - imageWidth) / 2;

		//imageView设置平移，使下划线居中
		Matrix matrix = new Matrix();
		matrix.postTranslate(imageOffset, 0);
		imageView.setImageMatrix(matrix);
	}

	private void initViewPager()
	{
		fragments = new ArrayList<BaseFragment>();
		firstFragment = new InjectedOfficeDetailFragment();
		secondFragment = new DoctorFragment();
		thirdFragment = new EvaluateFragment2();

		// The list order fixes the page indexes: firstFragment is page 0, secondFragment page 1
		// and thirdFragment page 2.
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);

		viewPager.setAdapter(new PageFragmentAdapter(this.getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		// The listener is attached only after the initial setCurrentItem(0), and only the first
		// tab gets the gray_deep colour here.
		viewPager.setOnPageChangeListener(pageChangeListener);
		firstTabView.setTextColor(getResources().getColor(R.color.gray_deep));//字体颜色
	}

	ViewPager.OnPageChangeListener pageChangeListener = new OfficePageListener(this);

	@AfterViews
	// 该注解表示视图注入完成后执行本方法
	void initViews()
	{
		// 注意：本方法在setContentView方法执行后才执行
		Office office = (Office)getIntent().getSerializableExtra("office");

		// Requires an Office extra under the key office; without it the cast yields null and
		// getName throws.
		titleView.setText(office.getName());
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		firstTabView.setOnClickListener(clickListener);
		secondTabView.setOnClickListener(clickListener);
		thirdTabView.setOnClickListener(clickListener);
		// 居中下划线
		centerImage();
		//初始化viewPager
		initViewPager();
	}
}

/*
 * Displays a hospital map image whose address comes from the "URL" intent extra. initViews builds
 * a loading dialog and starts HospitalMapLoader on a new thread. onDestroy releases the photo
 * attacher if one was set.
 */
package com.eldato.activity;

import com.eldato.R;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import uk.co.senab.photoview.PhotoViewAttacher;

@EActivity(R.layout.page_hospital_map)
public class HospitalMapActivity extends BaseActivity {

	@ViewById
	ImageView imageView;

	PhotoViewAttacher photoViewAttacher;
	com.a.a.b imageCache;
	LoadingDialog loadingDialog;
	String imageUrl;
	Bitmap bitmap;
	Handler handler = new HospitalMapHandler(this);
	PhotoViewAttacher.OnViewTapListener tapListener = new HospitalMapGestureListener(this);

	@AfterViews
	void initViews() {
		loadingDialog = new LoadingDialog(activity, null, false);
		imageCache = com.a.a.b.a(activity);
		imageUrl = getIntent().getStringExtra("URL");

		// The handler field is built during construction on the UI thread, so it is bound to the
		// main looper while this load runs on another thread.
		new Thread(new HospitalMapLoader(this)).start(); // 装载医院地图
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (photoViewAttacher != null) {
			photoViewAttacher.cleanup();
		}
	}
}

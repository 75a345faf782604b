/*
 * Shows the about screen: after its views are bound, it sets the navigation title and appends the
 * installed package's version name to the version text. The back button closes the activity.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {

	@ViewById
	TextView titleText, versionText;

	@AfterViews
	void initViews() {
		titleText.setText("关于我们");
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			// append keeps whatever text the layout already gives versionText and adds the version
			// after it.
			versionText.append("\n\n当前版本：" + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Click
	void onBackClicked() {
		finish();
	}
}

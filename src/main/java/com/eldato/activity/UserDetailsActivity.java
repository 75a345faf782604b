/*
 * Shows the logged-in user's profile, read from the preference file once the views are ready.
 * Several fields show a placeholder when nothing is stored: an empty sex, an age of 0, a real name
 * saved as the literal text NULL, or an empty ID number.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.InfoFile_;
import com.eldato.util.StringUtils;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_details)
public class UserDetailsActivity extends BaseActivity {

	@ViewById
	ImageButton backButton;

	@ViewById
	TextView titleText, nameText, realNameText, phoneText, sexText, ageText, idCardText;

	@Pref
	InfoFile_ infoFile;

	private View.OnClickListener clickListener = new UserDetailsClickListener(this);

	private String formatSex() {
		String val = infoFile.infoSex().get();
		return StringUtils.isEmpty(val) ? "暂无信息" : val;
	}

	private String formatAge() {
		// 0 counts as no age on record, so a real age of 0 shows as the placeholder.
		int val = infoFile.infoAge().get();
		return val == 0 ? "暂无信息" : String.valueOf(val);
	}
	
	private String formatRealName() {
		String val = infoFile.infoRealName().get();
		return val.equals("NULL") ? "暂无信息" : val;
	}

	/**
	 * 身份证号只显示前3位和后4位
	 */
	private String formatIdCard() {
		// The middle is always replaced by 11 asterisks. An 18-character number keeps its first 3
		// and last 4 characters, giving 3 + 11 + 4 = 18. A non-empty value needs at least four
		// characters, since substring(length - 4) would otherwise get a negative index.
		String val = infoFile.infoIdCard().get();
		return StringUtils.isEmpty(val) ? "暂无信息" : val.substring(0, 3) + "***********"
				+ val.substring(val.length() - 4);
	}

	@AfterViews
	void initViews() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);

		titleText.setText("个人信息");
		nameText.setText(infoFile.infoUsername().get());
		realNameText.setText(formatRealName());
		phoneText.setText(infoFile.infoPhone().get());
		sexText.setText(formatSex());
		ageText.setText(formatAge());
		idCardText.setText(formatIdCard());
	}
}

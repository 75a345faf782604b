/*
 * Lets the user rate a hospital, an office or a doctor on up to three RatingBars and add written
 * text. onResume reads the "Evaluate" intent extra and relabels the screen: 1 shows three ratings,
 * while 2 and 3 hide the third label and bar. Any other value, including the default 0, leaves the
 * layout's own texts. clickListener handles both the back and submit buttons. callbackHandler is
 * registered with dataHelper on each resume, before super.onResume.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.view_want_evalute)
public class EvaluateActiivty extends BaseActivity {

	@ViewById
	TextView titleView,firstLabel, secondLabel, thirdLabel;

	@ViewById
	Button submitButton;
	@ViewById
	ImageButton backButton;

	@ViewById
	RatingBar ratingOne, ratingTwo, ratingThree;

	@ViewById
	EditText contentEdit;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	/**
	 * Chosen screen kind from the "Evaluate" extra; package-visible so the listener and handler
	 * classes can read it.
	 */
	int evaluateType;

	private View.OnClickListener clickListener = new EvaluateClickListener2(this);

	Handler handler = new EvaluateFinishHandler(this);

	Handler callbackHandler = new EvaluateResultHandler(this);

	/**
	 * Makes the back button visible, since the layout may hide it, and routes back and submit
	 * through the same listener.
	 */
	@AfterViews
	void initViews() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		dataHelper.setCallbackHandler(callbackHandler);
		// Read on every resume rather than once, so the labels are applied each time the screen
		// comes back.
		evaluateType = getIntent().getIntExtra("Evaluate", 0);
		switch (evaluateType) {
		case 1:
			titleView.setText("医院评价");
			firstLabel.setText("导医服务");
			secondLabel.setText("环境条件");
			thirdLabel.setText("便民措施");
			break;

		case 2:
			titleView.setText("科室评价");
			firstLabel.setText("服务态度");
			secondLabel.setText("医疗水平");
			// Hidden views are never shown again here, so a type-2 or type-3 screen keeps only two
			// ratings for its whole life.
			thirdLabel.setVisibility(View.GONE);
			ratingThree.setVisibility(View.GONE);
			break;
		case 3:
			titleView.setText("医生评价");
			firstLabel.setText("专家态度");
			secondLabel.setText("诊疗效果");
			thirdLabel.setVisibility(View.GONE);
			ratingThree.setVisibility(View.GONE);
			break;
		}
		super.onResume();
	}

}

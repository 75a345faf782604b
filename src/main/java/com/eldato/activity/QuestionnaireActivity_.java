/*
 * Fills the questionnaire screen's annotated fields. The preference wrapper and data helper are
 * made before the parent's onCreate. Each setContentView overload binds the views, attaches an
 * item-click listener to the question list, prepares the data helper and calls initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class QuestionnaireActivity_
		extends QuestionnaireActivity
{
	private void initBeans(Bundle savedInstanceState)
	{
		this.prefs = new InfoFile_(this);
		// The helper comes from DataHelper_.getInstance_ so that loadFamilies in initViews has one
		// to call.
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews()
	{
		questionList = ((ListView) findViewById(R.id.questionList));
		titleText = ((TextView) findViewById(R.id.titleText));
		flipper = ((ViewAnimator) findViewById(R.id.flipper));
		thirdTab = ((TextView) findViewById(R.id.thirdTab));
		previousButton = ((Button) findViewById(R.id.previousButton));
		submitButton = ((Button) findViewById(R.id.submitButton));
		// secondTab is looked up by the categoryText id, so the layout must give the second tab
		// that id.
		secondTab = ((TextView) findViewById(R.id.categoryText));
		nextButton = ((Button) findViewById(R.id.nextButton));
		answerList = ((ListView) findViewById(R.id.answerList));
		backButton = ((ImageButton) findViewById(R.id.backButton));
		firstTab = ((TextView) findViewById(R.id.firstTab));
		{
			// The question list is fetched again as an AdapterView, and its item listener is
			// attached only when the view exists.
			AdapterView view = ((AdapterView) findViewById(R.id.questionList));
			if (view != null)
			{
				view.setOnItemClickListener(new QuestionTitleClickListener(this));
			}
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		// Runs last, because initViews uses every bound view and then asks the helper for data.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Setting the layout starts bindViews and then initViews, so the family request goes out
		// during onCreate.
		setContentView(R.layout.activity_questionnaire);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindViews();
	}
}

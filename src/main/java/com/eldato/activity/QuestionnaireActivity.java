/*
 * Questionnaire screen with tabs, a question list and an answer list on a ViewAnimator. On view
 * setup it builds the tab labels, wires one click listener to the three tabs and the back,
 * previous, next and submit buttons, and creates an empty answer map. It then asks the data helper
 * for the family list while a loading dialog shows. Choosing a question asks for its content,
 * guarded by questionLoaded. The back key and back navigation share goBack. callbackHandler
 * receives data results and is registered again on every resume.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.adapter.QuestionnaireAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.QuestionTitle;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EActivity(R.layout.activity_questionnaire)
public class QuestionnaireActivity extends BaseActivity
{
	Map<String, List<AnswerItem>> questionsByGroup;

	List<List<Boolean>> answerGrid;

	QuestionnaireAdapter questionAdapter;

	boolean questionLoaded;

	String patientId;

	String userId;

	Map<String, Object> answerMap;

	@ViewById
	TextView titleText;

	@ViewById
	TextView firstTab;

	@ViewById
	TextView secondTab;

	@ViewById
	TextView thirdTab;

	@ViewById
	Button previousButton;

	@ViewById
	Button nextButton;

	@ViewById
	Button submitButton;

	@ViewById
	ImageButton backButton;

	@ViewById
	ListView questionList;

	@ViewById
	ListView answerList;

	@ViewById
	ViewAnimator flipper;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	List<Family> families;

	List<String> familyNames;

	List<String> tabNames;

	int currentTab;

	List<String> answerLabels;

	String answerValue;

	int familyIndex;

	int questionGroupIndex;

	Map<String, AnswerItem> answersByKey;

	int selectedQuestionId;

	int currentStep = 0;

	boolean navigable = true;

	View.OnClickListener clickListener = new QuestionnaireClickListener(this);

	RadioGroup.OnCheckedChangeListener radioListener = new QuestionOptionCheckListener(this);

	Handler callbackHandler = new QuestionnaireHandler(this);

	Runnable refreshTask = new QuestionRightsPoller(this);

	/**
	 * Only two labels are built, even though the screen binds three tab views.
	 */
	private void initTabs()
	{
		tabNames = new ArrayList<String>();
		tabNames.add("门诊");
		tabNames.add("住院");
	}

	final void loadFamilies()
	{
		// This dialog is built non-cancelable; the third argument is the cancelable flag, as
		// showProgress in the recharge screen shows.
		loadingDialog = new LoadingDialog(activity, null, false);
		dataHelper.getFamilyList(-1);
	}

	final void goBack()
	{
		// Child 0 closes the screen, child 1 slides back to the previous child, and any other
		// child does nothing. Case 1 falls into the default break, which has no further effect.
		switch (flipper.getDisplayedChild())
		{
			case 0:
				finish();
				break;
			case 1:
			{
				flipper.setInAnimation(activity, R.anim.slide_in_left);
				flipper.setOutAnimation(activity, R.anim.slide_out_right);
				flipper.showPrevious();
			}
			default:
				break;
		}
	}

	final void goNext()
	{
		// Moves forward only from child 0; on any other child the call has no effect.
		switch (flipper.getDisplayedChild())
		{
			case 0:
			{
				flipper.setInAnimation(activity, R.anim.slide_in_right);
				flipper.setOutAnimation(activity, R.anim.slide_out_left);
				flipper.showNext();
			}
			default:
				break;
		}
	}

	final void submitAnswers()
	{
		// Builds a FamilyPicker from the family names and the third tab label, and keeps no
		// reference to it.
		new FamilyPicker(this, activity, familyNames, thirdTab);
	}

	@AfterViews
	void initViews()
	{
		titleText.setText("问卷调查");
		initTabs();
		thirdTab.setOnClickListener(clickListener);
		firstTab.setOnClickListener(clickListener);
		secondTab.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		// A fresh answer map is made on each view setup, so answers gathered before a re-setup are
		// dropped.
		answerMap = new HashMap<String, Object>();

		// The family request goes out last, after every listener is in place.
		loadFamilies();
	}

	@ItemClick
	void onQuestionSelected(QuestionTitle questionTitle)
	{
		// Only a tap made while questionLoaded is false starts a load; later taps are ignored
		// until the flag is cleared.
		if (!questionLoaded)
		{
			selectedQuestionId = questionTitle.getInnerId();
			// A new cancelable dialog replaces the field's previous dialog object for this load.
			loadingDialog = new LoadingDialog(activity, null, true);
			dataHelper.getQuestionContent(questionTitle.getInnerId(), 1);
			// The flag is set right after the request, which blocks a second request before any
			// result comes back.
			questionLoaded = true;
		}
	}

	public RadioGroup.OnCheckedChangeListener getRadioListener()
	{
		return radioListener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
		}
		return false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered on each resume so data results reach this screen's handler again.
		dataHelper.setCallbackHandler(callbackHandler);
	}
}

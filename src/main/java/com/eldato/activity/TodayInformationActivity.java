/*
 * Shows the current user's daily registration summary in five collapsible list sections, under a
 * header with user, patient and card details. On start it refuses to open without a saved cure
 * card. Otherwise it registers callbackHandler with dataHelper, asks for the day's summary and
 * shows a loading dialog. Coming back through onRestart or onNewIntent runs reloadData, which
 * clears and collapses all five lists and requests the summary again. The header's user, patient
 * and card lines are re-read from the preference file on every onResume, and the buttons, headers
 * and section bars all share one click listener.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_today_info)
@NoTitle
public class TodayInformationActivity extends BaseActivity {

	@ViewById
	ListView listSectionOne;
	@ViewById
	ListView listSectionTwo;
	@ViewById
	ListView listSectionThree;
	@ViewById
	ListView listSectionFour;
	@ViewById
	ListView listSectionFive;

	@Pref
	InfoFile_ infoFile;

	@Bean
	DataHelper dataHelper;

	float touchDownX;

	float touchDownY;

	LoadingDialog loadingDialog;

	@ViewById
	ImageButton backButton, menuButton;

	@ViewById
	ImageView avatarImage;

	@ViewById
	Button detailsButton, registerButton;

	@ViewById
	TextView usernameText, cureCardText, familyNameText, hospitalNameText;

	@ViewById
	LinearLayout sectionOneLayout, sectionTwoLayout, sectionThreeLayout,
			sectionFourLayout, sectionFiveLayout, headerLayout;

	@ViewById
	TextView sectionOneTitle, sectionTwoTitle, sectionThreeTitle,
			sectionFourTitle, sectionFiveTitle;

	@ViewById
	ImageView sectionOneArrow, sectionTwoArrow, sectionThreeArrow,
			sectionFourArrow, sectionFiveArrow;

	private View.OnTouchListener touchListener = new TodayTouchListener(this);

	/**
	 * Passed to dataHelper through setCallbackHandler in initViews, reloadData's callers and
	 * onResume, so summary replies come back to this activity.
	 */
	Handler callbackHandler = new TodayInformationHandler(this);

	/**
	 * One listener instance serves every clickable view on this screen and is also handed out by
	 * getClickListener.
	 */
	private View.OnClickListener clickListener = new TodayInformationClickListener(
			this);

	/**
	 * 切换列表的展开/收起状态及箭头图标
	 */
	void hideShowAnim(ListView target, ImageView arrows) {
		// Visibility is the only state kept. A VISIBLE list becomes GONE, which also frees its
		// layout space, and any other state becomes VISIBLE. The arrow follows: right when
		// collapsed, down when expanded.
		if (target.getVisibility() == View.VISIBLE) {
			target.setVisibility(View.GONE);
			arrows.setBackgroundResource(R.drawable.today_arrows_right);
		} else {
			target.setVisibility(View.VISIBLE);
			arrows.setBackgroundResource(R.drawable.today_arrows_down);
		}
	}

	/**
	 * 退出当前Activity时覆盖默认动画效果
	 */
	void closeActivity() {
		// finish() only schedules the close, so the transition override right after it still
		// applies to this exit.
		TodayInformationActivity.this.finish();
		overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
	}

	/**
	 * 执行数据刷新操作
	 */
	final void reloadData() {
		// Each list is emptied and forced VISIBLE first, so the toggle calls below always turn it
		// GONE with a right arrow, leaving all five sections collapsed whatever state they were
		// in.
		listSectionOne.setAdapter(null);
		listSectionOne.setVisibility(View.VISIBLE);
		listSectionTwo.setAdapter(null);
		listSectionTwo.setVisibility(View.VISIBLE);
		listSectionThree.setAdapter(null);
		listSectionThree.setVisibility(View.VISIBLE);
		listSectionFour.setAdapter(null);
		listSectionFour.setVisibility(View.VISIBLE);
		listSectionFive.setAdapter(null);
		listSectionFive.setVisibility(View.VISIBLE);

		hideShowAnim(listSectionOne, sectionOneArrow);
		hideShowAnim(listSectionTwo, sectionTwoArrow);
		hideShowAnim(listSectionThree, sectionThreeArrow);
		hideShowAnim(listSectionFour, sectionFourArrow);
		hideShowAnim(listSectionFive, sectionFiveArrow);

		// The handler is already registered from initViews or onResume, and the new dialog
		// replaces whatever loadingDialog held before.
		dataHelper.getTodaySummary();
		loadingDialog = new LoadingDialog(activity, null, true);
	}

	/**
	 * 初始化View
	 */
	@AfterViews
	void initViews() {
		// Listeners are attached before the cure-card check, so they are set even when the screen
		// closes straight away below.
		menuButton.setVisibility(View.VISIBLE);
		// 设置控件监听器
		backButton.setOnClickListener(clickListener);
		menuButton.setOnClickListener(clickListener);
		detailsButton.setOnClickListener(clickListener);
		detailsButton.setOnTouchListener(touchListener);
		registerButton.setOnClickListener(clickListener);
		sectionOneLayout.setOnClickListener(clickListener);
		avatarImage.setOnClickListener(clickListener);
		// The hospital name is read only here, while the user, patient and card lines are
		// refreshed in each onResume.
		hospitalNameText.setText(infoFile.registHospitalName().get());

		sectionTwoLayout.setOnClickListener(clickListener);
		sectionThreeLayout.setOnClickListener(clickListener);
		sectionFourLayout.setOnClickListener(clickListener);
		sectionFiveLayout.setOnClickListener(clickListener);
		headerLayout.setOnClickListener(clickListener);

		dataHelper.setCallbackHandler(callbackHandler);
		// 如果用户无就诊卡信息，强制返回上一页
		if (infoFile.registCureCard().get().equals("")) {
			// An empty saved cure card means no patient was chosen: the user gets a toast and the
			// activity finishes without requesting any data.
			showShortToast("请先选择就诊人及就诊卡，再尝试进入当日信息");
			TodayInformationActivity.this.finish();
		} else {
			dataHelper.setCallbackHandler(callbackHandler);
			dataHelper.getTodaySummary();
			loadingDialog = new LoadingDialog(activity, null, true);
		}
	}

	/**
	 * 根据各子项高度动态计算并设置ListView的高度
	 */
	public void adjustListHeight(ListView listView) {
		// Sizes a list so all rows show at once. Each row view is built, measured with no size
		// limit and summed, then one divider per gap between rows is added. For example, three
		// rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124. With no adapter nothing
		// changes, and with zero rows Math.max keeps the divider part at 0, so the height is 0.
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
			return;
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			height += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height
				+ (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the same slide transition as closeActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TodayInformationActivity.this.finish();
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent for a running instance reloads the sections, since initViews ran only when
		// the content was set.
		reloadData();
	}

	/**
	 * 界面重新载入操作
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		reloadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume, not only at start-up, before the header texts are refreshed.
		dataHelper.setCallbackHandler(callbackHandler);
		usernameText.setText("用户名：" + infoFile.infoUsername().get());
		familyNameText.setText("就诊人：" + infoFile.registFamilyName().get());
		cureCardText.setText("就诊卡号：" + infoFile.registCureCard().get());
	}
}

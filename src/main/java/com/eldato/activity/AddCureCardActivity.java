/*
 * Lets the user bind or add a medical card for a chosen hospital and patient, checking the card
 * number against a rule form fetched for each hospital. initViews picks the mode from the
 * "regOrOrd" intent extra, and both that path and onActivityResult ask dataHelper for the
 * hospital's rules. Results arrive through the handler that onResume registers with dataHelper.
 * onRegisterResult starts a polling loop on code 700, and onBindResult keeps reposting
 * retryRunnable until a final code or the retry limit. Click and family-dialog listeners are
 * separate classes that receive this activity.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.AddCureCardREG;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;
import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NoTitle
@EActivity(R.layout.add_curecard)
public class AddCureCardActivity extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	TextView hospitalView;
	@ViewById
	TextView patientView;
	@ViewById
	EditText cardNumberInput;
	@ViewById
	EditText confirmCardInput;
	@ViewById
	Button submitButton;
	@ViewById
	ImageButton backButton;

	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ infoPrefs;

	/**
	 * Card number rules for the current hospital; null until they arrive, and validateInput skips
	 * the pattern check while it is null.
	 */
	AddCureCardREG regForm;
	/**
	 * hospitalId and patientId use -1 as "not chosen yet", which validateInput rejects before any
	 * card check.
	 */
	int hospitalId = -1;
	/**
	 * Read by onBindResult both to stop polling at 5 and to stretch the delay between polls.
	 */
	int retryCount;
	int patientId = -1;
	String cardOwnerId;
	String cardOwnerName;
	LoadingDialog loadingDialog;
	SimpleAdapter familyAdapter;

	Handler handler = new AddCureCardHandler(this);
	Runnable retryRunnable = new BindCardPoller(this);

	List<Map<String, String>> familyList;

	@AfterViews
	void initViews() {
		backButton.setOnClickListener(clickListener);
		patientView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// Binding mode: the hospital comes from saved preferences and cannot be changed, and its
		// card rules are requested at once behind a loading dialog. In the other mode the hospital
		// view gets the click listener instead.
		if (getIntent().getBooleanExtra("regOrOrd", false)) {
			titleView.setText("绑定就诊卡");
			String hospitalName = infoPrefs.registHospitalName().get();
			hospitalId = infoPrefs.registHospitalId().getOr(-1);
			hospitalView.setEnabled(false);
			hospitalView.setText(hospitalName);
			loadingDialog = new LoadingDialog(activity, "", true);
			dataHelper.getAddCureCardREX(hospitalId);
		} else {
			titleView.setText("添加就诊卡");
			hospitalView.setOnClickListener(clickListener);
			submitButton.setText("添加就诊卡");
		}
	}


	void onRegisterResult(Result<String> reuslt) {
		if (reuslt != null) {
			// 700 resets the counter and schedules the first status poll 3 s later, leaving the
			// loading dialog open; every other code dismisses it and shows a message.
			if (reuslt.getStateCode() == 700) {
				retryCount = 0;
				handler.postDelayed(retryRunnable, 3000);
			} else {
				if (loadingDialog != null)
					loadingDialog.dismiss();

				if (reuslt.getStateCode() == 701)
					showShortToast("不存在该用户");
				else if (reuslt.getStateCode() == 702)
					showLongToast("该就诊卡已绑定，请不要重复绑定");
				else if (reuslt.getStateCode() == 703)
					showLongToast("该就诊卡已申请绑定，请不要重复申请,如果审核失败，请十分钟后再申请");
				else if (reuslt.getStateCode() == 704)
					showShortToast("绑定就诊卡失败");
				else
					showLongToast("发生未知错误，状态码:" + reuslt.getStateCode());
			}
		} else {
			if (loadingDialog != null)
				loadingDialog.dismiss();
			showShortToast();
		}
	}

	void showLoading(String msg) {
		// Reuses one dialog: the first call only builds it, and later calls change the message and
		// show it again.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity, msg, true);
		} else {
			loadingDialog.setMessage(msg);
			loadingDialog.show();
		}
	}

	View.OnClickListener clickListener = new AddCureCardClickListener(this);

	void showFamilyPicker(List<Family> families) {
		// Each family becomes a map whose title and info the adapter shows; id is carried in the
		// map but not bound to any view.
		familyList = new ArrayList<Map<String, String>>();
		for (Family family : families) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", family.getFamilyName());
			map.put("info", family.getFamilyShip());
			map.put("id", String.valueOf(family.getFamilyId()));
			familyList.add(map);
		}
		familyAdapter = new SimpleAdapter(activity, familyList,
				R.layout.list_item_dialog_secondary,
				new String[] { "title", "info" }, new int[] {
						R.id.titleView, R.id.dialogItemInfo });
		new ListDialog(activity).setTitleText("选择家属关系")
				.setOkText("取消").setAdapter(familyAdapter)
				.setItemListener(familyPickListener).show();
	}

	private ListDialogItemListener familyPickListener = new CardSelectListener(this);

	/**
	 * Uses find, so an unanchored pattern only has to occur somewhere: \d{4} matches "ab1234cd".
	 * The pattern is compiled again on every call.
	 */
	public boolean matchesPattern(String in, String pat) {
		Pattern p = Pattern.compile(pat);
		Matcher m = p.matcher(in);
		return m.find();
	}

	void onBindResult(Result<String> result) {
		if (result != null) {
			// 1001 and 1003 mean keep waiting: at 5 tries polling stops and the screen closes,
			// otherwise the poll is reposted after (retryCount + 3) seconds, e.g. retryCount 2
			// gives 5000 ms. Other codes cancel pending polls, and only 1000 sets RESULT_OK and
			// finishes.
			if (result.getStateCode() == 1001 || result.getStateCode() == 1003) {
				if (retryCount >= 5) {
					handler.removeCallbacks(retryRunnable);
					if (loadingDialog != null)
						loadingDialog.dismiss();
					showLongToast("正在审核您的就诊卡，请稍等...");
					finish();
				} else {
					handler.postDelayed(retryRunnable, (retryCount + 3) * 1000);
				}
			} else {
				handler.removeCallbacks(retryRunnable);
				if (loadingDialog != null)
					loadingDialog.dismiss();
				if (result.getStateCode() == 1000) {
					showShortToast("恭喜你，绑定成功！");
					setResult(RESULT_OK);
					finish();
				} else if (result.getStateCode() == 1002
						|| result.getStateCode() == 1004) {
					showShortToast(result.getContent());
				} else {
					showLongToast("发生未知错误，状态码：" + result.getStateCode());
				}
			}
		} else {
			if (loadingDialog != null)
				loadingDialog.dismiss();
			showShortToast();
		}
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported: hospital, patient, empty
	 * card, card rule, then the confirmation field, which is checked only while it is visible.
	 */
	boolean validateInput() {
		View view = null;
		String msg = null;
		boolean isValidate = true;
		if (hospitalId < 0) {
			view = hospitalView;
			msg = "请选择医院！";
			isValidate = false;
		} else if (patientId < 0) {
			view = patientView;
			msg = "请选择就诊人！";
			isValidate = false;
		} else if (StringUtils.isEmpty(cardNumberInput.getText().toString())) {
			view = cardNumberInput;
			msg = "请输入就诊卡号！";
			isValidate = false;
		} else if (regForm != null && !matchesPattern(cardNumberInput.getText().toString(),
				regForm.getJzk_number_regx())) {
			view = cardNumberInput;
			msg = "您输入的卡号不符合规则";
			isValidate = false;
		} else if ((confirmCardInput.getVisibility() == View.VISIBLE)
				&& StringUtils.isEmpty(confirmCardInput.getText().toString())) {
			view = confirmCardInput;
			msg = "请再次输入就诊卡号！";
			isValidate = false;
		} else if ((confirmCardInput.getVisibility() == View.VISIBLE)
				&& !cardNumberInput.getText().toString()
						.equals(confirmCardInput.getText().toString())) {
			view = confirmCardInput;
			msg = "两次输入的就诊卡号不一致！";
			isValidate = false;
		}
		if (!isValidate) {
			showShortToast(msg);
			// Shake the offending field
			ObjectAnimator animator = (ObjectAnimator) view.getTag();
			if (animator == null) {
				animator = ObjectAnimator.ofFloat(view, "translationX", 0, 10);
				animator.setInterpolator(new CycleInterpolator(5));
				animator.setDuration(600);
				view.setTag(animator);
			}
			animator.start();
		}
		return isValidate;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK is taken as a hospital pick, whatever the request code; it replaces the
		// hospital and fetches its card rules. The base class login forwarding is not run here.
		if (resultCode == RESULT_OK) {
			hospitalView.setText(data.getStringExtra("hospitalName"));
			hospitalId = data.getIntExtra("hospitalId", -1);
			loadingDialog = new LoadingDialog(activity, "", true);
			dataHelper.getAddCureCardREX(hospitalId);
		}
	}

	@Override
	protected void onResume() {
		// Set again on every resume, since AddPeopleActivity also sets its own handler on
		// dataHelper.
		dataHelper.setCallbackHandler(handler);
		super.onResume();
	}
}

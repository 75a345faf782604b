/*
 * Handles clicks on the questionnaire screen by view id. The card, family and type buttons gather
 * the selections. The rights button then starts a server query, and QuestionnaireHandler handles
 * the reply. The answer button saves one questionnaire's picks into activity maps keyed by its id.
 * The next button joins all saved picks into JSON and submits them. Each dataHelper request here
 * comes with a new LoadingDialog, which the handler dismisses.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.util.JsonParser;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按钮点击事件监听器
 */
class QuestionnaireClickListener implements View.OnClickListener {

	final QuestionnaireActivity activity;

	QuestionnaireClickListener(QuestionnaireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton: // 返回按钮
			activity.goBack();
			break;
		case R.id.firstTab: // 就诊卡下拉列表
			// Cards are fetched for families.get(currentStep), so the family list must be loaded
			// first.
			if (activity.families == null || activity.families.size() == 0) {
				activity.showShortToast("请选择就诊人");
				return;
			}
			activity.loadingDialog = new LoadingDialog(activity.activity,
					null, false);
			activity.dataHelper.getCureCardList(
					activity.prefs.registHospitalId().get(),
					activity.families.get(activity.currentStep).getFamilyId());
			break;
		case R.id.thirdTab: // 就诊人下拉列表
			if (activity.families == null || activity.families.size() == 0) {
				// If no families are loaded yet, this loads them; otherwise it calls
				// submitAnswers.
				activity.loadFamilies();
			} else {
				activity.submitAnswers();
			}
			break;
		case R.id.nextButton: // 提交答案按钮
			// questionsByGroup is first created by the answer button below, so null means no
			// questionnaire was completed.
			if (activity.questionsByGroup == null) {
				activity.showShortToast("请至少完成一张试卷");
				return;
			}
			List<AnswerItem> ai = new ArrayList<AnswerItem>();
			for (List<AnswerItem> tempList : activity.questionsByGroup.values())
				ai.addAll(tempList);
			// The answers from all questionnaires go into one JSON list. The card number and the
			// type are passed as separate arguments.
			String answersJson = JsonParser.toJson2(ai);

			activity.loadingDialog = new LoadingDialog(activity.activity, null,
					false);
			activity.dataHelper.submitAnswer(activity.answerValue, answersJson,
					activity.currentTab);
			break;
		case R.id.submitButton: // 答案选择按钮
			if (activity.answersByKey == null
					|| activity.answersByKey.size() == 0) {
				activity.showShortToast("请选择至少一个答案");
				return;
			}
			// The grid and answers are saved under the questionnaire's item and content keys, so
			// the handler can restore them when the same questionnaire is opened again.
			activity.answerMap.put(activity.patientId, activity.answerGrid);
			activity.answerMap.put(activity.userId, activity.answersByKey);
			List<AnswerItem> list = new ArrayList<AnswerItem>();
			for (AnswerItem item : activity.answersByKey.values()) {
				list.add(item);
			}
			if (activity.questionsByGroup == null)
				activity.questionsByGroup = new HashMap<String, List<AnswerItem>>();
			// Keyed by questionnaire id, so answering the same questionnaire again replaces its
			// earlier list.
			activity.questionsByGroup.put(
					String.valueOf(activity.selectedQuestionId), list);
			activity.goBack();
			break;
		case R.id.categoryText: // 问卷类型下拉列表
			new QuestionnaireTypePicker(this, activity.activity,
					activity.tabNames, activity.secondTab);
			break;
		case R.id.previousButton: // 查询问卷权限
			// The checks run family, then card, then type, so only the first missing field is
			// reported.
			if (StringUtils.isEmpty(activity.thirdTab.getText().toString())) {
				activity.showShortToast("请选择就诊人");
			} else if (StringUtils.isEmpty(activity.firstTab.getText().toString())) {
				activity.showShortToast("请选择就诊卡");
			} else if (StringUtils
					.isEmpty(activity.secondTab.getText().toString())) {
				activity.showShortToast("请选择问卷类型");
			} else {
				activity.loadingDialog = new LoadingDialog(activity.activity,
						null, false);
				activity.dataHelper.getQuestionRights(activity.answerValue,
						activity.currentTab);
			}
			break;
		}

	}
}

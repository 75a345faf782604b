/*
 * Drop-down of family members. A pick makes that member the current family and clears the card
 * tab.
 */
package com.eldato.activity;

import android.content.Context;
import android.widget.TextView;

import com.eldato.view.DropDownPopup;

import java.util.List;

/**
 * 就诊人下拉列表
 */
class FamilyPicker extends DropDownPopup {
	final QuestionnaireActivity activity;

	FamilyPicker(QuestionnaireActivity activity, Context context,
			List<String> data, TextView target) {
		super(context, data, target);
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		// currentStep is the index into families that is used when the card list is requested.
		activity.currentStep = position;
		// The shown card belongs to the earlier family, so its text is cleared and a new card must
		// be picked.
		activity.firstTab.setText(""); // 清空就诊卡选项
	}
}

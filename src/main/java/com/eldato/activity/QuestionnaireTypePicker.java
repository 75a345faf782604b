/*
 * Drop-down of questionnaire types under the second tab. A pick sets currentTab, which is sent
 * with the rights query and with the answer submission.
 */
package com.eldato.activity;

import android.content.Context;
import android.widget.TextView;

import com.eldato.view.DropDownPopup;

import java.util.List;

/**
 * 问卷类型下拉列表
 */
class QuestionnaireTypePicker extends DropDownPopup {
    final QuestionnaireClickListener listener;

    QuestionnaireTypePicker(QuestionnaireClickListener listener, Context context, List<String> data, TextView target) {
        super(context, data, target);
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int position) {
        // currentTab is one-based: the first entry, at position 0, gives 1.
        listener.activity.currentTab = position + 1;
    }
}

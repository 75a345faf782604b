/*
 * Turns a tap on the questionnaire list into a call to the activity's onQuestionSelected, passing
 * the tapped QuestionTitle.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.QuestionTitle;

/**
 * 问卷列表绑定事件
 */
class QuestionTitleClickListener implements AdapterView.OnItemClickListener {

    final QuestionnaireActivity_ activity;

    QuestionTitleClickListener(QuestionnaireActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int index, long id) {
        // The list's adapter must return QuestionTitle items, or this cast throws.
        QuestionTitle title = (QuestionTitle) ((Adapter) arg0.getAdapter()).getItem(index);
        activity.onQuestionSelected(title);
    }

}

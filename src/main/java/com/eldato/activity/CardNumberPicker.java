/*
 * Drop-down of card numbers under the card tab. Picking an entry stores that number as
 * answerValue, which is later sent with the rights query and with the answer submission.
 */
package com.eldato.activity;

import android.content.Context;
import android.widget.TextView;

import com.eldato.view.DropDownPopup;

import java.util.List;

/**
 * 就诊卡下拉列表
 */
class CardNumberPicker extends DropDownPopup {

    final QuestionnaireHandler handler;

    CardNumberPicker(QuestionnaireHandler handler, Context context, List<String> data, TextView target) {
        super(context, data, target);
        this.handler = handler;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes answerLabels, the list the popup was built from, so the two must stay
        // in step.
        handler.activity.answerValue = handler.activity.answerLabels.get(position);
    }
}

/*
 * Holds one label view of a row, plus the ExamQuestionAdapter it belongs to.
 */
package com.eldato.adapter;

import android.widget.TextView;

class TitleHolder {

    final ExamQuestionAdapter owner;

    TitleHolder(ExamQuestionAdapter adapter){
        owner = adapter;
    }

    TextView label;
}

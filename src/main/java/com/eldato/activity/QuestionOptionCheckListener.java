/*
 * Records the option picked for one question. It reads the option and the question, with their
 * indexes, from view tags. It then stores an AnswerItem keyed by question item id, marks only that
 * option in the answer grid row, and refreshes the list adapter.
 */
package com.eldato.activity;

import android.widget.RadioGroup;

import com.eldato.R;
import com.eldato.data.entity.QuestionContent;
import com.eldato.data.entity.QuestionOption;

/**
 * 答案的点击事件
 */
class QuestionOptionCheckListener implements RadioGroup.OnCheckedChangeListener {

    final QuestionnaireActivity activity;

    QuestionOptionCheckListener(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio button holds its option under rb_tag_option and its index under
        // rb_tag_userChoose. The group holds the question and its row index under the same two
        // keys.
        QuestionOption option = (QuestionOption) group.findViewById(checkedId).getTag(R.id.rb_tag_option);
        int optionIndex = (Integer) group.findViewById(checkedId).getTag(R.id.rb_tag_userChoose);

        QuestionContent title = (QuestionContent) group.getTag(R.id.rb_tag_option);
        int titleIndex = (Integer) group.getTag(R.id.rb_tag_userChoose);

        AnswerItem answer = new AnswerItem(activity);
        answer.nameId = title.getNameId();
        answer.questionId = activity.selectedQuestionId;
        answer.scoreId = option.getScoreId();

        // The map is keyed by nameId, so a new pick for the same question replaces the old answer.
        activity.answersByKey.put(String.valueOf(answer.nameId), answer);

        // 更新答案表格
        for (int i = 0; i < activity.answerGrid.get(titleIndex).size(); ++i) {
            // Example: for a row of four options with optionIndex 2, the row becomes false, false,
            // true, false.
            activity.answerGrid.get(titleIndex).set(i, i == optionIndex);
        }

        activity.questionAdapter.notifyDataSetChanged();
    }

}

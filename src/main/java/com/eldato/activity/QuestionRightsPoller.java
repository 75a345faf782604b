/*
 * Runnable posted with a delay to poll for questionnaire rights. Each run counts one attempt, then
 * queries again with the stored batch number.
 */
package com.eldato.activity;

/**
 * 定时查询问卷权限
 */
class QuestionRightsPoller implements Runnable {
    final QuestionnaireActivity activity;

    QuestionRightsPoller(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The handler reads this count to stop retrying after the fifth attempt.
        ++activity.questionGroupIndex;
        activity.dataHelper.getQuestionRightsResult(activity.familyIndex);
    }
}

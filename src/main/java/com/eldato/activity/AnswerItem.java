/*
 * One chosen answer, pairing a question item with its questionnaire and score ids for submission.
 */
package com.eldato.activity;

/**
 * 问卷答案
 */
public class AnswerItem {
	public int nameId; // 问卷题目id
	public int questionId; // 问卷id
	public int scoreId; // 答案分值id

	final transient QuestionnaireActivity activity;

	public AnswerItem(QuestionnaireActivity activity) {
		this.activity = activity;
	}
}

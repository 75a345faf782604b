/*
 * Holds one answer option for an evaluation question as a mutable pair of an integer score id and
 * its display name.
 */
package com.eldato.data.entity;

/**
 * 评估问题选项
 */
public class QuestionOption {
	
	private int scoreId;
	
	private String scoreName;

	public int getScoreId() {
		return scoreId;
	}

	public String getScoreName() {
		return scoreName;
	}

	public void setScoreId(int scoreId) {
		this.scoreId = scoreId;
	}

	public void setScoreName(String scoreName) {
		this.scoreName = scoreName;
	}
	
}

/*
 * Holds one evaluation question as a mutable bean with two integer identifiers, an integer
 * grouping value, a title and a description. Nothing here links or checks these values against
 * each other.
 */
package com.eldato.data.entity;

/**
 * 评估问题
 */
public class QuestionTitle {
	
	private int id;

	private int innerId;

	/**
	 * Unset ints read as 0, so a zero here cannot be told apart from a value that was never set.
	 */
	private int belong;

	private String title;

	private String description;

	public int getBelong() {
		return belong;
	}
	public String getDescription() {
		return description;
	}
	public int getId() {
		return id;
	}
	public int getInnerId() {
		return innerId;
	}
	public String getTitle() {
		return title;
	}
	public void setBelong(int belong) {
		this.belong = belong;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInnerId(int innerId) {
		this.innerId = innerId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}

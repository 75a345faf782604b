/*
 * Holds one comment's author name, date and text. getDate returns the stored Date itself, so a
 * caller who changes it also changes this object.
 */
package com.eldato.data.entity;

import java.util.Date;

/**
 * 评论 (one comment on a hospital, office or doctor)
 */
public class Evaluate {

	private String name;
	private Date date;
	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}

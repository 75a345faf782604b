/*
 * Holds one hospital announcement. id, type and mark can be set, but only title, content and date
 * have getters, and the date is kept as a String, not parsed.
 */
package com.eldato.data.entity;

/**
 * 医院公告
 */
public class HospitalAnnouncement {

	private int id;
	private String title;
	private int type;
	private String content;
	private String mark;
	private String date;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}

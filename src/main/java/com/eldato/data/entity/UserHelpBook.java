/*
 * Holds one help-manual entry with a category id, an id, question text and a title as a
 * serializable bean.
 */
package com.eldato.data.entity;

import java.io.Serializable;

/**
 * 用户帮助手册
 */
public class UserHelpBook implements Serializable {
	
	private static final long serialVersionUID = -7572543933537540829L;
	private int categoryId;//问题所属类型
	private int id;//问题标识号
	/**
	 * The field and its accessors are spelled qustion, so any name-based mapping must use that
	 * spelling.
	 */
	private String qustion;//问题内容
	private String title;//问题标题

	/**
	 * Static accessor that exposes the private serialization id; it is not a bean property of
	 * instances.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getId() {
		return id;
	}
	
	public String getQustion() {
		return qustion;
	}
	
	public String getTitle() {
		return title;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setQustion(String qustion) {
		this.qustion = qustion;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}

/*
 * Holds the logged-in member as a plain bean of id, account name, personal details and age; the
 * setters store values as given, without checks.
 */
package com.eldato.data.entity;

/**
 * 用户信息 (the logged-in member)
 */
public class UserInfo {

	private int userId;
	private String username;
	private String sex;
	private String realName;
	private String tel;
	/**
	 * Not validated here; StringUtils.validateIdCard checks this format and accepts only a
	 * lowercase x as the last character.
	 */
	private String idCard;
	private String email;
	/**
	 * Defaults to 0 until set, so 0 can also mean never filled in.
	 */
	private int age;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

}

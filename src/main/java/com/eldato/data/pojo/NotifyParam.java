/*
 * Serializable value object carrying a username plus optional message filters: a code with a start
 * and end time, a message id, or a status. Each constructor sets username and one group of these,
 * and every other field stays null until a setter fills it.
 */
package com.eldato.data.pojo;

import java.io.Serializable;

public class NotifyParam implements Serializable {
	private static final long serialVersionUID = 3513568119399946161L;
	private String username, code, msgId, startTime, endTime;
	/**
	 * Boxed so that null can mean no status was given; only the (String, int) constructor or
	 * setStatus fills it.
	 */
	private Integer status;

	public NotifyParam(String username) {
		this.username = username;
	}

	public NotifyParam(String username, int status) {
		this.username = username;
		this.status = status;
	}

	public NotifyParam(String username, String msgId) {
		this.username = username;
		this.msgId = msgId;
	}

	public NotifyParam(String username, String code, String startTime,
			String endTime) {
		this.username = username;
		this.code = code;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getCode() {
		return code;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getStartTime() {
		return startTime;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}

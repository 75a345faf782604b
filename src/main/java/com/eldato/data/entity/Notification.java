/*
 * Holds one message as a plain Serializable bean. Notifier puts it in an intent as the extra
 * "notification", so the message screen receives it when the user taps the status-bar
 * notification.
 */
package com.eldato.data.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息 (one message of the message center)
 */
public class Notification implements Serializable {

	/**
	 * Kept fixed so the serialized form stays readable while fields change compatibly.
	 */
	private static final long serialVersionUID = 1L;

	private int msgId;
	private int userId;
	private int status;
	private String title;
	private String content;
	private String code;
	/**
	 * Date is Serializable, so it travels in the intent with the other fields.
	 */
	private Date createTime;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}

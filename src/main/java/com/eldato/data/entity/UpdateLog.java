/*
 * Describes one app update entry with appPath, regmark, status, update number, update status and
 * time, each bound to an underscore-prefixed JSON key. It also inherits the stateCode, message and
 * content fields of raw Result. Because it extends Result without a type argument, content is
 * typed as Object.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 更新日志
 */
public class UpdateLog extends Result {

	private static final long serialVersionUID = 2110107448832957880L;
	
	@SerializedName("_apppath") private String appPath;
	
	@SerializedName("_regmark") private String regmark;
	
	/**
	 * Bound to _status and kept separate from the inherited stateCode.
	 */
	@SerializedName("_status") private int status;
	
	@SerializedName("_updateno") private String updateNo;
	
	@SerializedName("_updatestatus") private int updateStatus;
	
	/**
	 * Read as a Date, so the incoming value must be in a date format the JSON reader accepts, or
	 * reading fails.
	 */
	@SerializedName("_updatetime") private Date updateTime;

	public String getAppPath() {
		return appPath;
	}

	public String getRegmark() {
		return regmark;
	}

	public int getStatus() {
		return status;
	}

	public String getUpdateNo() {
		return updateNo;
	}

	public int getUpdateStatus() {
		return updateStatus;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public void setRegmark(String regmark) {
		this.regmark = regmark;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUpdateNo(String updateNo) {
		this.updateNo = updateNo;
	}

	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}

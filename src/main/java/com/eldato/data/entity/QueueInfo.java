/*
 * Carries one patient's call-queue state as read from JSON. Each field binds through Gson's
 * SerializedName to an underscore-prefixed key rather than to its Java name. The int constants
 * name the status codes, but status is a plain int that is never checked against them. Getters and
 * setters only pass values through, and positions, counts and wait time are stored as received and
 * never computed from one another.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 叫号信息
 */
public class QueueInfo {
	
	/**
	 * 0: 未签到 
	 * 1: 等待 
	 * 2: 进行 
	 * 3: 完成 
	 * 4: 过号 
	 * 5: 无签到
	 */
	public static final int NO_SIGN = 0;
	public static final int WAITING = 1;
	public static final int ONGOING = 2;
	public static final int COMPLETED = 3;
	public static final int OVER_NO = 4;
	public static final int NO_ELIMINATION = 5;
	
	/**
	 * Renaming a Java field keeps JSON binding intact only while its SerializedName string stays
	 * the same; changing that string stops the server's key from being read into the field.
	 */
	@SerializedName("_cardno") private String cardNo;
	
	/**
	 * Bound to the key _user_waitno, not to a key named after the field.
	 */
	@SerializedName("_user_waitno") private int frontCount;
	
	@SerializedName("_hospitalid") private int hospitalid;
	
	/**
	 * Bound to _serialno and stored apart from nowPos and frontCount, so nothing here keeps the
	 * three consistent.
	 */
	@SerializedName("_serialno") private int myPos;

	/**
	 * 当前就诊号
	 */
	@SerializedName("_currentno") private int nowPos;
	
	/**
	 * 科室名称
	 */
	@SerializedName("_fname") private String officeName;

	@SerializedName("_patientname") private String patientName;
	
	/**
	 * 队列编号
	 */
	@SerializedName("_queueid") private String queueId;
	
	@SerializedName("_queuename") private String queueName;
	
	/**
	 * Holds whichever int the server sends; values outside the listed codes 0 to 5 are stored
	 * unchanged.
	 */
	@SerializedName("_status") private int status;
	
	@SerializedName("_totalwaiting") private int waitCount;
	
	/**
	 * 剩余时间
	 */
	@SerializedName("_user_waittime") private int waitTime;
	
	/**
	 * Bound to _dcode and _dname, and both are kept as plain strings.
	 */
	@SerializedName("_dcode") private String dCode;
	
	@SerializedName("_dname") private String dName;

	public String getCardNo() {
		return cardNo;
	}

	public int getFrontCount() {
		return frontCount;
	}

	public int getHospitalid() {
		return hospitalid;
	}

	public int getMyPos() {
		return myPos;
	}

	public int getNowPos() {
		return nowPos;
	}

	public String getOfficeName() {
		return officeName;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getQueueId() {
		return queueId;
	}

	public String getQueueName() {
		return queueName;
	}

	public int getStatus() {
		return status;
	}

	public int getWaitCount() {
		return waitCount;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public String getdCode() {
		return dCode;
	}

	public String getdName() {
		return dName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setFrontCount(int frontCount) {
		this.frontCount = frontCount;
	}

	public void setHospitalid(int hospitalid) {
		this.hospitalid = hospitalid;
	}

	public void setMyPos(int myPos) {
		this.myPos = myPos;
	}

	public void setNowPos(int nowPos) {
		this.nowPos = nowPos;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setQueueId(String queueId) {
		this.queueId = queueId;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWaitCount(int waitCount) {
		this.waitCount = waitCount;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}

	public void setdCode(String dCode) {
		this.dCode = dCode;
	}

	public void setdName(String dName) {
		this.dName = dName;
	}
	
}

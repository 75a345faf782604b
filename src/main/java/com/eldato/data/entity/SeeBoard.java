/*
 * Holds one consultation board record read from JSON, with each field bound through SerializedName
 * to an underscore-prefixed server key, and implements Serializable. infojson stays a raw string
 * that nothing here parses. The accessors only pass values through, and age and status default to
 * 0 when absent.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 就诊看板
 */
public class SeeBoard  implements Serializable{
	/**
	 * No serialVersionUID is declared, so Java derives one from the class structure. Any change to
	 * fields or methods then makes previously serialized instances fail to read back.
	 */
	@SerializedName("_hospitalname") private String HospitalName;//卫生机构名称
	@SerializedName("_dname") private String DocName;//医生名称
	@SerializedName("_fname") private String offName;//科室名称
	@SerializedName("_truename") private String userName;//家庭成员名称
	@SerializedName("_cardnumber") private String cardNo;//就诊卡号
	@SerializedName("_phone") private String phone;//手机号码
	@SerializedName("_age") private int age;//就诊人年龄
	@SerializedName("_infojson") private String infojson;//当前就诊健康信息
	/**
	 * Bound to _eventstatus rather than _status, unlike QueueInfo and UpdateLog, and stored as a
	 * plain int.
	 */
	@SerializedName("_eventstatus") private int status;//事件状态
	@SerializedName("_hospitalid") private int hospitalId;//卫生机构ID
	public int getAge() {
		return age;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getDocName() {
		return DocName;
	}
	public int getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return HospitalName;
	}
	public String getInfojson() {
		return infojson;
	}
	public String getOffName() {
		return offName;
	}
	public String getPhone() {
		return phone;
	}
	public int getStatus() {
		return status;
	}
	public String getUserName() {
		return userName;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setDocName(String docName) {
		DocName = docName;
	}
	public void setHospitalId(int hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		HospitalName = hospitalName;
	}
	public void setInfojson(String infojson) {
		this.infojson = infojson;
	}
	public void setOffName(String offName) {
		this.offName = offName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
	
	
}

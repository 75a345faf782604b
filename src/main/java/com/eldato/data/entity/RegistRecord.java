/*
 * Stores one registration record as a serializable bean holding patient, hospital, office and
 * doctor details, order time, registration number, type and total fee. Every accessor passes its
 * field through unchanged, and orderTime is kept as text rather than parsed into a date.
 */
package com.eldato.data.entity;

import java.io.Serializable;

/**
 * 挂号记录
 */
public class RegistRecord implements Serializable {
	
	/**
	 * With this fixed id, streams written before a field was added or removed still read back, and
	 * missing fields keep their defaults. Changing a field's type makes those older streams fail
	 * to read.
	 */
	private static final long serialVersionUID = -5586358063171087209L;

	/**
	 * Status, Id and HospitalId start with a capital letter, so any reflective mapper that uses
	 * field names sees the capitalised names. Their setters assign them without this because the
	 * lower-case parameter does not shadow them.
	 */
	private int Status;
	
	private int Id;
	
	private String cureCard;

	private String doctorName;
	
	private String hospitalName;
	
	private String officeName;
	
	private String orderTime;
	
	private String patientName;
	
	private String patientPhone;
	
	private String registNo;
	
	private int HospitalId;
	
	/**
	 * Stored as a plain int, and nothing here ties it to the TypeInfo constants.
	 */
	private int registType;
	
	/**
	 * Kept exactly as given; it is not summed from other fee fields.
	 */
	private float totalFee;

	public String getCureCard() {
		return cureCard;
	}

	public String getDoctorName() {
		return doctorName;
	}
	
	public int getHospitalId() {
		return HospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public int getId() {
		return Id;
	}

	public String getOfficeName() {
		return officeName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPatientPhone() {
		return patientPhone;
	}

	public String getRegistNo() {
		return registNo;
	}

	public int getRegistType() {
		return registType;
	}
	
	public int getStatus() {
		return Status;
	}

	public float getTotalFee() {
		return totalFee;
	}

	public void setCureCard(String cureCard) {
		this.cureCard = cureCard;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	
	public void setHospitalId(int hospitalId) {
		HospitalId = hospitalId;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPatientPhone(String patientPhone) {
		this.patientPhone = patientPhone;
	}

	public void setRegistNo(String registNo) {
		this.registNo = registNo;
	}

	public void setRegistType(int registType) {
		this.registType = registType;
	}
	
	public void setStatus(int status) {
		Status = status;
	}
	
	public void setTotalFee(float totalFee) {
		this.totalFee = totalFee;
	}

}

/*
 * Holds one daily inpatient bill as a plain bean: a numeric id, hospital and patient names, a date
 * kept as text, and the cure card. The setters store values as given, without checks or parsing.
 */
package com.eldato.data.entity;

/**
 * 住院日清单 (one daily inpatient bill)
 */
public class Inventory {

	private int id;
	private String hospitalName;
	private String patientName;
	/**
	 * Stored as text, so nothing here checks its format.
	 */
	private String date;
	private String cureCard;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCureCard() {
		return cureCard;
	}

	public void setCureCard(String cureCard) {
		this.cureCard = cureCard;
	}

}

/*
 * Serializable data object for a medical card. It holds the card's number and id, the hospital it
 * belongs to, its holder's name, id and phone, and a numeric status.
 */
package com.eldato.data.entity;

import java.io.Serializable;

/**
 * 就诊卡 (a medical card bound to a family member at one hospital)
 */
public class CureCard implements Serializable {

	/**
	 * Fixing the version at 1 keeps earlier serialized forms readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String cardNumber;
	private String hospitalName;
	private int hospitalId;
	/**
	 * status is a plain int whose values are not checked here; any int is stored.
	 */
	private int status;
	private String familyName;
	private int familyId;
	/**
	 * cardId is an int id kept apart from the String cardNumber.
	 */
	private int cardId;
	/**
	 * Not in the card JSON: copied from the family member that holds the card.
	 */
	private String familyPhone;

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public int getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(int hospitalId) {
		this.hospitalId = hospitalId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public String getFamilyPhone() {
		return familyPhone;
	}

	public void setFamilyPhone(String familyPhone) {
		this.familyPhone = familyPhone;
	}

}

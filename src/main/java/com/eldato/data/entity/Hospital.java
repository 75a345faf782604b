/*
 * Plain data holder for one hospital, with getters and setters, used both for list rows and for
 * the detail page. Besides names, scores and text it holds coordinates as Strings, image URLs, and
 * two lists built from the nested phone and website classes. Nothing is validated: each setter
 * stores its argument as given.
 */
package com.eldato.data.entity;

import java.util.List;

/**
 * 医院 (list row and detail of one hospital; the 0/1 ints tell which services it offers)
 */
public class Hospital {

	private int hospitalID;
	private String hospitalName;
	/**
	 * The service flags are stored as raw ints; nothing here limits them to 0 or 1, so any value
	 * reaches callers unchanged.
	 */
	private int reservation;
	private int registered;
	private int queue;
	private int detail;
	private int inspeciton;
	/**
	 * score is a float and visit_num a String, so the visit count is passed on as text, not
	 * parsed.
	 */
	private float score;
	private String visit_num;
	private String introduction;
	private String mainDrawableUrl;
	private String level;
	private String type;
	private String kind;
	/**
	 * Latitude and longitude are Strings, so map code must parse them, for example with
	 * Double.parseDouble, and handle null or malformed text.
	 */
	private String latitude;
	private String longitude;
	private String city;
	private String address;
	private String bus;
	private String smallDrawableUrl;
	private String famousDoctor;
	private String specialOffice;
	/**
	 * Both lists are null until set, so callers must check before iterating over them.
	 */
	private List<phone> phone;
	private List<website> webSite;

	public int getHospitalID() {
		return hospitalID;
	}

	public void setHospitalID(int hospitalID) {
		this.hospitalID = hospitalID;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public int getReservation() {
		return reservation;
	}

	public void setReservation(int reservation) {
		this.reservation = reservation;
	}

	public int getRegistered() {
		return registered;
	}

	public void setRegistered(int registered) {
		this.registered = registered;
	}

	public int getQueue() {
		return queue;
	}

	public void setQueue(int queue) {
		this.queue = queue;
	}

	public int getDetail() {
		return detail;
	}

	public void setDetail(int detail) {
		this.detail = detail;
	}

	public int getInspeciton() {
		return inspeciton;
	}

	public void setInspeciton(int inspeciton) {
		this.inspeciton = inspeciton;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getVisit_num() {
		return visit_num;
	}

	public void setVisit_num(String visit_num) {
		this.visit_num = visit_num;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getMainDrawableUrl() {
		return mainDrawableUrl;
	}

	public void setMainDrawableUrl(String mainDrawableUrl) {
		this.mainDrawableUrl = mainDrawableUrl;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBus() {
		return bus;
	}

	public void setBus(String bus) {
		this.bus = bus;
	}

	public String getSmallDrawableUrl() {
		return smallDrawableUrl;
	}

	public void setSmallDrawableUrl(String smallDrawableUrl) {
		this.smallDrawableUrl = smallDrawableUrl;
	}

	public String getFamousDoctor() {
		return famousDoctor;
	}

	public void setFamousDoctor(String famousDoctor) {
		this.famousDoctor = famousDoctor;
	}

	public String getSpecialOffice() {
		return specialOffice;
	}

	public void setSpecialOffice(String specialOffice) {
		this.specialOffice = specialOffice;
	}

	/**
	 * Returns the stored list itself, so edits by a caller change this hospital's list.
	 */
	public List<phone> getPhone() {
		return phone;
	}

	public void setPhone(List<phone> phone) {
		this.phone = phone;
	}

	public List<website> getWebSite() {
		return webSite;
	}

	public void setWebSite(List<website> webSite) {
		this.webSite = webSite;
	}

	/**
	 * 医院电话 (one office and its number)
	 */
	public class phone {

		/**
		 * Being non-static, phone keeps a reference to its enclosing Hospital, so code outside the
		 * class must create one as hospital.new phone().
		 */
		private String name;
		private String phoneNum;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public void setPhoneNum(String phoneNum) {
			this.phoneNum = phoneNum;
		}
	}

	/**
	 * 医院官网 (one named link)
	 */
	public class website {

		/**
		 * website is likewise a non-static inner class that needs an enclosing Hospital instance.
		 */
		private String websiteName;
		private String websiteUrl;

		public String getWebsiteName() {
			return websiteName;
		}

		public void setWebsiteName(String websiteName) {
			this.websiteName = websiteName;
		}

		/**
		 * Returns the URL text as stored; nothing checks that it is a well-formed link.
		 */
		public String getWebsiteUrl() {
			return websiteUrl;
		}

		public void setWebsiteUrl(String websiteUrl) {
			this.websiteUrl = websiteUrl;
		}
	}

}

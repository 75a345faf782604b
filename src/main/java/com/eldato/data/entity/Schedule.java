/*
 * Describes a schedule entry with its date, time range, fees and status, and nests further entries
 * through subSchedules to form a tree. registFee, checkFee, cureFee, otherFee and id bind to
 * underscore-prefixed JSON keys through SerializedName. date, name, status, timeRange, totalFee
 * and isOrder use their Java field names instead. totalFee is stored as received and is never
 * summed from the four fee fields.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 就诊时间表
 */
public class Schedule {
	
	private String date;
		
	@SerializedName("_jcmoney") private float checkFee;
	
	@SerializedName("_zcmoney") private float cureFee;
	
	@SerializedName("_id") private int id;
	
	private String name;
	
	/**
	 * The field is named isOrder but is exposed through isOrder() and setOrder(). Bean tools
	 * therefore see a property called order, while binding by field name looks for isOrder.
	 */
	private boolean isOrder;
	
	@SerializedName("_othermoney") private float otherFee;
	
	@SerializedName("_ghmoney") private float registFee;
	
	private int status;
	
	/**
	 * Each child is itself a Schedule, so code that walks the tree must handle a null list at
	 * every level.
	 */
	private List<Schedule> subSchedules;
	
	private String timeRange;
	
	private float totalFee;
	

	/**
	 * Used for reflective creation; it leaves every field at its default.
	 */
	public Schedule() {
		
	}
	
	/**
	 * Builds an entry with only id and name set, leaving every fee at 0 and the lists null.
	 */
	public Schedule(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Builds an entry that holds only a time range and leaves every other field at its default.
	 */
	public Schedule(String timeRange) {
		this.timeRange = timeRange;
	}
	
	public float getCheckFee() {
		return checkFee;
	}

	public float getCureFee() {
		return cureFee;
	}
	
	public String getDate() {
		return date;
	}
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public float getOtherFee() {
		return otherFee;
	}

	/**
	 * 挂号费
	 */
	public float getRegistFee() {
		return registFee;
	}
	
	public int getStatus() {
		return status;
	}
	
	public List<Schedule> getSubSchedules() {
		return subSchedules;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public float getTotalFee() {
		return totalFee;
	}

	public boolean isOrder() {
		return isOrder;
	}
	
	public void setCheckFee(float checkFee) {
		this.checkFee = checkFee;
	}

	public void setCureFee(float cureFee) {
		this.cureFee = cureFee;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setOrder(boolean isOrder) {
		this.isOrder = isOrder;
	}
	
	public void setOtherFee(float otherFee) {
		this.otherFee = otherFee;
	}

	public void setRegistFee(float registFee) {
		this.registFee = registFee;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setSubSchedules(List<Schedule> subSchedules) {
		this.subSchedules = subSchedules;
	}
	
	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}

	public void setTotalFee(float totalFee) {
		this.totalFee = totalFee;
	}
}

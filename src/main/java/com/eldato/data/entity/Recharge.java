/*
 * Holds one recharge record as a mutable bean with ids, a code, two float amounts, an integer type
 * and mode, and the time it succeeded. money and actualMoney are set independently, and no method
 * compares them or derives one from the other.
 */
package com.eldato.data.entity;

import java.util.Date;

/**
 * 充值实体
 */
public class Recharge {
	
	private int id;
	
	private String code;
	
	private float money;
	
	private float actualMoney;
	
	private int type;
	
	private int mode;
	
	/**
	 * Stays null until set, so callers need a null check before formatting it.
	 */
	private Date succeedDt;

	private int refrId;
	
	public float getActualMoney() {
		return actualMoney;
	}
	public String getCode() {
		return code;
	}
	public Date getSucceedDt() {
		return succeedDt;
	}
	public int getId() {
		return id;
	}
	public float getMoney() {
		return money;
	}
	public int getMode() {
		return mode;
	}
	
	public int getRefrId() {
		return refrId;
	}
	
	public int getType() {
		return type;
	}
	
	public void setActualMoney(float actualMoney) {
		this.actualMoney = actualMoney;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setSucceedDt(Date succeedDt) {
		this.succeedDt = succeedDt;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMoney(float money) {
		this.money = money;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public void setRefrId(int refrId) {
		this.refrId = refrId;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
}

package com.eldato.data.entity;

/**
 * 可选时段 (a time slot and its fee)
 */
public class ChooseTime {

	private String time;
	private int money;

	public void setTime(String time) {
		this.time = time;
	}

	public void setMoney(int money) {
		this.money = money;
	}

}

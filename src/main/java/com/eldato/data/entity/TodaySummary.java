/*
 * Holds six integer counters for today's summary: examination, inspect, order, payment, queue and
 * regist. All start at 0, so an unset counter reads the same as a real zero, and no method totals
 * or checks them.
 */
package com.eldato.data.entity;

/**
 * 今日概要
 */
public class TodaySummary {
	
	private int examination;
	
	private int inspect;
	
	private int order;
	
	private int payment;
	
	private int queue;
	
	private int regist;
	
	public int getExamination() {
		return examination;
	}
	public int getInspect() {
		return inspect;
	}
	public int getOrder() {
		return order;
	}
	public int getPayment() {
		return payment;
	}
	public int getQueue() {
		return queue;
	}
	public int getRegist() {
		return regist;
	}
	public void setExamination(int examination) {
		this.examination = examination;
	}
	public void setInspect(int inspect) {
		this.inspect = inspect;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setPayment(int payment) {
		this.payment = payment;
	}
	public void setQueue(int queue) {
		this.queue = queue;
	}
	public void setRegist(int regist) {
		this.regist = regist;
	}
	
}

/*
 * Holds one queue's name, integer category and waiting count as a mutable bean with plain getters
 * and setters; no method checks or derives any value.
 */
package com.eldato.data.entity;

public class Queue {
	
	private String queueName;
	
	private int queueType;
	
	/**
	 * Defaults to 0 until set, and nothing keeps it in step with other queue data.
	 */
	private int queueWaitCount;

	/**
	 * 叫号名称
	 */
	public String getQueueName() {
		return queueName;
	}

	/**
	 * 队列类别
	 */
	public int getQueueType() {
		return queueType;
	}

	public int getQueueWaitCount() {
		return queueWaitCount;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public void setQueueType(int queueType) {
		this.queueType = queueType;
	}

	public void setQueueWaitCount(int queueWaitCount) {
		this.queueWaitCount = queueWaitCount;
	}
	
}

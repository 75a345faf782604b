/*
 * Describes one registration type for a hospital with its id, code, names, status and integer
 * type. It also defines the type constants for registration, order and queue, and implements
 * Serializable with a fixed id.
 */
package com.eldato.data.entity;

import java.io.Serializable;

/**
 * 号类信息
 */
public class TypeInfo implements Serializable {
	
	/**
	 * The three groups reuse the values 1, 2 and 3, so a type value alone does not say which group
	 * it belongs to; compare it only against the constants of the matching group.
	 */
	public static final int TYPE_REGIST_COMMON = 1;
	
	public static final int TYPE_REGIST_EXPERT = 2;
	
	public static final int TYPE_REGIST_Special = 3;
	
	public static final int TYPE_ORDER_COMMON = 1;
	
	public static final int TYPE_ORDER_EXPERT = 2;
	
	public static final int TYPE_ORDER_Special = 3;
	
	public static final int TYPE_QUEUE_COMMON = 1;
	
	public static final int TYPE_QUEUE_EXPERT = 2;
	
	/**
	 * The fixed id lets instances serialized earlier read back after fields are added or removed.
	 */
	private static final long serialVersionUID = -2869300653906651539L;

	private int id;

	private String code;
	
	/**
	 * The field and its accessors are spelled dispalyName, and any name-based mapping uses this
	 * exact spelling.
	 */
	private String dispalyName;

	private int hospId;

	private String name;

	/**
	 * The creation time is kept as a string and is not parsed into a date.
	 */
	private String recCreateDt;

	private int status;

	private int type;
	
	public String getCode() {
		return code;
	}
	public String getDispalyName() {
		return dispalyName;
	}

	public int getHospId() {
		return hospId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public String getRecCreateDt() {
		return recCreateDt;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDispalyName(String dispalyName) {
		this.dispalyName = dispalyName;
	}

	public void setHospId(int hospId) {
		this.hospId = hospId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecCreateDt(String recCreateDt) {
		this.recCreateDt = recCreateDt;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

}

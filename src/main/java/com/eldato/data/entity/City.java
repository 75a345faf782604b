/*
 * Holds one city: its id, its name and the id of the province it belongs to.
 */
package com.eldato.data.entity;

/**
 * 城市
 */
public class City {

	private int id;
	private String name;
	private int provinceId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

}

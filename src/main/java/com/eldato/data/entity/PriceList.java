/*
 * Holds one row of a hospital price list as a plain bean: an int type, then code, name,
 * specification, unit and price as text.
 */
package com.eldato.data.entity;

/**
 * 价格公示 (one row of the hospital price list)
 */
public class PriceList {

	private int type;
	private String code;
	private String name;
	private String specification;
	private String unit;
	/**
	 * Kept as the text given, so no number parsing or rounding happens here; a float formatter
	 * such as StringUtils.formatAmount needs it parsed first.
	 */
	private String price;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}

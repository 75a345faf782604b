/*
 * Holds one result row with item code, name, unit, discrepancy, reference value and result, each
 * bound through SerializedName to a server key. All six are strings, so numeric results and
 * reference values arrive as text, and any comparison or range check needs the caller to parse
 * them first.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

public class Sheet {

	@SerializedName("_xmdm") private String itemNo;
	
	@SerializedName("_xmmc") private String itemName;
	
	@SerializedName("_xmdw") private String itemUnit;
	
	/**
	 * Bound to _xmpc and kept as text, with no fixed set of values enforced here.
	 */
	@SerializedName("_xmpc") private String discrepancy;
	
	@SerializedName("_xmckz") private String itemRefValue;
	
	@SerializedName("_xmjg") private String itemResult;
	
	public String getDiscrepancy() {
		return discrepancy;
	}
	
	public String getItemName() {
		return itemName;
	}
	
	public String getItemNo() {
		return itemNo;
	}
	
	public String getItemRefValue() {
		return itemRefValue;
	}
	
	public String getItemResult() {
		return itemResult;
	}
	
	public String getItemUnit() {
		return itemUnit;
	}
	
	public void setDiscrepancy(String discrepancy) {
		this.discrepancy = discrepancy;
	}
	
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	
	public void setItemRefValue(String itemRefValue) {
		this.itemRefValue = itemRefValue;
	}
	
	public void setItemResult(String itemResult) {
		this.itemResult = itemResult;
	}
	
	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}
	
}

/*
 * Carries the four strings of a payment request packet: chrCode, a merchant signature, a merchant
 * id and a transaction id.
 */
package com.eldato.data.entity;

/**
 * 银联 请求参数包
 */
public class UsmpayPacket {
	
	private String chrCode;
	
	/**
	 * Stored exactly as set; nothing here computes or verifies the signature.
	 */
	private String merSign;
	
	private String merchantId;
	
	private String transId;

	public String getChrCode() {
		return chrCode;
	}

	public String getMerSign() {
		return merSign;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getTransId() {
		return transId;
	}

	public void setChrCode(String chrCode) {
		this.chrCode = chrCode;
	}

	public void setMerSign(String merSign) {
		this.merSign = merSign;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}
	
}

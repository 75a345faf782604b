package com.hxcr.umspay.util;

/**
 * Stand-in for the umspay payment plug-in's result holder: the XML result of the last payment (its
 * {@code <respCode>} is "0000" only when paid), null when there is none.
 */
public class Utils {

	private static String payResult;

	public static void setPackageName(String name) {
	}

	public static String getPayResult() {
		return payResult;
	}

	public static void setPayResult(String result) {
		payResult = result;
	}

	public static void initPayResult() {
		payResult = null;
	}
}

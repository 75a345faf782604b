/*
 * Static text helpers: emptiness tests, money text all built on formatAmount, whitespace folding,
 * and an ID number check of format, birth date and check digit, in that order.
 */
package com.eldato.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：判空、金额显示、简介文字整理、身份证号校验
 */
public class StringUtils {

	/** 身份证前17位的加权因子 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/** 加权和除以11的余数对应的校验码（小写，调用方已转小写） */
	private static final String ID_CHECK_CODES = "10x98765432";

	/**
	 * null 或 "" 为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * null、"" 或只有空白字符为空
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 金额，两位小数，不带单位，如 30.00
	 */
	public static String formatAmount(float amount) {
		// Locale.US keeps a dot as the decimal mark; 30f gives "30.00".
		return String.format(Locale.US, "%.2f", amount);
	}

	/**
	 * 费用，两位小数，不带单位（调用方加“元”）
	 */
	public static String formatFee(float fee) {
		return formatAmount(fee);
	}

	/**
	 * 金额，两位小数，带单位，如 30.00元
	 */
	public static String formatMoney(float money) {
		return formatAmount(money) + "元";
	}

	/**
	 * 显示用文字：数字按金额两位小数，null 为 ""
	 */
	public static String toText(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Number) {
			// Numbers pass through float, so Integer 5 shows "5.00".
			return formatAmount(((Number) value).floatValue());
		}
		return value.toString();
	}

	/**
	 * 简介文字：不换行空格、全角空格、换行等连续空白合成一个空格
	 */
	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		return text.replaceAll("[\\s\\u00a0\\u3000]+", " ").trim();
	}

	public static String cleanText(String text) {
		return formatText(text);
	}

	/**
	 * 校验身份证号（18位，末位校验码；或15位旧号），正确返回 ""，否则返回错误说明
	 */
	public static String validateIdCard(String idCard) {
		String birth;
		if (idCard.matches("\\d{17}[0-9x]")) {
			birth = idCard.substring(6, 14);
		} else if (idCard.matches("\\d{15}")) {
			// 15-digit numbers hold a two-digit year at positions 6 to 11, so "19" in front makes
			// it yyyyMMdd.
			birth = "19" + idCard.substring(6, 12);
		} else {
			return "身份证号应为15位或18位";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		// Strict parsing turns month 13 or day 32 into a ParseException rather than rolling over.
		format.setLenient(false);
		try {
			if (format.parse(birth).after(new Date())) {
				return "身份证号出生日期错误";
			}
		} catch (ParseException e) {
			return "身份证号出生日期错误";
		}
		// 15-digit numbers have no check digit, so only their birth date is checked.
		if (idCard.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
			}
			// The first 17 characters are digits here; the weighted sum mod 11 indexes
			// ID_CHECK_CODES, so a remainder of 2 demands 'x'.
			if (ID_CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
				return "身份证号校验码错误";
			}
		}
		return "";
	}
}

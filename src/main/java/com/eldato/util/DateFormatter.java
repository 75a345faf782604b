/*
 * Parses the server's date texts and names weekdays. Each call makes its own SimpleDateFormat, and
 * a parse failure yields 0 or null instead of an exception.
 */
package com.eldato.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务端时间文字（yyyy-MM-dd HH:mm:ss / yyyy-MM-dd）的解析与星期显示
 */
public class DateFormatter {

	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/**
	 * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析返回 0
	 */
	public static long parseMillis(String text) {
		try {
			// Null text throws; surrounding blanks are trimmed, and the device time zone applies.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text.trim()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 取前10位 "yyyy-MM-dd" 为日期，无法解析返回 null
	 */
	public static Date parseDate(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 星期几，如“星期一”；date 为 null 返回 ""
	 */
	public static String getWeekDay(Date date) {
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1 indexes WEEK_DAYS from
		// 星期日.
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
}

/*
 * Holds app-wide constants: carrier codes, page sizes and screen flags, plus two mutable statics,
 * SERVER_TYPE and LOCAL_VERSION_CODE, that other code can overwrite at run time. The MAIN_ and
 * REGIST_ flags reuse the values 1 to 3, so they are distinct only within their own group.
 */
package com.eldato.data;

/**
 * Declared abstract so it is never instantiated directly; every member is static.
 */
public abstract class Constants {
	/**
	 * 运营商_NULL
	 */
	public static final int SERVER_NULL = 0;
	/**
	 * 运营商_电信
	 */
	public static final int SERVER_DIANXIN = 1;
	/**
	 * 运营商_移动
	 */
	public static final int SERVER_YIDONG = 2;
	/**
	 * 运营商_联通
	 */
	public static final int SERVER_LIANTONG = 3;

	/**
	 * 运营商
	 */
	public static int SERVER_TYPE = SERVER_NULL;
	/**
	 * 本地软件版本
	 */
	public static String LOCAL_VERSION_CODE = "";

	public static final String PUSH_ACTION_SHOW_NOTIFICATION = "PUSH_ACTION_SHOW_NOTIFICATION";

	/**
	 * A relative path with no leading slash.
	 */
	public static final String LOCAL_DOWNLOAD_DIR = "eldato/downLoad";

	/**
	 * 分页大小_小
	 */
	public static final int PAGE_SIZE_SMALL = 6;
	/**
	 * 分页大小_中
	 */
	public static final int PAGE_SIZE_MEDIUM = 8;
	/**
	 * 分页大小_大
	 */
	public static final int PAGE_SIZE_LARGE = 10;

	/**
	 * 主页标志_预约
	 */
	public static final int MAIN_ORDER = 0x01;
	/**
	 * 主页标志_挂号
	 */
	public static final int MAIN_REGIST = 0x02;
	/**
	 * 主页标志_排队
	 */
	public static final int MAIN_QUEUE = 0x03;
	/**
	 * 挂号标志_科室
	 */
	public static final int REGIST_OFFICE = 0x01;
	/**
	 * 挂号标志_号源
	 */
	public static final int REGIST_ORDER = 0x02;
	/**
	 * 挂号标志_医生
	 */
	public static final int REGIST_DOCTOR = 0x03;

}

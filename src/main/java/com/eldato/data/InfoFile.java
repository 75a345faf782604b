/*
 * Declares the stored settings as typed methods that take no arguments. Each method name becomes a
 * preference key, and its return type fixes whether the value is kept as a float, int, String or
 * boolean. InfoFile_ reads these keys and InfoFile_$InfoFileEditor_ writes them, both against the
 * same default preferences.
 */
package com.eldato.data;

import com.googlecode.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * APPLICATION_DEFAULT puts every key in the application's default shared preferences, which is why
 * InfoFile_ opens them through PreferenceManager.getDefaultSharedPreferences.
 */
@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface InfoFile {

	/**
	 * The only float-typed entry; every other numeric setting is an int.
	 */
	float registFee();

	int registScheduleId();

	int registDoctorId();

	int registHospitalId();

	int mainType();

	int registOfficeId();

	int registType();

	int registCardId();

	int orderCid();

	int registFamilyId();

	String registDate();

	String registString();

	String registCureCard();

	String registCureCardMap();

	String regPrompt();

	String registTimeTag();

	String registTimeRange();

	String registOfficeName();

	String registDoctorName();

	String registHospitalName();

	String registFamilyName();

	String registFamilyPhone();

	int updateChoice();

	boolean isShowUnread();

	int isRegist();

	int isOrder();

	int isDetail();

	int isQueue();

	int isInspection();

	boolean isLogined();

	String hospitalLongitude();

	String hospitalLatitude();

	int cityId();

	String cityName();

	String hospitalId();

	String welcomeCode();

	String infoUsername();

	String infoPassword();

	String infoPhone();

	String infoCookie();

	int infoUserId();

	int infoAge();

	String infoRealName();

	String infoSex();

	String infoEmail();

	String infoIdCard();

	boolean isAgree();

	boolean isAutoLogin();

	String pushCallbackActivityClassName();

	String pushCallbackActivityPackageName();

	boolean pushSettingsNotificationEnabled();

	boolean pushSettingsSoundEnabled();

	boolean pushSettingsVibrateEnabled();

	String pushDeviceId();

	String pushDeviceSystem();

	String urlBPNServer();

	String urlMemberApi();

	String urlCenterWs();

	String urlVersionUpdate();

	String urlPayWs();

	String urlAlipayNotify();

	String BPUserId();

	String BPChannelId();

	/**
	 * Held as one String value, so any structure inside it is up to callers to encode and decode.
	 */
	String registRecordHistory();
}

/*
 * Reads the stored settings. Each method returns a typed field bound to one key together with the
 * value to report when that key is absent, and edit() hands out a writer over the same
 * SharedPreferences. Every key uses its type's zero value as the default: the empty String, 0,
 * 0.0F or false. As a result, an unset entry cannot be told apart from one explicitly set to that
 * value.
 */
package com.eldato.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.googlecode.androidannotations.api.sharedpreferences.BooleanPrefField;
import com.googlecode.androidannotations.api.sharedpreferences.FloatPrefField;
import com.googlecode.androidannotations.api.sharedpreferences.IntPrefField;
import com.googlecode.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import com.googlecode.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * SharedPreferencesHelper keeps the SharedPreferences given to its constructor and exposes it
 * through getSharedPreferences(), which edit() uses.
 */
public final class InfoFile_ extends SharedPreferencesHelper {

    /**
     * Opens the application's default preferences for the given Context, matching the
     * APPLICATION_DEFAULT scope on InfoFile; every InfoFile_ in the same app reads and writes the
     * same entries.
     */
    public InfoFile_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public StringPrefField BPChannelId() {
        // Unset String keys read as the empty String rather than null, so callers need no null
        // check but must treat empty as missing.
        return stringField("BPChannelId", "");
    }

    public StringPrefField BPUserId() {
        return stringField("BPUserId", "");
    }

    public IntPrefField cityId() {
        // Example: with nothing stored, cityId() yields 0 and cityName() yields an empty String,
        // the same as a cleared selection.
        return intField("cityId", 0);
    }

    public StringPrefField cityName() {
        return stringField("cityName", "");
    }

    /**
     * Builds a new editor on each call over this helper's SharedPreferences; separate editors
     * share the store but not their pending changes, so values put on one are written only when
     * that editor is applied.
     */
    public InfoFile_$InfoFileEditor_ edit() {
        return new InfoFile_$InfoFileEditor_(this.getSharedPreferences());
    }

    public StringPrefField hospitalId() {
        return stringField("hospitalId", "");
    }

    public StringPrefField hospitalLatitude() {
        return stringField("hospitalLatitude", "");
    }

    public StringPrefField hospitalLongitude() {
        return stringField("hospitalLongitude", "");
    }

    public IntPrefField infoAge() {
        return intField("infoAge", 0);
    }

    public StringPrefField infoCookie() {
        return stringField("infoCookie", "");
    }

    public StringPrefField infoEmail() {
        return stringField("infoEmail", "");
    }

    public StringPrefField infoIdCard() {
        return stringField("infoIdCard", "");
    }

    public StringPrefField infoPassword() {
        return stringField("infoPassword", "");
    }

    public StringPrefField infoPhone() {
        return stringField("infoPhone", "");
    }

    public StringPrefField infoRealName() {
        return stringField("infoRealName", "");
    }

    public StringPrefField infoSex() {
        return stringField("infoSex", "");
    }

    public IntPrefField infoUserId() {
        return intField("infoUserId", 0);
    }

    public StringPrefField infoUsername() {
        return stringField("infoUsername", "");
    }

    /**
     * Booleans default to false, so isAgree, isAutoLogin and isLogined all report false for a user
     * who has never had them written.
     */
    public BooleanPrefField isAgree() {
        return booleanField("isAgree", false);
    }

    public BooleanPrefField isAutoLogin() {
        return booleanField("isAutoLogin", false);
    }

    /**
     * Int-typed despite the "is" prefix and read with default 0; a String or boolean stored under
     * this key makes the read throw ClassCastException.
     */
    public IntPrefField isDetail() {
        return intField("isDetail", 0);
    }

    public IntPrefField isInspection() {
        return intField("isInspection", 0);
    }

    public BooleanPrefField isLogined() {
        return booleanField("isLogined", false);
    }

    public IntPrefField isOrder() {
        return intField("isOrder", 0);
    }

    public IntPrefField isQueue() {
        return intField("isQueue", 0);
    }

    public IntPrefField isRegist() {
        return intField("isRegist", 0);
    }

    public BooleanPrefField isShowUnread() {
        return booleanField("isShowUnread", false);
    }

    public IntPrefField mainType() {
        return intField("mainType", 0);
    }

    public IntPrefField orderCid() {
        return intField("orderCid", 0);
    }

    public StringPrefField pushCallbackActivityClassName() {
        return stringField("pushCallbackActivityClassName", "");
    }

    public StringPrefField pushCallbackActivityPackageName() {
        return stringField("pushCallbackActivityPackageName", "");
    }

    public StringPrefField pushDeviceId() {
        return stringField("pushDeviceId", "");
    }

    public StringPrefField pushDeviceSystem() {
        return stringField("pushDeviceSystem", "");
    }

    /**
     * The three push settings all default to false, so notification, sound and vibration read as
     * off until something writes true.
     */
    public BooleanPrefField pushSettingsNotificationEnabled() {
        return booleanField("pushSettingsNotificationEnabled", false);
    }

    public BooleanPrefField pushSettingsSoundEnabled() {
        return booleanField("pushSettingsSoundEnabled", false);
    }

    public BooleanPrefField pushSettingsVibrateEnabled() {
        return booleanField("pushSettingsVibrateEnabled", false);
    }

    public StringPrefField regPrompt() {
        return stringField("regPrompt", "");
    }

    public IntPrefField registCardId() {
        return intField("registCardId", 0);
    }

    public StringPrefField registCureCard() {
        return stringField("registCureCard", "");
    }

    public StringPrefField registCureCardMap() {
        return stringField("registCureCardMap", "");
    }

    public StringPrefField registDate() {
        return stringField("registDate", "");
    }

    public IntPrefField registDoctorId() {
        return intField("registDoctorId", 0);
    }

    public StringPrefField registDoctorName() {
        return stringField("registDoctorName", "");
    }

    public IntPrefField registFamilyId() {
        return intField("registFamilyId", 0);
    }

    public StringPrefField registFamilyName() {
        return stringField("registFamilyName", "");
    }

    public StringPrefField registFamilyPhone() {
        return stringField("registFamilyPhone", "");
    }

    /**
     * Example: an unwritten fee reads 0.0F, and a written 12.5F reads back exactly, since it is
     * stored as a float.
     */
    public FloatPrefField registFee() {
        return floatField("registFee", 0.0F);
    }

    /**
     * registHospitalId is an int with default 0, separate from the String hospitalId entry.
     */
    public IntPrefField registHospitalId() {
        return intField("registHospitalId", 0);
    }

    public StringPrefField registHospitalName() {
        return stringField("registHospitalName", "");
    }

    public IntPrefField registOfficeId() {
        return intField("registOfficeId", 0);
    }

    public StringPrefField registOfficeName() {
        return stringField("registOfficeName", "");
    }

    public StringPrefField registRecordHistory() {
        return stringField("registRecordHistory", "");
    }

    public IntPrefField registScheduleId() {
        return intField("registScheduleId", 0);
    }

    public StringPrefField registString() {
        return stringField("registString", "");
    }

    public StringPrefField registTimeRange() {
        return stringField("registTimeRange", "");
    }

    public StringPrefField registTimeTag() {
        return stringField("registTimeTag", "");
    }

    public IntPrefField registType() {
        return intField("registType", 0);
    }

    public IntPrefField updateChoice() {
        return intField("updateChoice", 0);
    }

    public StringPrefField urlAlipayNotify() {
        return stringField("urlAlipayNotify", "");
    }

    public StringPrefField urlBPNServer() {
        return stringField("urlBPNServer", "");
    }

    public StringPrefField urlCenterWs() {
        return stringField("urlCenterWs", "");
    }

    public StringPrefField urlMemberApi() {
        return stringField("urlMemberApi", "");
    }

    public StringPrefField urlPayWs() {
        return stringField("urlPayWs", "");
    }

    public StringPrefField urlVersionUpdate() {
        return stringField("urlVersionUpdate", "");
    }

    /**
     * Keys must be spelled as in the editor class; welcomeCode, like every String entry, reads as
     * an empty String until written.
     */
    public StringPrefField welcomeCode() {
        return stringField("welcomeCode", "");
    }

}

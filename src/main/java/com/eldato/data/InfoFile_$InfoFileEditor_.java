/*
 * Writes the stored settings. Each method returns a typed field editor bound to one fixed key, and
 * through the EditorHelper base that field's setter returns this same editor, so several values
 * can be chained before the pending changes are applied. Instances come from InfoFile_.edit(),
 * since the constructor is package-private, and they wrap the same SharedPreferences that
 * InfoFile_ reads. Key strings and value types here must match InfoFile_ exactly. A write under a
 * differently spelled key is never seen by the reader, and a type mismatch makes the
 * SharedPreferences getter throw ClassCastException.
 */
package com.eldato.data;

import android.content.SharedPreferences;

import com.googlecode.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import com.googlecode.androidannotations.api.sharedpreferences.EditorHelper;
import com.googlecode.androidannotations.api.sharedpreferences.FloatPrefEditorField;
import com.googlecode.androidannotations.api.sharedpreferences.IntPrefEditorField;
import com.googlecode.androidannotations.api.sharedpreferences.StringPrefEditorField;

/**
 * The class passes itself as the type argument so inherited field helpers return
 * InfoFile_$InfoFileEditor_ rather than a bare base type, which keeps chained calls typed.
 */
public final class InfoFile_$InfoFileEditor_ extends EditorHelper<InfoFile_$InfoFileEditor_> {

    /**
     * Package-private, so callers get an editor through InfoFile_.edit(); the SharedPreferences
     * passed in decide where every write lands.
     */
    InfoFile_$InfoFileEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Methods follow character-code order with upper-case names first, the same order InfoFile_
     * uses, so the two classes can be compared entry by entry.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> BPChannelId() {
        return stringField("BPChannelId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> BPUserId() {
        return stringField("BPUserId");
    }

    /**
     * Written as an int, matching the IntPrefField reader in InfoFile_ that reports 0 when the key
     * is absent.
     */
    public IntPrefEditorField<InfoFile_$InfoFileEditor_> cityId() {
        return intField("cityId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> cityName() {
        return stringField("cityName");
    }

    /**
     * hospitalId is a String key here while registHospitalId is an int; they are separate entries,
     * and changing one leaves the other as it was.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> hospitalId() {
        return stringField("hospitalId");
    }

    /**
     * Coordinates are kept as Strings, so a caller needing numbers must parse them and handle the
     * empty String that an unwritten key reads back as.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> hospitalLatitude() {
        return stringField("hospitalLatitude");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> hospitalLongitude() {
        return stringField("hospitalLongitude");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> infoAge() {
        return intField("infoAge");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoCookie() {
        return stringField("infoCookie");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoEmail() {
        return stringField("infoEmail");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoIdCard() {
        return stringField("infoIdCard");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoPassword() {
        return stringField("infoPassword");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoPhone() {
        return stringField("infoPhone");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoRealName() {
        return stringField("infoRealName");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoSex() {
        return stringField("infoSex");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> infoUserId() {
        return intField("infoUserId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> infoUsername() {
        return stringField("infoUsername");
    }

    /**
     * Booleans read back as false when never written, so only an explicit true distinguishes them
     * from the default.
     */
    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> isAgree() {
        return booleanField("isAgree");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> isAutoLogin() {
        return booleanField("isAutoLogin");
    }

    /**
     * isDetail, isInspection, isOrder, isQueue and isRegist are int keys despite their prefix,
     * unlike isAgree or isLogined; this editor only offers an int setter for them, and the reader
     * expects ints.
     */
    public IntPrefEditorField<InfoFile_$InfoFileEditor_> isDetail() {
        return intField("isDetail");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> isInspection() {
        return intField("isInspection");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> isLogined() {
        return booleanField("isLogined");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> isOrder() {
        return intField("isOrder");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> isQueue() {
        return intField("isQueue");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> isRegist() {
        return intField("isRegist");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> isShowUnread() {
        return booleanField("isShowUnread");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> mainType() {
        return intField("mainType");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> orderCid() {
        return intField("orderCid");
    }

    /**
     * The class name and package name are two separate Strings; a caller rebuilding a component
     * from them needs both written, since either one left unset reads back empty.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> pushCallbackActivityClassName() {
        return stringField("pushCallbackActivityClassName");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> pushCallbackActivityPackageName() {
        return stringField("pushCallbackActivityPackageName");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> pushDeviceId() {
        return stringField("pushDeviceId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> pushDeviceSystem() {
        return stringField("pushDeviceSystem");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> pushSettingsNotificationEnabled() {
        return booleanField("pushSettingsNotificationEnabled");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> pushSettingsSoundEnabled() {
        return booleanField("pushSettingsSoundEnabled");
    }

    public BooleanPrefEditorField<InfoFile_$InfoFileEditor_> pushSettingsVibrateEnabled() {
        return booleanField("pushSettingsVibrateEnabled");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> regPrompt() {
        return stringField("regPrompt");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registCardId() {
        return intField("registCardId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registCureCard() {
        return stringField("registCureCard");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registCureCardMap() {
        return stringField("registCureCardMap");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registDate() {
        return stringField("registDate");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registDoctorId() {
        return intField("registDoctorId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registDoctorName() {
        return stringField("registDoctorName");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registFamilyId() {
        return intField("registFamilyId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registFamilyName() {
        return stringField("registFamilyName");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registFamilyPhone() {
        return stringField("registFamilyPhone");
    }

    /**
     * registFee is the only float field, so it goes through floatField and reads back as 0.0F
     * until written.
     */
    public FloatPrefEditorField<InfoFile_$InfoFileEditor_> registFee() {
        return floatField("registFee");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registHospitalId() {
        return intField("registHospitalId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registHospitalName() {
        return stringField("registHospitalName");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registOfficeId() {
        return intField("registOfficeId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registOfficeName() {
        return stringField("registOfficeName");
    }

    /**
     * Each put replaces the whole stored String for this key rather than appending to it.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registRecordHistory() {
        return stringField("registRecordHistory");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registScheduleId() {
        return intField("registScheduleId");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registString() {
        return stringField("registString");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registTimeRange() {
        return stringField("registTimeRange");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> registTimeTag() {
        return stringField("registTimeTag");
    }

    public IntPrefEditorField<InfoFile_$InfoFileEditor_> registType() {
        return intField("registType");
    }

    /**
     * updateChoice defaults to 0 on read, so to InfoFile_ a stored 0 and an unwritten key look the
     * same.
     */
    public IntPrefEditorField<InfoFile_$InfoFileEditor_> updateChoice() {
        return intField("updateChoice");
    }

    /**
     * URL settings are plain Strings with no checking here; whatever is put is what InfoFile_
     * later returns.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlAlipayNotify() {
        return stringField("urlAlipayNotify");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlBPNServer() {
        return stringField("urlBPNServer");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlCenterWs() {
        return stringField("urlCenterWs");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlMemberApi() {
        return stringField("urlMemberApi");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlPayWs() {
        return stringField("urlPayWs");
    }

    public StringPrefEditorField<InfoFile_$InfoFileEditor_> urlVersionUpdate() {
        return stringField("urlVersionUpdate");
    }

    /**
     * Last field; a new setting needs a matching entry here, in InfoFile_ and in the InfoFile
     * interface, under the same key and type.
     */
    public StringPrefEditorField<InfoFile_$InfoFileEditor_> welcomeCode() {
        return stringField("welcomeCode");
    }

}

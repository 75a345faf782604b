/*
 * Models one doctor record. Gson fills it from JSON through the underscore-prefixed keys in
 * @SerializedName, and the class implements Serializable. Fees are stored as given: totalFee is
 * not computed from guideFee, cureFee and otherFee. The static constants and their getters supply
 * the 1 and 0 values that the isRegist and isOrder comments describe.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Doctor implements Serializable {

    /**
     * A fixed id lets Java serialization keep accepting previously serialized instances after
     * compatible edits. Changing the number makes those older forms fail to deserialize.
     */
    private static final long serialVersionUID = 676807816357214888L;

    /**
     * These are public 1/0 flags, and no field in this class is checked against them here.
     */
    public static final int ON = 1;
    public static final int OFF = 0;
    /**
     * Both are private and equal 1, the value the isRegist and isOrder comments give for
     * "allowed". They reach other code only through getRegistEnable and getOrderEnable.
     */
    private static final int REGIST_ENABLE = 1;
    private static final int ORDER_ENABLE = 1;

    @SerializedName("_dsourceid")
    private int sourceId;
    private int state;
    @SerializedName("_dfid")
    private int offId;
    @SerializedName("_fName")
    private String offName;
    @SerializedName("_did")
    private int docId;
    @SerializedName("_dname")
    private String name;
    @SerializedName("_dspecial")
    private String special;
    @SerializedName("_dzc")
    private String jobTitle;
    /**
     * When the key is absent from the JSON, this stays at 0.0 rather than failing.
     */
    @SerializedName("_dscore")
    private float score;
    @SerializedName("_dresume")
    private String introduction;
    @SerializedName("_dhid")
    private int hosId;
    @SerializedName("_hName")
    private String hosName;

    private int nowCall;//叫号
    private int waitPeople;//等待
    private String imageUrl;
    @SerializedName("_dmoney")
    private float guideFee;
    @SerializedName("_dmedicalmoney")
    private float cureFee;
    @SerializedName("_dothermoney")
    private float otherFee;
    /**
     * This is stored on its own and no method sums the parts. With guideFee 10, cureFee 5 and
     * otherFee 2, getTotalFee still returns 0.0 until setTotalFee is called or JSON supplies a
     * totalFee key.
     */
    private float totalFee;
    @SerializedName("_doctor_disease")
    private String good;

    @SerializedName("_disregister")
    private int isRegist;//是否能挂号：1: 可以挂号, 0：不能挂号

    @SerializedName("_disreserve")
    private int isOrder;//是否能预约：1：可以预约。 0：不能预约
    public static int getOn() {
        return ON;
    }

    public static int getOff() {
        return OFF;
    }

    public static int getRegistEnable() {
        return REGIST_ENABLE;
    }

    public static int getOrderEnable() {
        return ORDER_ENABLE;
    }

    /**
     * This exposes the serialization id constant and plays no part in the serialization itself.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public float getCureFee() {
        return cureFee;
    }

    public int getDocId() {
        return docId;
    }

    public String getGood() {
        return good;
    }

    public float getGuideFee() {
        return guideFee;
    }

    public int getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public int getIsRegist() {
        return isRegist;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public int getNowCall() {
        return nowCall;
    }

    public int getOffId() {
        return offId;
    }

    public String getOffName() {
        return offName;
    }

    public float getOtherFee() {
        return otherFee;
    }

    public float getScore() {
        return score;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSpecial() {
        return special;
    }

    public int getState() {
        return state;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public int getWaitPeople() {
        return waitPeople;
    }

    public void setCureFee(float cureFee) {
        this.cureFee = cureFee;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setGuideFee(float guideFee) {
        this.guideFee = guideFee;
    }

    public void setHosId(int hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsRegist(int isRegist) {
        this.isRegist = isRegist;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowCall(int nowCall) {
        this.nowCall = nowCall;
    }

    public void setOffId(int offId) {
        this.offId = offId;
    }

    public void setOffName(String offName) {
        this.offName = offName;
    }

    public void setOtherFee(float otherFee) {
        this.otherFee = otherFee;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setWaitPeople(int waitPeople) {
        this.waitPeople = waitPeople;
    }

}

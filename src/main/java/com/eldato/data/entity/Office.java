/*
 * Describes one department through queue counts, fee parts and descriptive text, as plain
 * Serializable state with getters and setters. Nothing is computed. totalFee is not summed from
 * guideFee, cureFee and otherFee. waitPeople, visitNumber, nowCall, waitDoc and docCount are
 * independent numbers that the caller must keep consistent. deptHospId is a String, while OfficeID
 * and fsourceid are ints.
 */
package com.eldato.data.entity;

import java.io.Serializable;

/**
 * @ClassName: Office
 * @Description:科室类
 */
@SuppressWarnings("unused")
public class Office implements Serializable {
    /**
     * A fixed id keeps previously serialized Office objects readable after compatible changes, and
     * changing it breaks them.
     */
    private static final long serialVersionUID = -4538659670315290665L;
    /**
     * This name is capitalised, unlike the other fields, so any mapping by field name looks for
     * the exact key OfficeID.
     */
    private int OfficeID;
    private int appType;
    private String name;
    private String image;
    private String introduction;
    private String special;
    private float score;

    private int waitPeople;
    private int visitNumber;
    private int nowCall;
    private int waitDoc;
    private int docCount;
    private String deptHospId;

    /**
     * totalFee below is set independently. After guideFee 8, cureFee 12 and otherFee 0,
     * getTotalFee still returns 0.0 until setTotalFee is called.
     */
    private float guideFee;
    private float cureFee;
    private float otherFee;
    private float totalFee;

    /**
     * This name is all lowercase, unlike the camel-case fields, and name-based mapping needs the
     * key spelled exactly fsourceid.
     */
    private int fsourceid;

    /**
     * This exposes the serialization id constant. Reading it has no effect on serialization.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getAppType() {
        return appType;
    }

    public float getCureFee() {
        return cureFee;
    }

    public String getDeptHospId() {
        return deptHospId;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getFsourceid() {
        return fsourceid;
    }

    public float getGuideFee() {
        return guideFee;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public int getNowCall() {
        return nowCall;
    }

    public int getOfficeID() {
        return OfficeID;
    }

    public float getOtherFee() {
        return otherFee;
    }

    public float getScore() {
        return score;
    }

    public String getSpecial() {
        return special;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public int getVisitNumber() {
        return visitNumber;
    }

    public int getWaitDoc() {
        return waitDoc;
    }

    public int getWaitPeople() {
        return waitPeople;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCureFee(float cureFee) {
        this.cureFee = cureFee;
    }

    public void setDeptHospId(String deptHospId) {
        this.deptHospId = deptHospId;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setFsourceid(int fsourceid) {
        this.fsourceid = fsourceid;
    }

    public void setGuideFee(float guideFee) {
        this.guideFee = guideFee;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowCall(int nowCall) {
        this.nowCall = nowCall;
    }

    public void setOfficeID(int officeID) {
        // The parameter officeID differs from the field OfficeID only in case. Java is
        // case-sensitive, so the parameter does not shadow the field, and the bare name assigns
        // the field without this.
        OfficeID = officeID;
    }

    public void setOtherFee(float otherFee) {
        this.otherFee = otherFee;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setVisitNumber(int visitNumber) {
        this.visitNumber = visitNumber;
    }

    public void setWaitDoc(int waitDoc) {
        this.waitDoc = waitDoc;
    }

    public void setWaitPeople(int waitPeople) {
        this.waitPeople = waitPeople;
    }

}

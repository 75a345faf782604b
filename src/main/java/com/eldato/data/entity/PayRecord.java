/*
 * Holds one payment record as five strings and an int status, each with a getter and setter. The
 * status codes are defined as constants on the class.
 */
package com.eldato.data.entity;

/**
 * Description 缴费记录
 */
public class PayRecord {

    /**
     * These are the status codes this class defines, but setStatus accepts any int. Because int
     * fields start at 0, a fresh record reads as UNPAID until its status is set.
     */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int REFUND = 2;

    private String hosName;
    private String userName;
    private String officeName;
    private int status;
    private String orderNo;
    /**
     * Kept as text exactly as supplied. No parsing or format is applied.
     */
    private String time;

    public String getHosName() {
        return hosName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}

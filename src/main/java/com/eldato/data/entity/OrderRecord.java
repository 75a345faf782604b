/*
 * Flat record of one order. Identifiers, money and status codes are numbers, and names, dates and
 * times are text. Each field has a getter and setter, and nothing is derived or checked, so the
 * record reflects only what its builder set.
 */
package com.eldato.data.entity;

/**
 * @ClassName: OrderRecord
 * @Description:订单类
 */
public class OrderRecord {
    /**
     * id is the numeric key and orderNumber is separate text, and nothing here keeps the two in
     * step.
     */
    private int id;
    private int orderType;
    /**
     * This defaults to 0.0 and is stored as given, with no rounding to cents.
     */
    private float totalFee;
    /**
     * state, cancel and cancelState are raw ints, and this class defines no constants for them, so
     * their codes live wherever records are built or read. A new record has all three at 0.
     */
    private int state;
    private int cancel;
    private int cancelState;
    private String orderNumber;
    private String hospitalName;
    private String officeName;
    private String doctorName;
    /**
     * Date and time are two separate strings. Sorting them as text matches time order only if the
     * source uses fixed-width, zero-padded values: "09:05" sorts before "10:00", but "9:05" sorts
     * after it.
     */
    private String orderDate;
    private String patientName;
    private String cureCard;
    private String orderTime;

    public int getCancel() {
        return cancel;
    }

    public int getCancelState() {
        return cancelState;
    }

    public String getCureCard() {
        return cureCard;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getId() {
        return id;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getState() {
        return state;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setCancelState(int cancelState) {
        this.cancelState = cancelState;
    }

    public void setCureCard(String cureCard) {
        this.cureCard = cureCard;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

}

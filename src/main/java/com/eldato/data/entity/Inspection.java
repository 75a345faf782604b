/*
 * Plain record for one inspection list entry: four ints and seven strings, each with a getter and
 * setter. There are no serialization annotations, no checks and no derived values, so every field
 * holds exactly what was last set.
 */
package com.eldato.data.entity;

/**
 * @ClassName: Inspection
 * @Description:检查列表类
 */
public class Inspection {
    private int type;
    /**
     * This is an int here, while ExamType.examId is a String, so matching the two needs a
     * conversion. For example, Integer.parseInt("12") gives 12, but it throws
     * NumberFormatException on non-numeric text.
     */
    private int examId;
    private int hosId;
    /**
     * This is an int rather than a boolean, and the class gives no meaning to 0, 1 or any other
     * value.
     */
    private int isReportDetail;
    /**
     * id is text while examId and hosId are ints, so these identifiers cannot be compared without
     * converting one side.
     */
    private String id;
    private String cureCard;
    private String patientName;
    private String hosName;
    private String officeName;
    /**
     * The text is kept as given, so the class imposes no date or time format.
     */
    private String outTime;
    private String name;

    public String getCureCard() {
        return cureCard;
    }

    public int getExamId() {
        return examId;
    }

    public int getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getId() {
        return id;
    }

    public int getIsReportDetail() {
        return isReportDetail;
    }

    public String getName() {
        return name;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getType() {
        return type;
    }

    public void setCureCard(String cureCard) {
        this.cureCard = cureCard;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setHosId(int hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReportDetail(int isReportDetail) {
        this.isReportDetail = isReportDetail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setType(int type) {
        this.type = type;
    }
}

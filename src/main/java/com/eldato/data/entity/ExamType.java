/*
 * Pairs a report category's display name with its id. Both are kept as unchecked strings, so an id
 * like "07" keeps its leading zero.
 */
package com.eldato.data.entity;

/**
 * 报告类别
 */
@SuppressWarnings("unused")
public class ExamType {
    private String examTypeName;
    private String examId;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

}

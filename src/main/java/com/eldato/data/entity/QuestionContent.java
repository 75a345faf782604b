/*
 * Holds one question: its text, an int id and a list of QuestionOption entries. The list is stored
 * and returned by reference, and it is null until setOptions is called.
 */
package com.eldato.data.entity;

import java.util.List;

public class QuestionContent {
    private String name;
    private int nameId;
    private List<QuestionOption> options;

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

}

/*
 * Groups a list of Office items under one named category together with a count and a logo.
 * officeCount is set on its own and is never read from offices.size(), so the two can differ.
 * getOffices returns the stored list, which is null until setOffices is called.
 */
package com.eldato.data.entity;

import java.util.List;

public class OfficeBase {
    private int id;
    private String officeName;
    private int officeCount;
    private String officeLogo;
    private List<Office> offices;

    public int getId() {
        return id;
    }

    public int getOfficeCount() {
        return officeCount;
    }

    public String getOfficeLogo() {
        return officeLogo;
    }

    public String getOfficeName() {
        return officeName;
    }

    public List<Office> getOffices() {
        return offices;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfficeCount(int officeCount) {
        this.officeCount = officeCount;
    }

    public void setOfficeLogo(String officeLogo) {
        this.officeLogo = officeLogo;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOffices(List<Office> offices) {
        this.offices = offices;
    }

}

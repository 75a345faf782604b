/*
 * Models one family member record that Gson reads from JSON through underscore-prefixed keys, and
 * the class implements Serializable. familyAge and familyBir are stored separately, and nothing
 * here derives one from the other or keeps them consistent. The card list is held by reference
 * through getList and setList.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Family implements Serializable {

    /**
     * A fixed id keeps previously serialized Family objects readable after compatible edits.
     * Changing it makes those forms fail to deserialize.
     */
    private static final long serialVersionUID = 1229275418875961981L;
    @SerializedName("_familyid")
    private int familyId;
    @SerializedName("_familysex")
    private String familySex;
    @SerializedName("_familyphone")
    private String familyPhone;
    @SerializedName("_familycard")
    private String familyCard;
    @SerializedName("_familyname")
    private String familyName;
    @SerializedName("_familyship")
    private String familyShip;
    @SerializedName("_familyage")
    private int familyAge;
    @SerializedName("_familybir")
    private String familyBir;

    /**
     * Gson leaves this null, not empty, when the _cardvalidatelist key is absent, so iterating
     * over it needs a null check.
     */
    @SerializedName("_cardvalidatelist")
    private List<CureCard> list;

    public int getFamilyAge() {
        return familyAge;
    }

    public String getFamilyBir() {
        return familyBir;
    }

    public String getFamilyCard() {
        return familyCard;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public String getFamilySex() {
        return familySex;
    }

    public String getFamilyShip() {
        return familyShip;
    }

    /**
     * This returns the stored list itself, so adding or removing items through it changes this
     * object's state.
     */
    public List<CureCard> getList() {
        return list;
    }

    public void setFamilyAge(int familyAge) {
        this.familyAge = familyAge;
    }

    public void setFamilyBir(String familyBir) {
        this.familyBir = familyBir;
    }

    public void setFamilyCard(String familyCard) {
        this.familyCard = familyCard;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    public void setFamilySex(String familySex) {
        this.familySex = familySex;
    }

    public void setFamilyShip(String familyShip) {
        this.familyShip = familyShip;
    }

    public void setList(List<CureCard> list) {
        this.list = list;
    }

}

/*
 * Holds one teacher's profile that Gson maps to and from JSON, each field tied by @SerializedName
 * to the key of the same spelling. Four constructors fill different subsets of the fields, and any
 * field a constructor skips stays at its default: 0 for TeachersID and null for the strings.
 * Gson's default output leaves null strings out, so an object built with the two-string
 * constructor serializes to just TeachersID, THMobil and THNationalCode.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class PersonTeacher {
    /**
     * TeachersID is the only int, so a JSON object without this key, or an object built by a
     * string-only constructor, carries 0 here.
     */
    @SerializedName("TeachersID")
          private int TeachersID;
    @SerializedName("THUserName")
          private String THUserName;
    @SerializedName("THUserPaswordApp")
          private String THUserPaswordApp;
    @SerializedName("THName")
          private String THName;
    @SerializedName("THLastName")
          private String THLastName;
    @SerializedName("THFatherName")
          private String THFatherName;
    @SerializedName("THMobil")
          private String THMobil;
    @SerializedName("THNationalCode")
          private String THNationalCode;
    /**
     * No constructor sets THPhotoName, THCulturalCentersId, THCentersName or THBonyadCentersId;
     * they get values only from deserialization or their setters.
     */
    @SerializedName("THPhotoName")
          private String THPhotoName;
    /**
     * THCulturalCentersId and THBonyadCentersId are strings, so they keep whatever text the JSON
     * holds and are never parsed as numbers here.
     */
    @SerializedName("THCulturalCentersId")
          private String THCulturalCentersId;
    @SerializedName("THCentersName")
          private String THCentersName;
    @SerializedName("THBonyadCentersId")
          private String THBonyadCentersId;
    @SerializedName("THSex")
          private String THSex;


    /**
     * Sets TeachersID, THUserName and THUserPaswordApp, and leaves every profile string null.
     */
    public PersonTeacher(int teachersID, String THUserName, String THUserPaswordApp) {
        TeachersID = teachersID;
        this.THUserName = THUserName;
        this.THUserPaswordApp = THUserPaswordApp;
    }

    /**
     * Works like the three-argument form but without THUserName, so only the id and
     * THUserPaswordApp are sent.
     */
    public PersonTeacher(int teachersID, String THUserPaswordApp) {
        TeachersID = teachersID;
        this.THUserPaswordApp = THUserPaswordApp;
    }

    /**
     * Fills the eight strings of a full profile but leaves TeachersID at 0, so the serialized
     * object carries 0 for it.
     */
    public PersonTeacher(String THName, String THLastName, String THFatherName, String THMobil, String THNationalCode,String THUserName,String THUserPaswordApp,String THSex) {
        this.THName = THName;
        this.THLastName = THLastName;
        this.THFatherName = THFatherName;
        this.THMobil = THMobil;
        this.THNationalCode = THNationalCode;
        this.THUserName = THUserName;
        this.THUserPaswordApp = THUserPaswordApp;
        this.THSex = THSex;
    }

    /**
     * Sets only THMobil and THNationalCode; TeachersID still serializes as 0.
     */
    public PersonTeacher(String THMobil, String THNationalCode) {
        this.THMobil = THMobil;
        this.THNationalCode = THNationalCode;
    }

    public String getTHSex() {
        return THSex;
    }

    public void setTHSex(String THSex) {
        this.THSex = THSex;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public String getTHUserName() {
        return THUserName;
    }

    public void setTHUserName(String THUserName) {
        this.THUserName = THUserName;
    }

    public String getTHUserPaswordApp() {
        return THUserPaswordApp;
    }

    public void setTHUserPaswordApp(String THUserPaswordApp) {
        this.THUserPaswordApp = THUserPaswordApp;
    }

    public String getTHName() {
        return THName;
    }

    public void setTHName(String THName) {
        this.THName = THName;
    }

    public String getTHLastName() {
        return THLastName;
    }

    public void setTHLastName(String THLastName) {
        this.THLastName = THLastName;
    }

    public String getTHFatherName() {
        return THFatherName;
    }

    public void setTHFatherName(String THFatherName) {
        this.THFatherName = THFatherName;
    }

    public String getTHMobil() {
        return THMobil;
    }

    public void setTHMobil(String THMobil) {
        this.THMobil = THMobil;
    }

    public String getTHNationalCode() {
        return THNationalCode;
    }

    public void setTHNationalCode(String THNationalCode) {
        this.THNationalCode = THNationalCode;
    }

    public String getTHPhotoName() {
        return THPhotoName;
    }

    public void setTHPhotoName(String THPhotoName) {
        this.THPhotoName = THPhotoName;
    }

    public String getTHCulturalCentersId() {
        return THCulturalCentersId;
    }

    public void setTHCulturalCentersId(String THCulturalCentersId) {
        this.THCulturalCentersId = THCulturalCentersId;
    }

    public String getTHCentersName() {
        return THCentersName;
    }

    public void setTHCentersName(String THCentersName) {
        this.THCentersName = THCentersName;
    }

    public String getTHBonyadCentersId() {
        return THBonyadCentersId;
    }

    public void setTHBonyadCentersId(String THBonyadCentersId) {
        this.THBonyadCentersId = THBonyadCentersId;
    }
}

/*
 * Holds one book as the server sends it, one element of the JSON array that the books request
 * returns. Gson fills the private fields directly from the JSON keys named in each
 * @SerializedName, so those strings must match the server's keys exactly; a key missing from the
 * reply leaves its field null, or 0 for numbers. The adapter reads the title and photo URL to draw
 * a card and the id to open the book's pages.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBook;

import com.google.gson.annotations.SerializedName;

public class HeavenBooksFilds {

    @SerializedName("HeavenBookId")
    private int HeavenBookId;

    @SerializedName("HeavenBookTitel")
    private String HeavenBookTitel;

    @SerializedName("AgeGroup")
    private String AgeGroup;

    @SerializedName("Description")
    private String Description;

    @SerializedName("GradeTitel")
    private String GradeTitel;


    @SerializedName("TotalPageNumber")
    private int TotalPageNumber;

    @SerializedName("Grade")
    private int Grade;

    @SerializedName("Age")
    private int Age;

    @SerializedName("HeavenBookDesc")
    private String HeavenBookDesc;

    @SerializedName("PhotoBookUrl")
    private String PhotoBookUrl;

    /**
     * Sets every field except the id, which stays 0.
     */
    public HeavenBooksFilds(String temp_HeavenBookTitel, String temp_AgeGroup, String temp_Description, String temp_GradeTitel, int temp_TotalPageNumber, int temp_Grade, int temp_Age, String temp_HeavenBookDesc, String temp_PhotoBookUrl) {
        this.HeavenBookTitel = temp_HeavenBookTitel;
        this.AgeGroup = temp_AgeGroup;
        this.Description = temp_Description;
        this.GradeTitel = temp_GradeTitel;
        this.TotalPageNumber = temp_TotalPageNumber;
        this.Grade = temp_Grade;
        this.Age = temp_Age;
        this.HeavenBookDesc = temp_HeavenBookDesc;
        this.PhotoBookUrl = temp_PhotoBookUrl;
    }

    /**
     * Sets only the id; every text field stays null and every other number 0.
     */
    public HeavenBooksFilds(int temp_HeavenBookId) {
        this.HeavenBookId = temp_HeavenBookId;
    }


    /**
     * The adapter sends this value to the pages screen as a string.
     */
    public int getHeavenBookId() {
        return HeavenBookId;
    }

    public void setHeavenBookId(int heavenBookId) {
        HeavenBookId = heavenBookId;
    }

    public String getHeavenBookTitel() {
        return HeavenBookTitel;
    }

    public void setHeavenBookTitel(String heavenBookTitel) {
        HeavenBookTitel = heavenBookTitel;
    }

    public String getAgeGroup() {
        return AgeGroup;
    }

    public void setAgeGroup(String ageGroup) {
        AgeGroup = ageGroup;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getGradeTitel() {
        return GradeTitel;
    }

    public void setGradeTitel(String gradeTitel) {
        GradeTitel = gradeTitel;
    }

    public int getTotalPageNumber() {
        return TotalPageNumber;
    }

    public void setTotalPageNumber(int totalPageNumber) {
        TotalPageNumber = totalPageNumber;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getHeavenBookDesc() {
        return HeavenBookDesc;
    }

    public void setHeavenBookDesc(String heavenBookDesc) {
        HeavenBookDesc = heavenBookDesc;
    }

    /**
     * May be null when the reply lacks the PhotoBookUrl key.
     */
    public String getPhotoBookUrl() {
        return PhotoBookUrl;
    }

    public void setPhotoBookUrl(String photoBookUrl) {
        PhotoBookUrl = photoBookUrl;
    }
}

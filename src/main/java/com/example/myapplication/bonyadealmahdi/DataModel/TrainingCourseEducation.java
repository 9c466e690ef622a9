/*
 * Holds one training course's details as Gson reads them from JSON, with each field matched to the
 * key in its @SerializedName annotation. The single constructor takes all ten values in field
 * order, and each getter or setter reads or replaces one field with no conversion or checks. A key
 * missing from the JSON leaves TrainingCourseId at 0 and the other fields at null.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class TrainingCourseEducation {
    @SerializedName("TrainingCourseId")
    private int TrainingCourseId;
    /**
     * PeTitel and NameTitel are separate keys; Gson fills each one only from its own exact name.
     */
    @SerializedName("PeTitel")
    private String PeTitel;
    @SerializedName("NameTitel")
    private String NameTitel;
    @SerializedName("TrainingCourseTypeTitel")
    private String TrainingCourseTypeTitel;
    /**
     * The start and end dates, like Range, are plain strings with no parsing or ordering checks.
     */
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;
    @SerializedName("Range")
    private String Range;
    @SerializedName("Description")
    private String Description;
    @SerializedName("Condition")
    private String Condition;
    @SerializedName("UrlFile")
    private String UrlFile;

    /**
     * Nine of the ten arguments are String, so passing two in the wrong order compiles and stores
     * each value in the other field.
     */
    public TrainingCourseEducation(int trainingCourseId, String peTitel, String nameTitel, String trainingCourseTypeTitel, String startDate, String endDate, String range, String description, String condition, String urlFile) {
        TrainingCourseId = trainingCourseId;
        PeTitel = peTitel;
        NameTitel = nameTitel;
        TrainingCourseTypeTitel = trainingCourseTypeTitel;
        StartDate = startDate;
        EndDate = endDate;
        Range = range;
        Description = description;
        Condition = condition;
        UrlFile = urlFile;
    }

    public int getTrainingCourseId() {
        return TrainingCourseId;
    }

    public void setTrainingCourseId(int trainingCourseId) {
        TrainingCourseId = trainingCourseId;
    }

    public String getPeTitel() {
        return PeTitel;
    }

    public void setPeTitel(String peTitel) {
        PeTitel = peTitel;
    }

    public String getNameTitel() {
        return NameTitel;
    }

    public void setNameTitel(String nameTitel) {
        NameTitel = nameTitel;
    }

    public String getTrainingCourseTypeTitel() {
        return TrainingCourseTypeTitel;
    }

    public void setTrainingCourseTypeTitel(String trainingCourseTypeTitel) {
        TrainingCourseTypeTitel = trainingCourseTypeTitel;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    /**
     * Returns the file location string unchanged, or null when the JSON had no UrlFile key.
     */
    public String getUrlFile() {
        return UrlFile;
    }

    public void setUrlFile(String urlFile) {
        UrlFile = urlFile;
    }
}

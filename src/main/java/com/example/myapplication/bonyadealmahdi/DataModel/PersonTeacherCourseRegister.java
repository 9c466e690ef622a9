/*
 * Holds a training course and a teacher's registration in it, which Gson maps to and from JSON,
 * each field tied by @SerializedName to the key of the same spelling. One constructor fills the
 * course description fields and the other fills the registration fields; whatever a constructor
 * skips stays 0, false or null. Dates stay strings exactly as given, and no code here parses or
 * compares them.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class PersonTeacherCourseRegister {
    /**
     * Neither constructor sets this field, so it is 0 unless deserialization or
     * setTrainingCourseRegisterId assigns it. Gson still writes that 0 when serializing.
     */
    @SerializedName("TrainingCourseRegisterId")
    private int TrainingCourseRegisterId;

    @SerializedName("TeachersID")
          private int TeachersID;

    @SerializedName("TrainingCourseId")
          private int TrainingCourseId;
    @SerializedName("Date")
          private String Date;

    /**
     * SignupStatus is a plain int with no range check, and a missing key reads as 0.
     */
    @SerializedName("SignupStatus")
          private int SignupStatus;
    /**
     * A missing Activity key deserializes to false, the same as an explicit false.
     */
    @SerializedName("Activity")
          private boolean Activity;

    @SerializedName("PeTitel")
          private String PeTitel;
    @SerializedName("NameTitel")
          private String NameTitel;
    @SerializedName("TrainingCourseTypeTitel")
          private String TrainingCourseTypeTitel;
    @SerializedName("StartDate")
          private String StartDate;

    @SerializedName("EndDate")
          private String EndDate;
    /**
     * Range is a string here, while QuizExamFilds maps the same key to an int.
     */
    @SerializedName("Range")
          private String Range;

    @SerializedName("Description")
          private String Description;
    @SerializedName("Condition")
          private String Condition;

    @SerializedName("UrlFile")
          private String UrlFile;

    /**
     * Fills the course fields only. TeachersID, SignupStatus and TrainingCourseRegisterId stay 0,
     * Date stays null and Activity stays false. Gson's default output drops Date but still sends
     * the zeros and false.
     */
    public PersonTeacherCourseRegister(int trainingCourseId, String peTitel, String nameTitel, String trainingCourseTypeTitel, String startDate, String endDate, String range, String description, String condition, String urlFile) {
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

    public int getTrainingCourseRegisterId() {
        return TrainingCourseRegisterId;
    }

    public void setTrainingCourseRegisterId(int trainingCourseRegisterId) {
        TrainingCourseRegisterId = trainingCourseRegisterId;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getSignupStatus() {
        return SignupStatus;
    }

    public void setSignupStatus(int signupStatus) {
        SignupStatus = signupStatus;
    }

    /**
     * Gson reads the field directly rather than through accessors, so the getActivity name has no
     * effect on the JSON.
     */
    public boolean getActivity() {
        return Activity;
    }

    public void setActivity(boolean activity) {
        Activity = activity;
    }

    /**
     * Fills the registration fields only. The course strings such as PeTitel stay null and are
     * left out of Gson's default output, while TrainingCourseRegisterId is sent as 0.
     */
    public PersonTeacherCourseRegister(int teachersID, int trainingCourseId, String date, int signupStatus, boolean activity) {
        TeachersID = teachersID;
        TrainingCourseId = trainingCourseId;
        Date = date;
        SignupStatus = signupStatus;
        Activity = activity;
    }


}

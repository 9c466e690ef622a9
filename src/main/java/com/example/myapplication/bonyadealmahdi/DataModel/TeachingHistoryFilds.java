/*
 * Holds one teaching-history record exchanged as JSON through Gson, with each field bound to its
 * @SerializedName key. One constructor sets only the record id. The other sets the teacher,
 * subject, text, counts and dates but leaves the id and both subject titles unset. Each getter or
 * setter reads or replaces a single field. When Gson builds an instance from JSON it writes the
 * fields by reflection, so any key present overrides these defaults.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class TeachingHistoryFilds {
    /**
     * Neither constructor sets the two subject titles, so they are filled only from JSON or
     * through their setters.
     */
    @SerializedName("TeachingSubjectFTitel")
    private String TeachingSubjectFTitel;
    @SerializedName("TeachingSubjectTitel")
    private String TeachingSubjectTitel;
    @SerializedName("TeachingHistoryID")
    private int TeachingHistoryID;
    @SerializedName("TeachersID")
    private int TeachersID;
    @SerializedName("TeachingSubjectId")
    private int TeachingSubjectId;
    @SerializedName("TeachingTitel")
    private String TeachingTitel;
    @SerializedName("TeachingDescription")
    private String TeachingDescription;
    /**
     * Counts are ints: a missing key gives 0, and a fractional JSON value makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("NumberStudents")
    private int NumberStudents;
    @SerializedName("TotalSession")
    private int TotalSession;
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;

    /**
     * Leaves every field except the id at its default, 0 or null. With Gson's default settings the
     * null strings are omitted on output, but the int fields are still written as 0.
     */
    public TeachingHistoryFilds(int teachingHistoryID) {
        TeachingHistoryID = teachingHistoryID;
    }
    /**
     * There is no id argument, so TeachingHistoryID stays 0 until setTeachingHistoryID is called.
     */
    public TeachingHistoryFilds(int teachersID, int teachingSubjectId, String teachingTitel, String teachingDescription, int numberStudents, int totalSession, String startDate, String endDate) {
        TeachersID = teachersID;
        TeachingSubjectId = teachingSubjectId;
        TeachingTitel = teachingTitel;
        TeachingDescription = teachingDescription;
        NumberStudents = numberStudents;
        TotalSession = totalSession;
        StartDate = startDate;
        EndDate = endDate;
    }

    public int getTeachingHistoryID() {
        return TeachingHistoryID;
    }

    public void setTeachingHistoryID(int teachingHistoryID) {
        TeachingHistoryID = teachingHistoryID;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public int getTeachingSubjectId() {
        return TeachingSubjectId;
    }

    public void setTeachingSubjectId(int teachingSubjectId) {
        TeachingSubjectId = teachingSubjectId;
    }

    public String getTeachingTitel() {
        return TeachingTitel;
    }

    public void setTeachingTitel(String teachingTitel) {
        TeachingTitel = teachingTitel;
    }

    public String getTeachingDescription() {
        return TeachingDescription;
    }

    public void setTeachingDescription(String teachingDescription) {
        TeachingDescription = teachingDescription;
    }

    public int getNumberStudents() {
        return NumberStudents;
    }

    public void setNumberStudents(int numberStudents) {
        NumberStudents = numberStudents;
    }

    public int getTotalSession() {
        return TotalSession;
    }

    public void setTotalSession(int totalSession) {
        TotalSession = totalSession;
    }

    public String getTeachingSubjectTitel() {
        return TeachingSubjectTitel;
    }

    public void setTeachingSubjectTitel(String teachingSubjectTitel) {
        TeachingSubjectTitel = teachingSubjectTitel;
    }

    public String getTeachingSubjectFTitel() {
        return TeachingSubjectFTitel;
    }

    public void setTeachingSubjectFTitel(String teachingSubjectFTitel) {
        TeachingSubjectFTitel = teachingSubjectFTitel;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Returns the end date string as given; nothing here checks that it comes after StartDate.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}

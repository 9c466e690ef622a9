/*
 * Holds a teacher's aggregate totals as Gson reads them from JSON, one field per annotated key,
 * with a constructor that sets all four fields and a plain getter and setter for each.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public  class StatusScoreBoardTeachers {
    @SerializedName("TeachersID")
    private int TeachersID;
    /**
     * The totals are strings, so a JSON number such as 42 arrives as "42". Parse it before
     * comparing, because as text "9" sorts after "42".
     */
    @SerializedName("TotalSumQuizScore")
    private String TotalSumQuizScore;
    @SerializedName("TotalCourseRegister")
    private String TotalCourseRegister;
    @SerializedName("TotalRanking")
    private String TotalRanking;

    public StatusScoreBoardTeachers(int teachersID, String totalSumQuizScore, String totalCourseRegister, String totalRanking) {
        TeachersID = teachersID;
        TotalSumQuizScore = totalSumQuizScore;
        TotalCourseRegister = totalCourseRegister;
        TotalRanking = totalRanking;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public String getTotalSumQuizScore() {
        return TotalSumQuizScore;
    }

    public void setTotalSumQuizScore(String totalSumQuizScore) {
        TotalSumQuizScore = totalSumQuizScore;
    }

    public String getTotalCourseRegister() {
        return TotalCourseRegister;
    }

    public void setTotalCourseRegister(String totalCourseRegister) {
        TotalCourseRegister = totalCourseRegister;
    }

    /**
     * Returns the rank text as received, or null when the key was absent.
     */
    public String getTotalRanking() {
        return TotalRanking;
    }

    public void setTotalRanking(String totalRanking) {
        TotalRanking = totalRanking;
    }

}

/*
 * Holds one score-board entry for a teacher as Gson reads it from JSON, with each field bound to
 * the key named in its @SerializedName annotation. The constructor sets all eleven fields in one
 * call, and each getter or setter reads or replaces a single field without checks. The two ids
 * default to 0 and the text fields to null when their keys are missing.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class ScoreBoardTeachersFilds {
    @SerializedName("TeachersID")
    private int TeachersID;
    @SerializedName("ScoreBoardTeachersID")
    private int ScoreBoardTeachersID;
    /**
     * The score is text, so a JSON number like 15 and a string "15.5" both load. Convert with
     * Double.parseDouble before summing, because string concatenation of those two scores gives
     * "1515.5" rather than 30.5.
     */
    @SerializedName("SBTScore")
    private String SBTScore;
    @SerializedName("SBTDescription")
    private String SBTDescription;
    @SerializedName("ScoreInsertTypeTitel")
    private String ScoreInsertTypeTitel;
    @SerializedName("ScoreMainSystemTitel")
    private String ScoreMainSystemTitel;
    @SerializedName("FullEmployeesInsert")
    private String FullEmployeesInsert;
    /**
     * The date arrives as a ready-formatted string and is never parsed here.
     */
    @SerializedName("SBTPrsianDate")
    private String SBTPrsianDate;
    @SerializedName("QuizTitel")
    private String QuizTitel;
    @SerializedName("NameTitel")
    private String NameTitel;
    @SerializedName("TeachingTitel")
    private String TeachingTitel;

    /**
     * Parameters follow the order of the field list, and nine of the eleven are String, so a call
     * with arguments out of order compiles and puts text in the wrong field.
     */
    public ScoreBoardTeachersFilds(int teachersID, int scoreBoardTeachersID, String SBTScore, String SBTDescription, String scoreInsertTypeTitel, String scoreMainSystemTitel, String fullEmployeesInsert, String SBTPrsianDate, String quizTitel, String nameTitel, String teachingTitel) {
        TeachersID = teachersID;
        ScoreBoardTeachersID = scoreBoardTeachersID;
        // Parameters named like their fields need the this. prefix; without it the field would
        // stay null.
        this.SBTScore = SBTScore;
        this.SBTDescription = SBTDescription;
        ScoreInsertTypeTitel = scoreInsertTypeTitel;
        ScoreMainSystemTitel = scoreMainSystemTitel;
        FullEmployeesInsert = fullEmployeesInsert;
        this.SBTPrsianDate = SBTPrsianDate;
        QuizTitel = quizTitel;
        NameTitel = nameTitel;
        TeachingTitel = teachingTitel;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public int getScoreBoardTeachersID() {
        return ScoreBoardTeachersID;
    }

    public void setScoreBoardTeachersID(int scoreBoardTeachersID) {
        ScoreBoardTeachersID = scoreBoardTeachersID;
    }

    public String getSBTScore() {
        return SBTScore;
    }

    public void setSBTScore(String SBTScore) {
        this.SBTScore = SBTScore;
    }

    public String getSBTDescription() {
        return SBTDescription;
    }

    public void setSBTDescription(String SBTDescription) {
        this.SBTDescription = SBTDescription;
    }

    public String getScoreInsertTypeTitel() {
        return ScoreInsertTypeTitel;
    }

    public void setScoreInsertTypeTitel(String scoreInsertTypeTitel) {
        ScoreInsertTypeTitel = scoreInsertTypeTitel;
    }

    public String getScoreMainSystemTitel() {
        return ScoreMainSystemTitel;
    }

    public void setScoreMainSystemTitel(String scoreMainSystemTitel) {
        ScoreMainSystemTitel = scoreMainSystemTitel;
    }

    public String getFullEmployeesInsert() {
        return FullEmployeesInsert;
    }

    public void setFullEmployeesInsert(String fullEmployeesInsert) {
        FullEmployeesInsert = fullEmployeesInsert;
    }

    /**
     * Returns the date string unchanged, or null if the JSON lacked SBTPrsianDate.
     */
    public String getSBTPrsianDate() {
        return SBTPrsianDate;
    }

    public void setSBTPrsianDate(String SBTPrsianDate) {
        this.SBTPrsianDate = SBTPrsianDate;
    }

    public String getQuizTitel() {
        return QuizTitel;
    }

    public void setQuizTitel(String quizTitel) {
        QuizTitel = quizTitel;
    }

    public String getNameTitel() {
        return NameTitel;
    }

    public void setNameTitel(String nameTitel) {
        NameTitel = nameTitel;
    }

    public String getTeachingTitel() {
        return TeachingTitel;
    }

    public void setTeachingTitel(String teachingTitel) {
        TeachingTitel = teachingTitel;
    }

}

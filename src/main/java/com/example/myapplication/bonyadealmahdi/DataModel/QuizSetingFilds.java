/*
 * Holds one quiz setting record as Gson reads it from JSON. Each field carries a @SerializedName
 * key, and Gson matches JSON properties to fields by those exact strings rather than by the Java
 * names, so renaming a field keeps the mapping while editing a key string breaks it. The
 * constructor fills all twenty-four fields in one call, and each getter or setter reads or
 * replaces one field with no checks or conversion. Integer fields stay 0 and String fields stay
 * null when their key is absent from the JSON.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class QuizSetingFilds {
    /**
     * Gson copies the JSON property QuizSetingId into this field; the annotation string, not the
     * field name, must match the server key exactly, case included.
     */
    @SerializedName("QuizSetingId")
    private int QuizSetingId;
    @SerializedName("TrainingCourseId")
    private int TrainingCourseId;
    @SerializedName("TeachersID")
    private int TeachersID;
    /**
     * Kept as a String, so a JSON number such as 10 and the text "10" both load. Code that needs a
     * count must parse it, and Integer.parseInt throws NumberFormatException on non-numeric text
     * or on null.
     */
    @SerializedName("NumberQuestions")
    private String NumberQuestions;
    /**
     * Like NumberQuestions, this score is held as text, so parse it before comparing: as strings,
     * "9" sorts after "10".
     */
    @SerializedName("ExamscoreQuiz")
    private String ExamscoreQuiz;
    @SerializedName("QuizTitel")
    private String QuizTitel;
    @SerializedName("Description")
    private String Description;
    @SerializedName("TeacherName")
    private String TeacherName;
    /**
     * The date fields here and below are plain strings with no parsing or validation, so their
     * format is whatever the JSON supplies.
     */
    @SerializedName("EndDayQuizDate")
    private String EndDayQuizDate;
    @SerializedName("QuizDate")
    private String QuizDate;
    @SerializedName("QuizDateTo")
    private String QuizDateTo;
    /**
     * QuizTime is an int, unlike the score fields, so Gson rejects a JSON value such as 2.5 or
     * "abc" with a JsonSyntaxException instead of storing it.
     */
    @SerializedName("QuizTime")
    private int QuizTime;
    @SerializedName("NameTitel")
    private String NameTitel;
    @SerializedName("TrainingCourseTypeTitel")
    private String TrainingCourseTypeTitel;
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;
    @SerializedName("Range")
    private String Range;
    @SerializedName("fullQuizDate")
    private String fullQuizDate;

    /**
     * Arguments are positional and most are String, so swapping two adjacent ones, such as
     * quizDate and quizDateTo, compiles and stores each value in the other field. The last six
     * parameters feed fields declared after this constructor.
     */
    public QuizSetingFilds(int quizSetingId, int trainingCourseId, int teachersID, String numberQuestions, String examscoreQuiz, String quizTitel, String description, String teacherName, String endDayQuizDate, String quizDate, String quizDateTo, int quizTime, String nameTitel, String trainingCourseTypeTitel, String startDate, String endDate, String range, String fullQuizDate, String validityQuizDate, String dayToStartQuiz, String dayOffQuiz, int levelEndQuizExam, String fullLevelEndQuizExam, String GETLevelEndQuizExam) {
        QuizSetingId = quizSetingId;
        TrainingCourseId = trainingCourseId;
        TeachersID = teachersID;
        NumberQuestions = numberQuestions;
        ExamscoreQuiz = examscoreQuiz;
        QuizTitel = quizTitel;
        Description = description;
        TeacherName = teacherName;
        EndDayQuizDate = endDayQuizDate;
        QuizDate = quizDate;
        QuizDateTo = quizDateTo;
        QuizTime = quizTime;
        NameTitel = nameTitel;
        TrainingCourseTypeTitel = trainingCourseTypeTitel;
        StartDate = startDate;
        EndDate = endDate;
        Range = range;
        // The this. prefix is needed where the parameter name equals the field name; without it
        // the parameter is assigned to itself and the field stays null.
        this.fullQuizDate = fullQuizDate;
        ValidityQuizDate = validityQuizDate;
        DayToStartQuiz = dayToStartQuiz;
        DayOffQuiz = dayOffQuiz;
        LevelEndQuizExam = levelEndQuizExam;
        FullLevelEndQuizExam = fullLevelEndQuizExam;
        this.GETLevelEndQuizExam = GETLevelEndQuizExam;
    }

    /**
     * These six fields are declared below the constructor, which Java allows; Gson maps them
     * exactly like the fields above.
     */
    @SerializedName("ValidityQuizDate")
    private String ValidityQuizDate;
    @SerializedName("DayToStartQuiz")
    private String DayToStartQuiz;
    @SerializedName("DayOffQuiz")
    private String DayOffQuiz;
    /**
     * The only int among these six fields. When the key is absent it reads as 0, which cannot be
     * told apart from a real level 0.
     */
    @SerializedName("LevelEndQuizExam")
    private int LevelEndQuizExam;
    @SerializedName("FullLevelEndQuizExam")
    private String FullLevelEndQuizExam;
    @SerializedName("GETLevelEndQuizExam")
    private String GETLevelEndQuizExam;

    public int getQuizSetingId() {
        return QuizSetingId;
    }

    public void setQuizSetingId(int quizSetingId) {
        QuizSetingId = quizSetingId;
    }

    public int getTrainingCourseId() {
        return TrainingCourseId;
    }

    public void setTrainingCourseId(int trainingCourseId) {
        TrainingCourseId = trainingCourseId;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public String getNumberQuestions() {
        return NumberQuestions;
    }

    public void setNumberQuestions(String numberQuestions) {
        NumberQuestions = numberQuestions;
    }

    public String getExamscoreQuiz() {
        return ExamscoreQuiz;
    }

    public void setExamscoreQuiz(String examscoreQuiz) {
        ExamscoreQuiz = examscoreQuiz;
    }

    public String getQuizTitel() {
        return QuizTitel;
    }

    public void setQuizTitel(String quizTitel) {
        QuizTitel = quizTitel;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getEndDayQuizDate() {
        return EndDayQuizDate;
    }

    public void setEndDayQuizDate(String endDayQuizDate) {
        EndDayQuizDate = endDayQuizDate;
    }

    public String getQuizDate() {
        return QuizDate;
    }

    public void setQuizDate(String quizDate) {
        QuizDate = quizDate;
    }

    public String getQuizDateTo() {
        return QuizDateTo;
    }

    public void setQuizDateTo(String quizDateTo) {
        QuizDateTo = quizDateTo;
    }

    public int getQuizTime() {
        return QuizTime;
    }

    public void setQuizTime(int quizTime) {
        QuizTime = quizTime;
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

    /**
     * Returns the field bound to the key fullQuizDate, the only key in this class that starts in
     * lowercase, so the JSON must use that exact casing.
     */
    public String getFullQuizDate() {
        return fullQuizDate;
    }

    public void setFullQuizDate(String fullQuizDate) {
        this.fullQuizDate = fullQuizDate;
    }

    public String getValidityQuizDate() {
        return ValidityQuizDate;
    }

    public void setValidityQuizDate(String validityQuizDate) {
        ValidityQuizDate = validityQuizDate;
    }

    public String getDayToStartQuiz() {
        return DayToStartQuiz;
    }

    public void setDayToStartQuiz(String dayToStartQuiz) {
        DayToStartQuiz = dayToStartQuiz;
    }

    public String getDayOffQuiz() {
        return DayOffQuiz;
    }

    public void setDayOffQuiz(String dayOffQuiz) {
        DayOffQuiz = dayOffQuiz;
    }

    public int getLevelEndQuizExam() {
        return LevelEndQuizExam;
    }

    public void setLevelEndQuizExam(int levelEndQuizExam) {
        LevelEndQuizExam = levelEndQuizExam;
    }

    public String getFullLevelEndQuizExam() {
        return FullLevelEndQuizExam;
    }

    public void setFullLevelEndQuizExam(String fullLevelEndQuizExam) {
        FullLevelEndQuizExam = fullLevelEndQuizExam;
    }

    /**
     * The getter and setter names follow the field GETLevelEndQuizExam as written; the getter only
     * returns the stored string.
     */
    public String getGETLevelEndQuizExam() {
        return GETLevelEndQuizExam;
    }

    public void setGETLevelEndQuizExam(String GETLevelEndQuizExam) {
        this.GETLevelEndQuizExam = GETLevelEndQuizExam;
    }

}

/*
 * Holds one quiz attempt and its result, which Gson maps to and from JSON, each field tied by
 * @SerializedName to the key of the same spelling. The 13-argument constructor fills the attempt's
 * ids, counts, times and status codes; the 26-argument one also sets TrainingCourseQuizId, Range
 * and the display strings. No method derives one value from another: counts, scores and statuses
 * are stored and returned exactly as given, so keeping them consistent is left to the caller or
 * the server.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class QuizExamFilds {

    /**
     * The shorter constructor leaves this at 0, and because ints are always serialized, a request
     * built that way sends TrainingCourseQuizId 0.
     */
    @SerializedName("TrainingCourseQuizId")
    private int TrainingCourseQuizId;

    @SerializedName("TrainingCourseId")
    private int TrainingCourseId;

    @SerializedName("QuizSetingId")
    private int QuizSetingId;

    @SerializedName("TeachersID")
    private int TeachersID;

    /**
     * NumberCorrect, NumberWrong, NegativeScore, TotalAnswer and ExamScore are independent ints;
     * nothing here ties them together or recomputes ExamScore from the others.
     */
    @SerializedName("NumberCorrect")
    private int NumberCorrect;

    @SerializedName("NumberWrong")
    private int NumberWrong;

    /**
     * StartTime and EndTime are plain strings with no parsing or ordering check, so an EndTime
     * earlier than StartTime is stored as is.
     */
    @SerializedName("StartTime")
    private String StartTime;

    @SerializedName("EndTime")
    private String EndTime;

    /**
     * StatusQuizExam, StatusEndQuizExamId and LevelEndQuizExam are bare int codes with no range
     * check. A missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("StatusQuizExam")
    private int StatusQuizExam;

    @SerializedName("NegativeScore")
    private int NegativeScore;

    @SerializedName("TotalAnswer")
    private int TotalAnswer;

    @SerializedName("ExamScore")
    private int ExamScore;

    @SerializedName("StatusEndQuizExamId")
    private int StatusEndQuizExamId;

    @SerializedName("LevelEndQuizExam")
    private int LevelEndQuizExam;

    /**
     * Range is an int here but a string in PersonTeacherCourseRegister. Gson accepts a numeric
     * string such as "5" for this int but throws JsonSyntaxException on non-numeric text.
     */
    @SerializedName("Range")
    private int Range;

    /**
     * Only the long constructor or deserialization sets the string fields from here on. The
     * shorter constructor leaves them null, and Gson's default output omits them.
     */
    @SerializedName("FullLevelEndQuizExam")
    private String FullLevelEndQuizExam;

    @SerializedName("StatusExam")
    private String StatusExam;

    /**
     * NumberQuestions is held as a string, unlike the int counts above, so it comes back as the
     * raw text from the JSON.
     */
    @SerializedName("NumberQuestions")
    private String NumberQuestions;

    @SerializedName("NameTitel")
    private String NameTitel;

    @SerializedName("TeacherName")
    private String TeacherName;

    @SerializedName("QuizTitel")
    private String QuizTitel;

    @SerializedName("QuizDateTo")
    private String QuizDateTo;

    /**
     * ExamscoreQuiz is a separate string from the int ExamScore, and this class derives neither
     * from the other.
     */
    @SerializedName("ExamscoreQuiz")
    private String ExamscoreQuiz;

    @SerializedName("QuizExamResultStatus")
    private String QuizExamResultStatus;

    @SerializedName("StatusExamScore")
    private String StatusExamScore;

    @SerializedName("TCQPrsianDate")
    private String TCQPrsianDate;

    /**
     * Fills the attempt data without TrainingCourseQuizId, Range or any display string. An object
     * serialized from this form carries 0 for those two ints and omits the strings.
     */
    public QuizExamFilds(int trainingCourseId, int quizSetingId, int teachersID, int numberCorrect, int numberWrong, String startTime, String endTime, int statusQuizExam, int negativeScore, int totalAnswer, int examScore, int statusEndQuizExamId, int levelEndQuizExam) {
        TrainingCourseId = trainingCourseId;
        QuizSetingId = quizSetingId;
        TeachersID = teachersID;
        NumberCorrect = numberCorrect;
        NumberWrong = numberWrong;
        StartTime = startTime;
        EndTime = endTime;
        StatusQuizExam = statusQuizExam;
        NegativeScore = negativeScore;
        TotalAnswer = totalAnswer;
        ExamScore = examScore;
        StatusEndQuizExamId = statusEndQuizExamId;
        LevelEndQuizExam = levelEndQuizExam;
    }

    /**
     * The only constructor that assigns TrainingCourseQuizId, Range and the strings. Its
     * parameters follow the field declaration order, and because many neighbouring parameters
     * share a type, swapping two of them still compiles.
     */
    public QuizExamFilds(int trainingCourseQuizId, int trainingCourseId, int quizSetingId, int teachersID, int numberCorrect, int numberWrong, String startTime, String endTime, int statusQuizExam, int negativeScore, int totalAnswer, int examScore, int statusEndQuizExamId, int levelEndQuizExam, int range, String fullLevelEndQuizExam, String statusExam, String numberQuestions, String nameTitel, String teacherName, String quizTitel, String quizDateTo, String examscoreQuiz, String quizExamResultStatus, String statusExamScore, String TCQPrsianDate) {
        TrainingCourseQuizId = trainingCourseQuizId;
        TrainingCourseId = trainingCourseId;
        QuizSetingId = quizSetingId;
        TeachersID = teachersID;
        NumberCorrect = numberCorrect;
        NumberWrong = numberWrong;
        StartTime = startTime;
        EndTime = endTime;
        StatusQuizExam = statusQuizExam;
        NegativeScore = negativeScore;
        TotalAnswer = totalAnswer;
        ExamScore = examScore;
        StatusEndQuizExamId = statusEndQuizExamId;
        LevelEndQuizExam = levelEndQuizExam;
        Range = range;
        FullLevelEndQuizExam = fullLevelEndQuizExam;
        StatusExam = statusExam;
        NumberQuestions = numberQuestions;
        NameTitel = nameTitel;
        TeacherName = teacherName;
        QuizTitel = quizTitel;
        QuizDateTo = quizDateTo;
        ExamscoreQuiz = examscoreQuiz;
        QuizExamResultStatus = quizExamResultStatus;
        StatusExamScore = statusExamScore;
        // The parameter shares the field's name, so this. is needed; a bare assignment would set
        // the parameter to itself and leave the field null.
        this.TCQPrsianDate = TCQPrsianDate;
    }

    public int getTrainingCourseQuizId() {
        return TrainingCourseQuizId;
    }

    public void setTrainingCourseQuizId(int trainingCourseQuizId) {
        TrainingCourseQuizId = trainingCourseQuizId;
    }

    public int getTrainingCourseId() {
        return TrainingCourseId;
    }

    public void setTrainingCourseId(int trainingCourseId) {
        TrainingCourseId = trainingCourseId;
    }

    public int getQuizSetingId() {
        return QuizSetingId;
    }

    public void setQuizSetingId(int quizSetingId) {
        QuizSetingId = quizSetingId;
    }

    public int getTeachersID() {
        return TeachersID;
    }

    public void setTeachersID(int teachersID) {
        TeachersID = teachersID;
    }

    public int getNumberCorrect() {
        return NumberCorrect;
    }

    public void setNumberCorrect(int numberCorrect) {
        NumberCorrect = numberCorrect;
    }

    public int getNumberWrong() {
        return NumberWrong;
    }

    public void setNumberWrong(int numberWrong) {
        NumberWrong = numberWrong;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getStatusQuizExam() {
        return StatusQuizExam;
    }

    public void setStatusQuizExam(int statusQuizExam) {
        StatusQuizExam = statusQuizExam;
    }

    public int getNegativeScore() {
        return NegativeScore;
    }

    public void setNegativeScore(int negativeScore) {
        NegativeScore = negativeScore;
    }

    public int getTotalAnswer() {
        return TotalAnswer;
    }

    public void setTotalAnswer(int totalAnswer) {
        TotalAnswer = totalAnswer;
    }

    public int getExamScore() {
        return ExamScore;
    }

    public void setExamScore(int examScore) {
        ExamScore = examScore;
    }

    public int getStatusEndQuizExamId() {
        return StatusEndQuizExamId;
    }

    public void setStatusEndQuizExamId(int statusEndQuizExamId) {
        StatusEndQuizExamId = statusEndQuizExamId;
    }

    public int getLevelEndQuizExam() {
        return LevelEndQuizExam;
    }

    public void setLevelEndQuizExam(int levelEndQuizExam) {
        LevelEndQuizExam = levelEndQuizExam;
    }

    public String getNameTitel() {
        return NameTitel;
    }

    public void setNameTitel(String nameTitel) {
        NameTitel = nameTitel;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getQuizTitel() {
        return QuizTitel;
    }

    public void setQuizTitel(String quizTitel) {
        QuizTitel = quizTitel;
    }

    public String getQuizDateTo() {
        return QuizDateTo;
    }

    public void setQuizDateTo(String quizDateTo) {
        QuizDateTo = quizDateTo;
    }

    public String getExamscoreQuiz() {
        return ExamscoreQuiz;
    }

    public void setExamscoreQuiz(String examscoreQuiz) {
        ExamscoreQuiz = examscoreQuiz;
    }

    public String getQuizExamResultStatus() {
        return QuizExamResultStatus;
    }

    public void setQuizExamResultStatus(String quizExamResultStatus) {
        QuizExamResultStatus = quizExamResultStatus;
    }

    public String getStatusExamScore() {
        return StatusExamScore;
    }

    public void setStatusExamScore(String statusExamScore) {
        StatusExamScore = statusExamScore;
    }

    public String getStatusExam() {
        return StatusExam;
    }

    public void setStatusExam(String statusExam) {
        StatusExam = statusExam;
    }

    /**
     * Returns the int Range, whereas PersonTeacherCourseRegister.getRange returns a String for the
     * same JSON key.
     */
    public int getRange() {
        return Range;
    }

    public void setRange(int range) {
        Range = range;
    }

    public String getFullLevelEndQuizExam() {
        return FullLevelEndQuizExam;
    }

    public void setFullLevelEndQuizExam(String fullLevelEndQuizExam) {
        FullLevelEndQuizExam = fullLevelEndQuizExam;
    }

    public String getTCQPrsianDate() {
        return TCQPrsianDate;
    }

    public void setTCQPrsianDate(String TCQPrsianDate) {
        this.TCQPrsianDate = TCQPrsianDate;
    }

    public String getNumberQuestions() {
        return NumberQuestions;
    }

    public void setNumberQuestions(String numberQuestions) {
        NumberQuestions = numberQuestions;
    }
}

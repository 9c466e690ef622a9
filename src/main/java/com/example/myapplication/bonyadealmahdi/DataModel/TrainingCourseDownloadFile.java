/*
 * Describes one downloadable file of a training course as Gson maps it from JSON, with each field
 * tied to the key in its @SerializedName annotation. Three constructors fill different subsets:
 * all thirteen fields, every field except UploadCourseId, or only UploadCourseId. Each getter or
 * setter reads or replaces one field. Fields a constructor skips keep Java defaults, 0 for ints
 * and null for strings, until JSON or a setter sets them.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class TrainingCourseDownloadFile {
    @SerializedName("UploadCourseId")
    private int UploadCourseId;
    @SerializedName("TrainingCourseId")
    private int TrainingCourseId;
    @SerializedName("Titel")
    private String Titel;
    @SerializedName("UploadTopics")
    private String UploadTopics;
    @SerializedName("Pic")
    private String Pic;
    @SerializedName("Description")
    private String Description;
    /**
     * Visit and FileNumber are ints. Gson parses a JSON value like "7" into them, but "seven" or
     * 7.5 makes deserialization throw JsonSyntaxException.
     */
    @SerializedName("Visit")
    private int Visit;
    @SerializedName("FileNumber")
    private int FileNumber;
    /**
     * The file size is kept as free text, so any unit or format in the JSON passes through
     * untouched; parse it before comparing sizes.
     */
    @SerializedName("FileSize")
    private String FileSize;
    @SerializedName("FileTypeing")
    private String FileTypeing;
    /**
     * The file location is a plain string; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("UrlFile")
    private String UrlFile;
    @SerializedName("FULLTrainingCourse")
    private String FULLTrainingCourse;
    @SerializedName("TeacherName")
    private String TeacherName;

    /**
     * The full form takes twelve values besides the id. Arguments bind by position, so keep their
     * order in step with the field list when adding one.
     */
    public TrainingCourseDownloadFile(int uploadCourseId, int trainingCourseId, String titel, String uploadTopics, String pic, String description, int visit, int fileNumber, String fileSize, String fileTypeing, String urlFile, String FULLTrainingCourse, String teacherName) {
        UploadCourseId = uploadCourseId;
        TrainingCourseId = trainingCourseId;
        Titel = titel;
        UploadTopics = uploadTopics;
        Pic = pic;
        Description = description;
        Visit = visit;
        FileNumber = fileNumber;
        FileSize = fileSize;
        FileTypeing = fileTypeing;
        UrlFile = urlFile;
        this.FULLTrainingCourse = FULLTrainingCourse;
        TeacherName = teacherName;
    }
    /**
     * Matches the full constructor without the first argument, so UploadCourseId stays 0. A call
     * that passes an extra leading int resolves to the thirteen-parameter overload instead.
     */
    public TrainingCourseDownloadFile(int trainingCourseId, String titel, String uploadTopics, String pic, String description, int visit, int fileNumber, String fileSize, String fileTypeing, String urlFile, String FULLTrainingCourse, String teacherName) {
        TrainingCourseId = trainingCourseId;
        Titel = titel;
        UploadTopics = uploadTopics;
        Pic = pic;
        Description = description;
        Visit = visit;
        FileNumber = fileNumber;
        FileSize = fileSize;
        FileTypeing = fileTypeing;
        UrlFile = urlFile;
        this.FULLTrainingCourse = FULLTrainingCourse;
        TeacherName = teacherName;
    }

    /**
     * Sets only the id; every other field stays 0 or null.
     */
    public TrainingCourseDownloadFile(int uploadCourseId) {
        UploadCourseId = uploadCourseId;
    }

    public int getFileNumber() {
        return FileNumber;
    }

    public void setFileNumber(int fileNumber) {
        FileNumber = fileNumber;
    }

    public int getUploadCourseId() {
        return UploadCourseId;
    }

    public void setUploadCourseId(int uploadCourseId) {
        UploadCourseId = uploadCourseId;
    }

    public int getTrainingCourseId() {
        return TrainingCourseId;
    }

    public void setTrainingCourseId(int trainingCourseId) {
        TrainingCourseId = trainingCourseId;
    }

    public String getTitel() {
        return Titel;
    }

    public void setTitel(String titel) {
        Titel = titel;
    }

    public String getUploadTopics() {
        return UploadTopics;
    }

    public void setUploadTopics(String uploadTopics) {
        UploadTopics = uploadTopics;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getVisit() {
        return Visit;
    }

    public void setVisit(int visit) {
        Visit = visit;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getFileTypeing() {
        return FileTypeing;
    }

    public void setFileTypeing(String fileTypeing) {
        FileTypeing = fileTypeing;
    }

    public String getUrlFile() {
        return UrlFile;
    }

    public void setUrlFile(String urlFile) {
        UrlFile = urlFile;
    }

    public String getFULLTrainingCourse() {
        return FULLTrainingCourse;
    }

    public void setFULLTrainingCourse(String FULLTrainingCourse) {
        this.FULLTrainingCourse = FULLTrainingCourse;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }
}

/*
 * Gson model for one teaching subject with id, title and FTitel, keyed by the JSON property names
 * in SerializedName. CustomAdapterTeachingSubject shows all three fields in each row.
 */
package com.example.myapplication.bonyadealmahdi.TeachingSubjects;

import com.google.gson.annotations.SerializedName;

public class TeachingSubjectsFilds {
    /**
     * Shown as text after conversion from int; stays 0 if the JSON omits it.
     */
    @SerializedName("TeachingSubjectId")
    private int TeachingSubjectId;
    @SerializedName("TeachingSubjectTitel")
    private String TeachingSubjectTitel;
    @SerializedName("TeachingSubjectFTitel")
    private String TeachingSubjectFTitel;
    /**
     * Builds a subject in code; Gson fills the same fields when reading JSON.
     */
    public TeachingSubjectsFilds(int teachingSubjectId,String teachingSubjectTitel,String teachingSubjectFTitel) {

        TeachingSubjectId = teachingSubjectId;
        TeachingSubjectTitel = teachingSubjectTitel;
        TeachingSubjectFTitel = teachingSubjectFTitel;

    }

    public int getTeachingSubjectId() {
        return TeachingSubjectId;
    }

    public void setTeachingSubjectId(int teachingSubjectId) {
        TeachingSubjectId = teachingSubjectId;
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
}

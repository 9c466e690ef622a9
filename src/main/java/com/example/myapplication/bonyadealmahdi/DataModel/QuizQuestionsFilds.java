/*
 * Holds one quiz question that Gson maps to and from JSON, each field tied by @SerializedName to
 * the key of the same spelling. The single constructor sets all eleven fields in declaration
 * order, and the accessors only store and return them. No method compares Answer or QuestionAnswer
 * with the four option strings, so checking a choice is left to the caller.
 */
package com.example.myapplication.bonyadealmahdi.DataModel;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionsFilds {
    /**
     * QuestionId and QuizSetingId are the only ints, and a JSON object missing either key yields 0
     * for it.
     */
    @SerializedName("QuestionId")
                private int QuestionId;

    /**
     * QuizSetingId uses the same JSON key and type as in QuizExamFilds, but this class does no
     * lookup between the two.
     */
    @SerializedName("QuizSetingId")
          private int QuizSetingId;

    @SerializedName("QuestionTitle")
          private String QuestionTitle;

    /**
     * The four option strings have no count or emptiness check, and a missing key leaves an option
     * null.
     */
    @SerializedName("Option_A")
          private String Option_A;

    @SerializedName("Option_B")
          private String Option_B;

    @SerializedName("Option_C")
          private String Option_C;

    @SerializedName("Option_D")
          private String Option_D;

    /**
     * Answer and QuestionAnswer are two separate strings, both stored as received; nothing here
     * says which one a caller should compare against.
     */
    @SerializedName("Answer")
          private String Answer;

    @SerializedName("QuestionAnswer")
          private String QuestionAnswer;

    @SerializedName("QuizTitel")
          private String QuizTitel;

    @SerializedName("Description")
          private String Description;

    /**
     * Every parameter after the two ints is a String, so swapping two arguments still compiles and
     * stores text under the wrong key.
     */
    public QuizQuestionsFilds(int questionId, int quizSetingId, String questionTitle, String option_A, String option_B, String option_C, String option_D, String answer, String questionAnswer, String quizTitel, String description) {
        QuestionId = questionId;
        QuizSetingId = quizSetingId;
        QuestionTitle = questionTitle;
        Option_A = option_A;
        Option_B = option_B;
        Option_C = option_C;
        Option_D = option_D;
        Answer = answer;
        QuestionAnswer = questionAnswer;
        QuizTitel = quizTitel;
        Description = description;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getQuizSetingId() {
        return QuizSetingId;
    }

    public void setQuizSetingId(int quizSetingId) {
        QuizSetingId = quizSetingId;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        QuestionTitle = questionTitle;
    }

    public String getOption_A() {
        return Option_A;
    }

    public void setOption_A(String option_A) {
        Option_A = option_A;
    }

    public String getOption_B() {
        return Option_B;
    }

    public void setOption_B(String option_B) {
        Option_B = option_B;
    }

    public String getOption_C() {
        return Option_C;
    }

    public void setOption_C(String option_C) {
        Option_C = option_C;
    }

    public String getOption_D() {
        return Option_D;
    }

    public void setOption_D(String option_D) {
        Option_D = option_D;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getQuestionAnswer() {
        return QuestionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        QuestionAnswer = questionAnswer;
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
}

/*
 * Retrofit endpoint declarations for quiz exam records. One call posts a whole QuizExamFilds as
 * the request body, two post a single form-encoded integer filter, and one fetches every record
 * with GET. Each method returns an unexecuted Call that callers run with enqueue or execute.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.QuizExamFilds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceQuizExam {
    @POST("QuizExam/insertQuizExam")
    Call<QuizExamFilds> insertQuizExam(@Body QuizExamFilds quizExamFilds);

    @FormUrlEncoded
    @POST("QuizExam/getQuizExamQuizSetingId")
    Call<List<QuizExamFilds>> getQuizExamQuizSetingId(@Field("QuizSetingId")int QuizSetingId);

    @FormUrlEncoded
    @POST("QuizExam/getQuizExamTeachersID")
    Call<List<QuizExamFilds>> getQuizExamTeachersID(@Field("TeachersID")int TeachersID);

    @GET("QuizExam/getallQuizExam")
    Call<List<QuizExamFilds>> getallQuizExam();
}

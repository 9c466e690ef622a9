/*
 * Retrofit declarations for quiz questions: a GET that lists every question, and a form-encoded
 * POST that sends a quiz setting id with a NumberRandom count and receives a list of
 * QuizQuestionsFilds.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.QuizQuestionsFilds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceQuizQuestions {
    @GET("QuizQuestions/getallQuizQuestions")
    Call<List<QuizQuestionsFilds>> getallQuizQuestions();


    /**
     * Each int is sent as a form field named by its annotation string, so renaming the Java
     * parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("QuizQuestions/getQuizQuestionsQuizSetingId")
    Call<List<QuizQuestionsFilds>> getQuizQuestionsQuizSetingId (@Field("QuizSetingId")int QuizSetingId,@Field("NumberRandom")int NumberRandom );


}

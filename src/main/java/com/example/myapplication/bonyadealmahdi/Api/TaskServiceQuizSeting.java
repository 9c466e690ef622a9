/*
 * Retrofit declarations for quiz settings: a GET that lists all settings, a form POST that lists
 * settings for one teacher id, and a form POST that returns a raw body for a setting and teacher
 * pair.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.QuizSetingFilds;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceQuizSeting {
    @GET("QuizSeting/getallQuizSeting")
    Call<List<QuizSetingFilds>> getQuizSeting();

    /**
     * The path lives under QuizExam. InsertQuizExam.FindQuizExam reads this raw body as text and
     * treats exactly "TRUE" as an existing exam.
     */
    @FormUrlEncoded
    @POST("QuizExam/GetInsertQuizTeachersID")
    Call<ResponseBody> GetInsertQuizTeachersID(@Field("QuizSetingId")int QuizSetingId ,@Field("TeachersID")int TeachersID);

    @FormUrlEncoded
    @POST("QuizSeting/getallTrainingCourseReQuTeachersID")
    Call<List<QuizSetingFilds>> getallTrainingCourseReQuTeachersID (@Field("TeachersID")int TeachersID);




}

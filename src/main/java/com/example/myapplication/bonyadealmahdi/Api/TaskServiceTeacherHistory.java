/*
 * Retrofit declarations for a teacher's teaching history. One call lists entries by teacher id,
 * one inserts an entry sent as the request body, and one deletes an entry by its own id and
 * returns the raw body.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.TeachingHistoryFilds;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskServiceTeacherHistory {
    @FormUrlEncoded
    @POST("TeachingHistory/getallTeachingHistoryByTeachersID")
    Call<List<TeachingHistoryFilds>> getTeachingHistoryByTeachersID (@Field("TeachersID")int TeachersID);

    @POST("TeachingHistory/InsertTeachingHistory")
    Call<TeachingHistoryFilds> InsertTeachingHistory(@Body TeachingHistoryFilds personit);

    @FormUrlEncoded
    @POST("TeachingHistory/deleteTeachingHistoryID")
    Call<ResponseBody> deleteTeachingHistoryID(@Field("TeachingHistoryID")int TeachingHistoryID);

}

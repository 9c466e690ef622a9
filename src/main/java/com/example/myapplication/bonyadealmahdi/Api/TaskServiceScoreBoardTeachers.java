/*
 * A single Retrofit declaration that posts a teacher id as a form field and receives that
 * teacher's score board rows as a list of ScoreBoardTeachersFilds.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.ScoreBoardTeachersFilds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskServiceScoreBoardTeachers {
    @FormUrlEncoded
    @POST("ScoreBoardTeachers/getScoreBoardTeachersID")
    Call<List<ScoreBoardTeachersFilds>> getScoreBoardTeachersID (@Field("TeachersID")int TeachersID);
}

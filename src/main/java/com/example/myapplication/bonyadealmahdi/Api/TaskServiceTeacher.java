/*
 * Retrofit declarations for teacher accounts: registration, login, listing, deletion,
 * national-code lookups, password reset, profile update and score board status. Calls that carry a
 * whole PersonTeacher send it as the request body, and calls with scalar arguments are
 * form-encoded. Calls returning ResponseBody leave the raw server text for the caller to read.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.StatusScoreBoardTeachers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceTeacher {
    @POST("Teachers/insertTeachers")
    Call<PersonTeacher> AddNewTeacher(@Body PersonTeacher personAndroid);

    /**
     * Username and password go out as plain form fields, and the reply comes back unparsed.
     */
    @FormUrlEncoded
    @POST("Teachers/loginTeachers")
    Call<ResponseBody> loginTeacher(@Field("THUserName")String THUserName,@Field("THUserPaswordApp")String THUserPaswordApp);

    @GET("Teachers/getallTeachers")
    Call<List<PersonTeacher>> getTeacher();

    /**
     * The form field name here is lowercase teachersID, and the server receives it under exactly
     * that name.
     */
    @FormUrlEncoded
    @POST("Teachers/delete")
    Call<ResponseBody> DeleteTeacher(@Field("teachersID")int TeachersID);

    @FormUrlEncoded
    @POST("Teachers/getallTeacherNationalCode")
    Call<List<PersonTeacher>> getallTeacherNationalCode (@Field("THNationalCode")String THNationalCode);

    @FormUrlEncoded
    @POST("Teachers/GetTHNationalCode")
    Call<ResponseBody> GetNationalCodeTeachers(@Field("THNationalCode")String ChNationalCode);

    @FormUrlEncoded
    @POST("Teachers/GetTHNationalCodeandTHMobil")
    Call<ResponseBody> GetTHNationalCodeandTHMobil(@Field("THNationalCode")String ChNationalCode,@Field("THMobil")String THMobil);


    /**
     * ClassTeacher sends a PersonTeacher built from only an id and the new password, and treats a
     * body of "ok" as success.
     */
    @POST("Teachers/ResetPasswordTeacher")
    Call<ResponseBody> UpdateResetPasswordTeacher(@Body PersonTeacher personst);

    @POST("Teachers/update")
    Call<ResponseBody> UpdateTeacher(@Body PersonTeacher personst);

    @FormUrlEncoded
    @POST("StatusScoreBoardTeachers/getStatusScoreBoardTeachersTeachersID")
    Call<List<StatusScoreBoardTeachers>> getStatusScoreBoardTeachersTeachersID(@Field("teachersID")int teachersID);


}

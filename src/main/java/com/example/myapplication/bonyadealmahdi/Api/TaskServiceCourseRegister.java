/*
 * Declares the Retrofit calls for course registrations: list by teacher, query by teacher and
 * course id, list all, insert, and delete by registration id.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacherCourseRegister;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceCourseRegister
{
    @FormUrlEncoded
    @POST("TrainingCourseRegister/getallTrainingCourseTeachersID")
    Call<List<PersonTeacherCourseRegister>> getourseTeachersID(@Field("TeachersID") int TeachersID);

    /**
     * Both ids go as form fields, and the reply comes back as a raw ResponseBody for the caller to
     * read.
     */
    @FormUrlEncoded
    @POST("TrainingCourseRegister/GetTrainingCourseRegisterTeachersID")
    Call<ResponseBody> FindCourseRegisterTeachersID( @Field("TeachersID") int TeachersID,
                                                     @Field("TrainingCourseId") int TrainingCourseId);

    @GET("TrainingCourseRegister/getallTrainingCourse")
    Call<List<PersonTeacherCourseRegister>> getTrainingCourseRegister();

    /**
     * Sends the registration as the request body through the attached converter and decodes the
     * reply into the same type.
     */
    @POST("TrainingCourseRegister/insertTrainingCourseRegister")
    Call<PersonTeacherCourseRegister> InsertNewCourseRegister(@Body PersonTeacherCourseRegister personTeacherCourseRegister);

    @FormUrlEncoded
    @POST("TrainingCourseRegister/deleteTrainingCourseRegisterId")
    Call<ResponseBody> deleteTrainingCourseRegisterId(@Field("TrainingCourseRegisterId") int TrainingCourseRegisterId);

}

/*
 * Declares the Retrofit calls for course upload files: list all, list by course id, and update a
 * file's visit record.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseDownloadFile;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceCourseDownloadFile
{
    @GET("UploadFileCourse/getallUploadFileCourse")
    Call<List<TrainingCourseDownloadFile>> getallCourseUploadFile();

    /**
     * Form-encoded, so the course id goes as a TrainingCourseId form field in the POST body.
     */
    @FormUrlEncoded
    @POST("UploadFileCourse/getUploadFileCourseTrainingCourseId")
    Call<List<TrainingCourseDownloadFile>> getDownloadCourseTrainingCourseId(@Field("TrainingCourseId") int TrainingCourseId);

    /**
     * The model is serialized as the request body; the reply stays raw.
     */
    @POST("UploadFileCourse/UpdateVisitFileCourse")
    Call<ResponseBody> getUpdateVisitFileCourse(@Body TrainingCourseDownloadFile trainingCourseDownloadFile);

}

/*
 * Records one visit of a course file at the server through ServiceGeneratorCourseDownloadFile,
 * queuing the call and only logging the outcome. Each instance builds its own generator when
 * created, and Updatevisit may be called any number of times on it.
 */
package com.example.myapplication.bonyadealmahdi.AppClass;

import android.util.Log;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseDownloadFile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateVisitFileCourse {
    ServiceGeneratorCourseDownloadFile servicegeneratorcoursedownloadfile = new ServiceGeneratorCourseDownloadFile();

    /**
     * Counts one visit of a course file at the server. The outcome is only logged.
     */
    public void Updatevisit(int uploadCourseId) {
        // The course id is wrapped in a TrainingCourseDownloadFile before being passed to
        // getUpdateVisitFileCourse.
        Call<ResponseBody> call = servicegeneratorcoursedownloadfile.getServiceDownloadFile().getUpdateVisitFileCourse(new TrainingCourseDownloadFile(uploadCourseId));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Logged for any HTTP reply; the body is never read.
                Log.d("Updatevisit:1", "ویزیت ثبت شد");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Updatevisit:2", "مشکلی در ثبت ویزیت پیش اومده");
            }
        });
    }
}

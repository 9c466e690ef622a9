/*
 * Sends a delete request for one teaching-history record through a Retrofit service and only logs
 * the outcome; nothing is returned to the caller.
 */
package com.example.myapplication.bonyadealmahdi.AppClass;

import android.util.Log;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacherHistory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeachingHistory {
    ServiceGeneratorTeacherHistory servicegeneratorteacherhistory = new ServiceGeneratorTeacherHistory();

    public void DeleitTeachingHistoryID(int TeachingHistoryID) {
        Call<ResponseBody> call = servicegeneratorteacherhistory.getServiceTeacherHistory().deleteTeachingHistoryID(TeachingHistoryID);
        // enqueue returns at once, so the deletion may still be pending when this method returns.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP reply, error codes included, so this log
                // alone does not prove removal.
                Log.d("TeacherHistory:del:1", "سابقه حذف شد");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TeacherHistory:del2:", "مشکلی در حذف سابقه پیش اومده");

            }
        });

    }
}

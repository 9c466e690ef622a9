/*
 * Retrofit interface that POSTs one InstallingApkFilds as a JSON body and expects the same type
 * back.
 */
package com.example.myapplication.bonyadealmahdi.InstallingApk;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskServiceInstallingApk
{
    @POST("LogInstallingApk/InsertInstallingApk")
    Call<InstallingApkFilds> InsertInstallingApk(@Body InstallingApkFilds ar);
}

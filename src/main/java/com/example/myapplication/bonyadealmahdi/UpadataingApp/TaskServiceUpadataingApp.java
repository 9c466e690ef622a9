/*
 * Declares one Retrofit GET call that returns the update entries as a list of UpadataingAppFilds.
 */
package com.example.myapplication.bonyadealmahdi.UpadataingApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TaskServiceUpadataingApp {
    @GET("UpadataingApp/getallUpadataingApp")
    Call<List<UpadataingAppFilds>> getallUpadataingApp();
}

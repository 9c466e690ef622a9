/*
 * Retrofit interface declaring one GET call that fetches the full list of HeyatOmanaFilds records.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TaskServiceHeyatOmana
{
    @GET("HyatOmana/getallHyatOmana")
    Call<List<HeyatOmanaFilds>> getallHyatOmana();

}

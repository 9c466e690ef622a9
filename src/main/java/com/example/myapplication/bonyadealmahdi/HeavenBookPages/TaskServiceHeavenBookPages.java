/*
 * Declares one endpoint: a form-encoded POST to HeavenBooks/getHeavenBookPages carrying
 * HeavenBookId, whose JSON array reply Gson turns into page objects.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskServiceHeavenBookPages {
    @FormUrlEncoded
    @POST("HeavenBooks/getHeavenBookPages")
    Call<List<HeavenBookPagesFilds>> findHeavenBookPagesHeavenBookId(@Field("HeavenBookId") int HeavenBookNumberId);

}

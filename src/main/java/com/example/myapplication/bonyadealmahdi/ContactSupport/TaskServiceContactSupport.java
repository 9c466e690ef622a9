/*
 * Declares the two calls Retrofit implements against the base URL: a GET that returns every record
 * as a list, and a POST that sends one ContactSupportFlids as a Gson JSON body.
 */
package com.example.myapplication.bonyadealmahdi.ContactSupport;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskServiceContactSupport {
    @GET("ContactSupport/getallContactSupport")
    Call<List<ContactSupportFlids>>getallContactSupport();

    @POST("ContactSupport/InsertContactSupport")
    Call<ContactSupportFlids>InsertContactSupportMessage(@Body ContactSupportFlids contactSupportFlids);

}

/*
 * Declares one GET endpoint, relative to the base URL, replying with every book as a JSON array.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBook;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TaskServiceHeavenBooks {

    @GET("HeavenBooks/getallHeavenBooks")
    Call<List<HeavenBooksFilds>> getallHeavenBooks();

}

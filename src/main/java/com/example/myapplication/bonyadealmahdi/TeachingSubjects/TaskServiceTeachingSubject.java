/*
 * Retrofit interface with one GET that returns the full list of teaching subjects from the server.
 */
package com.example.myapplication.bonyadealmahdi.TeachingSubjects;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TaskServiceTeachingSubject
{
    @GET("TeachingHistory/getallTeachingSubjects")
    Call<List<TeachingSubjectsFilds>> getallTeachingSubjects();


}

/*
 * Retrofit interface whose single GET takes its whole relative path from the caller and returns a
 * list of messages.
 */
package com.example.myapplication.bonyadealmahdi.MessageTeacher;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TaskServiceMessageTeacher
{
    @GET("{url}")
    Call<List<MessageTeacherFilds>> getallMessageTeacher(@Path("url") String url);


}

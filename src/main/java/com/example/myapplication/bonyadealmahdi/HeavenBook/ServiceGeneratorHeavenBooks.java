/*
 * Builds, once per instance, a Retrofit service for the books API: an OkHttp client with 20-second
 * read and connect timeouts, Gson to turn JSON replies into objects, and the server address from
 * GlobalsTeacher as base URL. getService returns the ready proxy whose methods create calls.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBook;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorHeavenBooks {

    /**
     * Read when the instance is created; Retrofit requires a base URL ending in "/".
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceHeavenBooks apiServiceHeavenBooks;

    public ServiceGeneratorHeavenBooks() {

        OkHttpClient okhttpclient = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Rebuilds each request with its own method and body, so it goes out unchanged.
                Request orginal = chain.request();
                Request.Builder requestbilder = orginal.newBuilder().method(orginal.method(), orginal.body());
                Request request = requestbilder.build();
                return chain.proceed(request);
            }
        }).build();

        Retrofit restadpter = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(okhttpclient).build();
        apiServiceHeavenBooks = restadpter.create(TaskServiceHeavenBooks.class);
    }

    public TaskServiceHeavenBooks getService() {
        return apiServiceHeavenBooks;
    }
}

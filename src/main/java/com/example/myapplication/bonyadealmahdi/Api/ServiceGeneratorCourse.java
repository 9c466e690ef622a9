/*
 * Builds, in its constructor, a Retrofit proxy for TaskServiceCourse with Gson conversion and an
 * OkHttp client whose read and connect timeouts are 20 seconds each; getService hands out that one
 * proxy. The base address comes from GlobalsTeacher in the field initializer. That initializer
 * runs before the constructor body, so the address stays fixed for the life of the instance.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one proxy for the training course endpoints, built like its sibling generators.
 */
public class ServiceGeneratorCourse {
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceCourse apiServiceCourse;
    public ServiceGeneratorCourse()
    {
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilds the request with its own method and body, so each call passes
                        // through unchanged.
                        Request orginal = chain.request();
                        Request.Builder requestbilder = orginal.newBuilder()
                                .method(orginal.method(), orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();

        // Retrofit requires the base URL to end with "/"; otherwise build throws.
        Retrofit restadpter = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient).build();
        apiServiceCourse = restadpter.create(TaskServiceCourse.class);
    }

    public TaskServiceCourse getService()
    {
        return apiServiceCourse;
    }
}

/*
 * Creates one Retrofit proxy for TaskServiceQuizQuestions in its constructor, using the session
 * server URL from GlobalsTeacher, Gson conversion and 20-second connect and read timeouts. Callers
 * get that single proxy from getServiceQuizQuestions.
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

public class ServiceGeneratorQuizQuestions
{
    /**
     * Read once per instance, before the constructor body builds Retrofit with it.
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceQuizQuestions apiServiceQuizQuestions;

    public ServiceGeneratorQuizQuestions()
    {
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Rebuilds the request with the original method and body, so nothing about it
                    // changes.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request orginal = chain.request();
                        Request.Builder requestbilder = orginal.newBuilder()
                                .method(orginal.method(), orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();
        Retrofit restadpter = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient).build();
        apiServiceQuizQuestions = restadpter.create(TaskServiceQuizQuestions.class);
    }
    /**
     * Returns the same proxy on each call; building a new generator is the only way to pick up a
     * new URL.
     */
    public TaskServiceQuizQuestions getServiceQuizQuestions() {return apiServiceQuizQuestions;
    }

}

/*
 * Sets up one Retrofit proxy for TaskServiceQuizExam when constructed, pointing at the session
 * server URL held by GlobalsTeacher. It decodes with Gson and allows 20 seconds each for
 * connecting and reading. The getter returns that same proxy on every call.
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

public class ServiceGeneratorQuizExam {
    /**
     * Taken once as the instance is created, so a changed session URL needs a new generator.
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceQuizExam apiServiceQuizExam;

    public ServiceGeneratorQuizExam()
    {
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Passes the request on with the same method and body it came with.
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
        apiServiceQuizExam = restadpter.create(TaskServiceQuizExam.class);
    }
    public TaskServiceQuizExam getServiceQuizExam()
    {
        return apiServiceQuizExam;
    }
}

/*
 * Builds, in its constructor, a single Retrofit proxy for TaskServiceCourseRegister against the
 * session server URL from GlobalsTeacher, with Gson conversion and 20-second connect and read
 * timeouts. getServiceCourseRegister returns that proxy, so every caller of one instance shares
 * it.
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

public class ServiceGeneratorCourserRegister {
    /**
     * Field initializers run before the constructor body, so this URL is ready when Retrofit is
     * built and is fixed for the instance's life.
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceCourseRegister apiServiceCourseRegister;

    public ServiceGeneratorCourserRegister()
    {
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Rebuilds the request from its own method and body, leaving it unchanged.
                    @Override
                    public Response intercept(Chain chain) throws IOException
                    {
                        Request orginal =  chain.request();
                        Request.Builder requestbilder = orginal.newBuilder()
                                .method(orginal.method(),orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();

        Retrofit restadpter = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient).build();
        apiServiceCourseRegister = restadpter.create(TaskServiceCourseRegister.class);
    }

    public TaskServiceCourseRegister getServiceCourseRegister()
    {
        return apiServiceCourseRegister;
    }

}

/*
 * Builds a Retrofit client for the teaching-subjects service, using Gson for JSON and an OkHttp
 * client with 20-second connect and read timeouts. The base URL is read from GlobalsTeacher when
 * the object is created. Each instance builds its own client in the constructor, and
 * getServiceTeachingSubject returns the resulting proxy.
 */
package com.example.myapplication.bonyadealmahdi.TeachingSubjects;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorTeachingSubjects  {
    private TaskServiceTeachingSubject apiServiceTeachingSubject;
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();

    public ServiceGeneratorTeachingSubjects(){
        OkHttpClient okhttpclient=new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request orginal=chain.request();
                        // Copies the request with its own method and body and nothing else
                        // changed, so every call passes through as it was.
                        Request.Builder requestbilder=orginal.newBuilder().method(orginal.method(),orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();
        // Retrofit requires the base URL to end with a slash, so build throws if the stored server
        // URL lacks one.
        Retrofit restadpter=new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(okhttpclient).build();
        apiServiceTeachingSubject = restadpter.create(TaskServiceTeachingSubject.class);

    }
    public TaskServiceTeachingSubject getServiceTeachingSubject(){
        return apiServiceTeachingSubject;
    }

}

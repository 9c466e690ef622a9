/*
 * Builds the Retrofit client for the board records API. It uses an OkHttp client with 20-second
 * connect and read timeouts, Gson conversion of JSON replies, and the base URL from
 * GlobalsTeacher. The constructor does all the setup, and getService returns the single interface
 * proxy it created.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorHeyatOmana {
    /**
     * Read once per instance. Retrofit rejects a base URL with a path that does not end in a
     * slash.
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceHeyatOmana apiServiceHeyatOmana;

    public ServiceGeneratorHeyatOmana(){
        OkHttpClient okhttpclient=new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20,TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request orginal =chain.request();
                        // Rebuilds the request with its own method and body, so it passes on
                        // unchanged.
                        Request.Builder requestbilder=orginal.newBuilder().method(orginal.method(),orginal.body());
                        Request request =requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();
        Retrofit restadpter=new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient)
                .build();
        apiServiceHeyatOmana =restadpter.create(TaskServiceHeyatOmana.class);

    }

    public  TaskServiceHeyatOmana  getService(){
        return apiServiceHeyatOmana;
    }
}

/*
 * Builds the Retrofit client for the contact-support endpoints. The constructor assembles an
 * OkHttp client with 20-second connect and read timeouts and a pass-through interceptor, points
 * Retrofit at the server URL read from GlobalsTeacher, and attaches a Gson converter for the JSON
 * bodies. getService then exposes the generated TaskServiceContactSupport. Each instance builds
 * its own client and proxy.
 */
package com.example.myapplication.bonyadealmahdi.ContactSupport;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorContactSupport {
    /**
     * Field initializers run before the constructor body, so url is set by the time baseUrl reads
     * it. Retrofit throws IllegalArgumentException if this string is not a valid HTTP URL or its
     * path does not end in '/'.
     */
    private final String url =new GlobalsTeacher().getSessioneUrlServer().toString();

    private TaskServiceContactSupport apiServiceContactSupport;
    public ServiceGeneratorContactSupport(){
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilds each request from the original's method and body; newBuilder
                        // keeps the URL and headers, so the request proceeds unchanged.
                        Request orginal=chain.request();
                        Request.Builder requestbilder = orginal.newBuilder().
                                method(
                                        orginal.method(),
                                        orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();
        Retrofit restadpter=new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient).build();
        apiServiceContactSupport = restadpter.create(TaskServiceContactSupport.class);

    }
    public TaskServiceContactSupport getService(){return apiServiceContactSupport;}
}

/*
 * Builds the Retrofit client for the book-pages service: an OkHttp client with 20-second connect
 * and read timeouts and a pass-through interceptor, a Gson converter, and the server base URL from
 * GlobalsTeacher. Each new instance builds its own client and service proxy, which
 * getServiceHeavenBookPages then returns.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorHeavenBookPages {

    private TaskServiceHeavenBookPages apiServiceHeavenBookPages;
    //Url Is related to Class GlobalsTeacher
 private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();

    public ServiceGeneratorHeavenBookPages() {

        //Setup OkHttpClient for use it on retrofit OkHttpClient for use it on retrofit
        OkHttpClient okhttpclient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request orginal = chain.request();
                        // The rebuilt request keeps the original method and body, and newBuilder
                        // keeps the URL and headers, so calls go out unchanged.
                        Request.Builder requestbilder = orginal.newBuilder()
                                .method(orginal.method(), orginal.body());

                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();
        //Retrofit Setup Retrofit Setup
        final Retrofit restadpter = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient)
                .build();
        // Retrofit turns each annotated method of the interface into an HTTP call that uses the
        // client and converter above.
        apiServiceHeavenBookPages = restadpter.create(TaskServiceHeavenBookPages.class);

    }

    public TaskServiceHeavenBookPages getServiceHeavenBookPages() {
        return apiServiceHeavenBookPages;
    }


}

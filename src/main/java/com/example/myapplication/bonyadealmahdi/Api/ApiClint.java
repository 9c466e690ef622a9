/*
 * Builds a Retrofit instance whose base URL is read from GlobalsTeacher's session value, with Gson
 * decoding the bodies. Each call to getClient makes a new OkHttp client and a new Retrofit, stores
 * the result in the static retrofit field and returns it.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClint {
    OkHttpClient okhttpclient = new OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request orginal = chain.request();
                    Request.Builder requestbilder = orginal.newBuilder()
                            .method(orginal.method(), orginal.body());
                    Request request = requestbilder.build();
                    return chain.proceed(request);
                }
            }).build();
    private static Retrofit retrofit = null;
    /**
     * Interface proxies should be created from the returned object. Because the URL is read on
     * every call, a changed session URL takes effect on the next call. This client sets no
     * timeouts, so OkHttp's defaults apply.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request orginal = chain.request();
                        Request.Builder requestbilder = orginal.newBuilder()
                                .method(orginal.method(), orginal.body());
                        Request request = requestbilder.build();
                        return chain.proceed(request);
                    }
                }).build();
        // Retrofit rejects a base URL whose path doesn't end in a slash.
        String url = new GlobalsTeacher().getSessioneUrlServer().toString();
         return retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build();
    }
}

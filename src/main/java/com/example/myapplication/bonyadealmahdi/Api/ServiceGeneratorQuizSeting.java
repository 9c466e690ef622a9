/*
 * Builds one Retrofit proxy of TaskServiceQuizSeting in the constructor, on an OkHttp client with
 * 20-second timeouts and the address kept by GlobalsTeacher, and hands it out through its getter.
 * The address must be set in GlobalsTeacher before the instance is made, as AppHost.start does in
 * the tests before a screen opens.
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
 * Holds one proxy for the quiz list endpoints. The server address is read once, when the
 * instance is created, so a changed address needs a new instance.
 */
public class ServiceGeneratorQuizSeting {
    /**
     * Field initialisers run before the constructor body, so this address is already set when the
     * Retrofit builder reads it.
     */
    private final String url = new GlobalsTeacher().getSessioneUrlServer().toString();
    private TaskServiceQuizSeting apiServiceQuizSeting;
    public ServiceGeneratorQuizSeting()
    {
        // A connect or a read taking over 20 seconds fails the call with an IOException.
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

        // Retrofit's baseUrl throws on an address it cannot parse or whose path does not end in
        // "/". Gson turns the JSON replies into the proxy's return types.
        Retrofit restadpter = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpclient).build();
        apiServiceQuizSeting = restadpter.create(TaskServiceQuizSeting.class);
    }

    /**
     * Gives the same proxy on every call, tied to the address read at construction.
     */
    public TaskServiceQuizSeting getServiceQuizSeting()
    {
        return apiServiceQuizSeting;
    }
}

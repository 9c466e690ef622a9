/*
 * Builds the Retrofit client for the centers API: an OkHttp client with 20-second connect and read
 * timeouts and a pass-through interceptor, a base URL from GlobalsTeacher, and Gson to convert
 * JSON replies. Each instance builds its own client and service, which getService returns.
 */
package com.example.myapplication.bonyadealmahdi.CentersList;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorCulturalCenters {
     private TaskServiceCulturalCenters apiServiceCulturalCenters ;
     /**
      * Field initializers run before the constructor body, so url is ready for baseUrl; Retrofit
      * rejects a base URL that does not end in a slash.
      */
     private final String url= new GlobalsTeacher().getSessioneUrlServer().toString();

public  ServiceGeneratorCulturalCenters (){

    OkHttpClient okhttpclient = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Rebuilds each request with its own method and body and no other change
                    // before passing it on.
                    Request orginal =chain.request();
                    Request.Builder requestbilder = orginal.newBuilder()
                            .method(orginal.method(), orginal.body()) ;
                    Request request = requestbilder.build();
                  return chain.proceed(request);
                }

            })

            .build();
    Retrofit restadpter = new Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpclient)
            .build() ;
    apiServiceCulturalCenters =restadpter.create(TaskServiceCulturalCenters.class);
}
    public TaskServiceCulturalCenters getService(){
    return apiServiceCulturalCenters;
}

}

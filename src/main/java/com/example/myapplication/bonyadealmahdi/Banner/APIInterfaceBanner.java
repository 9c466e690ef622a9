/*
 * Retrofit endpoints returning a banner list, from a fixed path or a caller-supplied relative
 * path.
 */
package com.example.myapplication.bonyadealmahdi.Banner;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface APIInterfaceBanner {
    @GET("Banner/getallBanner")
    Call<List<BannerFild>> getData();

    @GET("{url}")
    Call<List<BannerFild>> getDataUsePath(@Path("url") String url);
}

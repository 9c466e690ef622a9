/*
 * A single multipart POST that sends a file part plus a text part named description. The leading
 * slash makes Retrofit resolve the path from the host root, ignoring any path in the base URL.
 */
package com.example.myapplication.bonyadealmahdi.Api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadServiceAsp {
    @Multipart
    @POST("/api/Upload/Upload ")
    Call<ResponseBody > Upload(@Part MultipartBody.Part file, @Part("description") RequestBody description );
}

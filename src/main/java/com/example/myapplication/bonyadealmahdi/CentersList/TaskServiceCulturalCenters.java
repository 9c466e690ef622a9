/*
 * Declares one GET endpoint, relative to the base URL, whose JSON list of centers Gson converts.
 */
package com.example.myapplication.bonyadealmahdi.CentersList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public  interface TaskServiceCulturalCenters {

    @GET("CulturalCenters/getallCulturalCenters")
    Call<List<CulturalCentersFilds>> getallCentersList();

}

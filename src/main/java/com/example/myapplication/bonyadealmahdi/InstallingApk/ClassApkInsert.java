/*
 * Reports this device's manufacturer, model and serial, plus an application code key, to the
 * server as an installation record sent through the InstallingApk Retrofit service. Device fields
 * are read from Build when the object is created. InsertInstallingApk builds a new service
 * generator on each call, enqueues the POST and stores the outcome in NubberReport once the
 * callback runs.
 */
package com.example.myapplication.bonyadealmahdi.InstallingApk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ClassApkInsert<SERIAL> {
    String manufacturer=Build.MANUFACTURER;
    String model=Build.MODEL;
    String SERIAL=Build.SERIAL;
    Context parent_view;
    public int NubberReport;
    ServiceGeneratorInstallingApk serviceGeneratorInstallingApk;
    ArrayList<InstallingApkFilds> installingApkFildsarraylist;

    private final Context mContext;

    public ClassApkInsert(Context context) {
        mContext=context;
    }

    public void InsertInstallingApk(String GetApplicationCodeKey) {
        // When the platform reports the serial as "unknown", the field itself is set to "110", so
        // later calls on this instance also send "110".
        if("unknown".equals(SERIAL)){
            Random r = new Random();
            int randomNumber= r.nextInt();
            Log.d("Person:33", ""+randomNumber);
            SERIAL="110";
        }
        final String IA_Manufacturer=manufacturer;
        final String IA_Model=model;
        final String IA_Serial=SERIAL;
        final String IA_ApplicationCodeKey=GetApplicationCodeKey;
        Log.d("Person:4", IA_Manufacturer+"-"+IA_Model+"-"+IA_Serial+"-"+IA_ApplicationCodeKey);
        serviceGeneratorInstallingApk=new ServiceGeneratorInstallingApk();
        Log.d("Person:5", IA_Manufacturer);
         // The record is always sent with Visit set to 1.
         Call<InstallingApkFilds> call=serviceGeneratorInstallingApk.getServiceinstallingapk().InsertInstallingApk(new InstallingApkFilds(IA_Manufacturer,IA_Model,IA_Serial,1,IA_ApplicationCodeKey));
        Log.d("Person:21", call.toString());
        call.enqueue(new Callback<InstallingApkFilds>() {
            @Override
            public void onResponse(@NonNull Call<InstallingApkFilds> call, @NonNull Response<InstallingApkFilds> response) {
                InstallingApkFilds installingApkFilds=response.body();
                Log.d("Person:8",String.valueOf(response.body()));
                Log.d("Person:9",response.message());
                // Retrofit calls onResponse for any HTTP reply, including error statuses with a
                // null body, so this is 1 whenever the server answered at all. It is set on the
                // callback after InsertInstallingApk has returned, so reading it right after the
                // call still shows the earlier value, which is 0 by default.
                NubberReport=1;
                Log.d("Person:16", NubberReport+"");
            }

            @Override
            public void onFailure(@NonNull Call<InstallingApkFilds> call, @NonNull Throwable t) {
                Log.d("Person:10", t.toString());
                NubberReport=0;
            }
        });
    }



}

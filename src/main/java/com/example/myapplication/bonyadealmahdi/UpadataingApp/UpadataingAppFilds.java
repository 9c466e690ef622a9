/*
 * Holds one update entry that Gson fills from the JSON keys named in each SerializedName: a
 * version code, a description and a download URL, all exposed through read-only getters.
 */
package com.example.myapplication.bonyadealmahdi.UpadataingApp;

import com.google.gson.annotations.SerializedName;

/** Gson model of the update check's reply. */
public class UpadataingAppFilds {
    @SerializedName("VersionCode")
    private int VersionCode;
    @SerializedName("Description")
    private String Description;
    @SerializedName("UrlUpdataApp")
    private String UrlUpdataApp;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getDescription() {
        return Description;
    }

    public String getUrlUpdataApp() {
        return UrlUpdataApp;
    }
}

/*
 * Gson model for one banner from the banner API. Each @SerializedName gives the exact JSON key, so
 * renaming a Java field keeps parsing intact but changing an annotation does not. BannerAdapter
 * reads the title, description, URL, photo and BannerDescActiv, and BannerDescActiv decides
 * whether a row opens its detail screen.
 */
package com.example.myapplication.bonyadealmahdi.Banner;

import com.google.gson.annotations.SerializedName;

public class BannerFild {

    @SerializedName("BannerId")
    private int BannerId;
    @SerializedName("BannerTitel")
    private String BannerTitel;
    @SerializedName("BannerPhoto")
    private String BannerPhoto;
    @SerializedName("BannerDesc")
    private String BannerDesc;
    @SerializedName("BannerUrl")
    private String BannerUrl;
    /**
     * BannerActive is parsed and exposed through its getter and setter, while the tap behaviour in
     * BannerAdapter depends on BannerDescActiv alone.
     */
    @SerializedName("BannerActive")
    private boolean BannerActive;
    /**
     * A missing BannerDescActiv key leaves false, so such banners are not clickable.
     */
    @SerializedName("BannerDescActiv")
    private boolean BannerDescActiv;

    /**
     * Sets every field; Gson can also fill instances without this constructor, writing the
     * annotated fields directly.
     */
    public BannerFild(int bannerId, String bannerTitel, String bannerPhoto, String bannerDesc, String bannerUrl, boolean bannerActive, boolean bannerDescActiv) {
        BannerId = bannerId;
        BannerTitel = bannerTitel;
        BannerPhoto = bannerPhoto;
        BannerDesc = bannerDesc;
        BannerUrl = bannerUrl;
        BannerActive = bannerActive;
        BannerDescActiv = bannerDescActiv;
    }

    public int getBannerId() {
        return BannerId;
    }

    public void setBannerId(int bannerId) {
        BannerId = bannerId;
    }

    public String getBannerTitel() {
        return BannerTitel;
    }

    public void setBannerTitel(String bannerTitel) {
        BannerTitel = bannerTitel;
    }

    public String getBannerPhoto() {
        return BannerPhoto;
    }

    public void setBannerPhoto(String bannerPhoto) {
        BannerPhoto = bannerPhoto;
    }

    public String getBannerDesc() {
        return BannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        BannerDesc = bannerDesc;
    }

    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public boolean isBannerActive() {
        return BannerActive;
    }

    public void setBannerActive(boolean bannerActive) {
        BannerActive = bannerActive;
    }

    public boolean isBannerDescActiv() {
        return BannerDescActiv;
    }

    public void setBannerDescActiv(boolean bannerDescActiv) {
        BannerDescActiv = bannerDescActiv;
    }
}

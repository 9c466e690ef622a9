/*
 * Holds one board record as received from the server. Gson fills it by mapping each JSON key named
 * in @SerializedName onto the matching field. The ten-argument constructor sets every field at
 * once, and the getters and setters read and replace single values. The adapter reads the heading,
 * full name, charity responsibility, job, records text and photo URL, and passes some of them on
 * to the detail screen.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-argument constructor, Gson creates instances without running the constructor below,
 * so a key missing from the JSON leaves its String field null and the id at 0.
 */
public class HeyatOmanaFilds {

    /**
     * Each serialized name is spelled exactly like its field, so renaming a Java field alone does
     * not change the JSON key it is read from.
     */
    @SerializedName("BoardOfTrusteesId")
    private int BoardOfTrusteesId;

    @SerializedName("BTFullName")
    private String BTFullName;

    @SerializedName("BTJob")
    private String BTJob;
    @SerializedName("BTResponsibilityCharity")
    private String BTResponsibilityCharity;
    @SerializedName("BTRecordsResponsibilities")
    private String BTRecordsResponsibilities;
    @SerializedName("BTUrlPhoto")
    private String BTUrlPhoto;
    @SerializedName("UrlSite")
    private String UrlSite;
    @SerializedName("SocialNetworks")
    private String SocialNetworks;
    @SerializedName("BTHeading")
    private String BTHeading;
    @SerializedName("BTBiography")
    private String BTBiography;



    /**
     * Parameters follow the field order; swapping two String arguments still compiles but stores
     * the values in the wrong fields.
     */
    public HeyatOmanaFilds(
                        int BoardOfTrusteesId,
                           String BTFullName,
                           String BTJob,
                           String BTResponsibilityCharity,
                           String BTRecordsResponsibilities,
                           String BTUrlPhoto,
                           String UrlSite,
                           String SocialNetworks,
                           String BTHeading,
                           String BTBiography
                           ) {

          this.BoardOfTrusteesId = BoardOfTrusteesId;
          this.BTFullName = BTFullName;
          this.BTJob = BTJob;
          this.BTResponsibilityCharity = BTResponsibilityCharity;
          this.BTRecordsResponsibilities = BTRecordsResponsibilities;
          this.BTUrlPhoto = BTUrlPhoto;
          this.UrlSite = UrlSite;
          this.SocialNetworks = SocialNetworks;
          this.BTHeading = BTHeading;
          this.BTBiography = BTBiography;
    }

    public int getBoardOfTrusteesId() {
        return BoardOfTrusteesId;
    }

    public void setBoardOfTrusteesId(int boardOfTrusteesId) {
        BoardOfTrusteesId = boardOfTrusteesId;
    }

    public String getBTFullName() {
        return BTFullName;
    }

    public void setBTFullName(String BTFullName) {
        this.BTFullName = BTFullName;
    }

    public String getBTJob() {
        return BTJob;
    }

    public void setBTJob(String BTJob) {
        this.BTJob = BTJob;
    }

    public String getBTResponsibilityCharity() {
        return BTResponsibilityCharity;
    }

    public void setBTResponsibilityCharity(String BTResponsibilityCharity) {
        this.BTResponsibilityCharity = BTResponsibilityCharity;
    }

    /**
     * Returns HTML text that the detail screen turns into plain text.
     */
    public String getBTRecordsResponsibilities() {
        return BTRecordsResponsibilities;
    }

    public void setBTRecordsResponsibilities(String BTRecordsResponsibilities) {
        this.BTRecordsResponsibilities = BTRecordsResponsibilities;
    }

    public String getBTUrlPhoto() {
        return BTUrlPhoto;
    }

    public void setBTUrlPhoto(String BTUrlPhoto) {
        this.BTUrlPhoto = BTUrlPhoto;
    }

    public String getUrlSite() {
        return UrlSite;
    }

    public void setUrlSite(String urlSite) {
        UrlSite = urlSite;
    }

    public String getSocialNetworks() {
        return SocialNetworks;
    }

    public void setSocialNetworks(String socialNetworks) {
        SocialNetworks = socialNetworks;
    }

    public String getBTHeading() {
        return BTHeading;
    }

    public void setBTHeading(String BTHeading) {
        this.BTHeading = BTHeading;
    }

    public String getBTBiography() {
        return BTBiography;
    }

    public void setBTBiography(String BTBiography) {
        this.BTBiography = BTBiography;
    }
}

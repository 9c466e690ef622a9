/*
 * Gson model for one cultural center; each @SerializedName names the JSON key the field is read
 * from. CustomAdapterCulturalCenters shows most fields as text and passes the ID and Score through
 * farsiNamber.convert. It matches search text against the name, BonyadCentersId, Gender and
 * AreaTitel. BonyadCentersId is a String, so searches on it use substring matching rather than
 * numeric comparison.
 */
package com.example.myapplication.bonyadealmahdi.CentersList;

import com.google.gson.annotations.SerializedName;

public class CulturalCentersFilds {

    /**
     * CulturalCentersId is separate from BonyadCentersId: only the one-argument constructor sets
     * it, and the adapter does not show it.
     */
    @SerializedName("CulturalCentersId")
    private int CulturalCentersId;
    @SerializedName("BonyadCentersId")
    private String BonyadCentersId;
    @SerializedName("CentersName")
    private String CentersName;
    @SerializedName("MosquesName")
    private String MosquesName;
    @SerializedName("Address")
    private String Address;
    @SerializedName("CulturalCentersGroupTitel")
    private String CulturalCentersGroupTitel;
    @SerializedName("Gender")
    private String Gender;
    /**
     * AreaTitel and Gender are display text that the adapter's filter also searches by substring,
     * under search modes 4 and 3.
     */
    @SerializedName("AreaTitel")
    private String AreaTitel;
    @SerializedName("RankTypeTitel")
    private String RankTypeTitel;
    /**
     * Score is an int, so the adapter converts it with String.valueOf before formatting; a missing
     * JSON key leaves 0.
     */
    @SerializedName("Score")
    private int Score;

    /**
     * Builds a center with only its ID; every text field stays null and Score stays 0.
     */
    public CulturalCentersFilds(int culturalCentersId) {
        CulturalCentersId = culturalCentersId;
    }

    /**
     * Fills every field except CulturalCentersId, which keeps its default 0.
     */
    public CulturalCentersFilds(String bonyadCentersId, String centersName, String mosquesName, String address, String culturalCentersGroupTitel, String gender, String areaTitel, String rankTypeTitel, int score) {
        BonyadCentersId = bonyadCentersId;
        CentersName = centersName;
        MosquesName = mosquesName;
        Address = address;
        CulturalCentersGroupTitel = culturalCentersGroupTitel;
        Gender = gender;
        AreaTitel = areaTitel;
        RankTypeTitel = rankTypeTitel;
        Score = score;
    }

    public int getCulturalCentersId() {
        return CulturalCentersId;
    }

    public void setCulturalCentersId(int culturalCentersId) {
        CulturalCentersId = culturalCentersId;
    }

    public String getBonyadCentersId() {
        return BonyadCentersId;
    }

    public void setBonyadCentersId(String bonyadCentersId) {
        BonyadCentersId = bonyadCentersId;
    }

    public String getCentersName() {
        return CentersName;
    }

    public void setCentersName(String centersName) {
        CentersName = centersName;
    }

    public String getMosquesName() {
        return MosquesName;
    }

    public void setMosquesName(String mosquesName) {
        MosquesName = mosquesName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCulturalCentersGroupTitel() {
        return CulturalCentersGroupTitel;
    }

    public void setCulturalCentersGroupTitel(String culturalCentersGroupTitel) {
        CulturalCentersGroupTitel = culturalCentersGroupTitel;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAreaTitel() {
        return AreaTitel;
    }

    public void setAreaTitel(String areaTitel) {
        AreaTitel = areaTitel;
    }

    public String getRankTypeTitel() {
        return RankTypeTitel;
    }

    public void setRankTypeTitel(String rankTypeTitel) {
        RankTypeTitel = rankTypeTitel;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}

/*
 * Gson-mapped body for the installation report. The SerializedName keys fix the JSON property
 * names the server sees, so renaming a Java field leaves the payload unchanged, while editing a
 * key string changes it.
 */
package com.example.myapplication.bonyadealmahdi.InstallingApk;

import com.google.gson.annotations.SerializedName;

public class InstallingApkFilds{
    @SerializedName("Manufacturer")
    private String Manufacturer;
    @SerializedName("Model")
    private String Model;
    @SerializedName("Serial")
    private String Serial;
    /**
     * The only non-string field, so it is sent as a JSON number.
     */
    @SerializedName("Visit")
    private int Visit;
    @SerializedName("RegistrationCode")
    private String RegistrationCode;


    /**
     * Sets every field at once; ClassApkInsert passes 1 for Visit and its application code key as
     * RegistrationCode.
     */
    public InstallingApkFilds(String r_Manufacturer,String r_Model,String r_Serial,int r_Visit,String r_RegistrationCode) {
        Manufacturer=r_Manufacturer;
        Model=r_Model;
        Serial=r_Serial;
        Visit=r_Visit;
        RegistrationCode=r_RegistrationCode;
    }
    public String getManufacturer() {
        return Manufacturer;
    }
    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }
    public String getModel() {
        return Model;
    }
    public void setModel(String model) {
        Model = model;
    }
    public String getSerial() {
        return Serial;
    }
    public void setSerial(String serial) {
        Serial = serial;
    }
    public int getVisit() {
        return Visit;
    }
    public void setVisit(int visit) {
        Visit = visit;
    }
    public String getRegistrationCode() {
        return RegistrationCode;
    }
    public void setRegistrationCode(String registrationCode) {
        RegistrationCode = registrationCode;
    }
}

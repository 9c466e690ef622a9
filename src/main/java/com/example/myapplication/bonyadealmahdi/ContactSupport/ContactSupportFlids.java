/*
 * Holds one contact-support record that Gson maps to and from JSON, each field bound by
 * @SerializedName to the key of the same spelling. The TaskServiceContactSupport calls send it as
 * a POST body and read it back from both endpoints.
 */
package com.example.myapplication.bonyadealmahdi.ContactSupport;

import com.google.gson.annotations.SerializedName;

public class ContactSupportFlids {
    /**
     * The constructor does not set ContactSupportId, so a newly built instance sends 0 for it.
     * Only deserialization or setContactSupportId gives it another value.
     */
    @SerializedName("ContactSupportId")
    private int ContactSupportId;
    @SerializedName("CsSubject")
          private String CsSubject;
    @SerializedName("CsTitel")
          private String CsTitel;
    @SerializedName("CsMessage")
          private String CsMessage;
    @SerializedName("CsRegistrationCode")
          private String CsRegistrationCode;

    /**
     * Leaves ContactSupportId at 0 and stores the four strings as given. By default Gson leaves a
     * null string out of its output.
     */
    public ContactSupportFlids(String csSubject, String csTitel, String csMessage, String csRegistrationCode) {
        CsSubject = csSubject;
        CsTitel = csTitel;
        CsMessage = csMessage;
        CsRegistrationCode = csRegistrationCode;
    }

    public int getContactSupportId() {
        return ContactSupportId;
    }

    public void setContactSupportId(int contactSupportId) {
        ContactSupportId = contactSupportId;
    }

    public String getCsSubject() {
        return CsSubject;
    }

    public void setCsSubject(String csSubject) {
        CsSubject = csSubject;
    }

    public String getCsTitel() {
        return CsTitel;
    }

    public void setCsTitel(String csTitel) {
        CsTitel = csTitel;
    }

    public String getCsMessage() {
        return CsMessage;
    }

    public void setCsMessage(String csMessage) {
        CsMessage = csMessage;
    }

    public String getCsRegistrationCode() {
        return CsRegistrationCode;
    }

    public void setCsRegistrationCode(String csRegistrationCode) {
        CsRegistrationCode = csRegistrationCode;
    }
}

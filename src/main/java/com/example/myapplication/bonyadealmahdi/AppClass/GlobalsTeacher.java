/*
 * Application subclass that holds session values. The server URL is static, so it is shared across
 * the whole process and starts from a fixed default. The teacher name and email are per instance.
 * All are plain getter and setter pairs.
 */
package com.example.myapplication.bonyadealmahdi.AppClass;

import android.app.Application;
import android.se.omapi.Session;

public class GlobalsTeacher extends Application {


    Session testsessen;

    private static String sessioneUrlServer = "http://android.example";
    private String sessionNameTeacher;


    private String sessionemail;


    public String getSessioneUrlServer() {
        return sessioneUrlServer;
    }

    /**
     * Writing through this still updates the static field, so every GlobalsTeacher reference sees
     * the new URL.
     */
    public void setSessioneUrlServer(String sessioneUrlServer) {
        this.sessioneUrlServer = sessioneUrlServer;
    }

    public String getsessionNameTeacher() {
        return sessionNameTeacher;
    }

    public void setsessionNameTeacher(String apikey) {
        this.sessionNameTeacher = apikey;
    }

    public String getsessionemail() {
        return sessionemail;
    }

    public void setsessionemail(String email) {
        this.sessionemail = email;
    }


}

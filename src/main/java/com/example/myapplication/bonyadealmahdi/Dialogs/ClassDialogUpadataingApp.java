package com.example.myapplication.bonyadealmahdi.Dialogs;

import android.content.Context;

/** The image dialog of the update check; the link button shows only when asked. */
public class ClassDialogUpadataingApp extends ClassDialogImageCenter {

    public ClassDialogUpadataingApp(Context context) {
        super(context);
    }

    public void showDialogImageCenter(String title, String message, int rawImage, String url, boolean showLink) {
        showDialog(title, message, rawImage, url, showLink);
    }
}

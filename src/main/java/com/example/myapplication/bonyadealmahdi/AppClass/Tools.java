package com.example.myapplication.bonyadealmahdi.AppClass;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Window helpers of the player screen.
 */
public class Tools {

    /** Paints the status bar with the given colour resource. */
    public static void setSystemBarColor(Activity act, int colorRes) {
        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(act, colorRes));
    }
}

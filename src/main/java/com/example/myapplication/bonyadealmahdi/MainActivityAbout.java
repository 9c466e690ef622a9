/*
 * Shows the About screen, whose ViewFlipper starts cycling through its child views automatically
 * as soon as the activity is created.
 */
package com.example.myapplication.bonyadealmahdi;

import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityAbout extends AppCompatActivity {
    private ViewFlipper viewFlipperabout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_about);
        ViewFlipperAbout();
    }
    //---------------------------------------------نمایش ViewFlipper--------------------------------------------

    private void ViewFlipperAbout() {
        ViewFlipper viewFlipperabout = findViewById(R.id.ViewFlipperDesktopAbout);
        // The interval is in milliseconds, so 5000 moves to the next child every five seconds,
        // wrapping around after the last child.
        viewFlipperabout.setFlipInterval(5000);
        viewFlipperabout.startFlipping();
    }
}

/*
 * Opens a screen that only inflates activity_main_content; it reads no extras and attaches no
 * listeners.
 */
package com.example.myapplication.bonyadealmahdi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen of content text. */
public class MainActivityContent extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_content);
    }
}

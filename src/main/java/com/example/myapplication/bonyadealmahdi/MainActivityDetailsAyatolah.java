/*
 * Detail screen filled from the launching intent: a backdrop drawable from "imageR" and three
 * texts from "key_name", "key_tozihat_txt" and "key_sarbarg". The collapsing toolbar gets a blank
 * title, and the up arrow closes the screen.
 */
package com.example.myapplication.bonyadealmahdi;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MainActivityDetailsAyatolah extends AppCompatActivity {
    ImageView imgView;
    String toolbarTitle;
    String description;
    String keyName;
    String subtitle;
    String detailText4;
    String detailText5;
    String detailText6;
    String detailText7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_details_ayatolah);
        Toolbar toolbar = findViewById(R.id.toolbarayatolah);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Default backdrop, used when the intent has no extras or no "imageR".
        int imagePath = R.drawable.ic_launcher_background;
        Bundle extras = getIntent().getExtras();
        if (extras != null ) {
            // Extras without an "imageR" keep the launcher-background default.
            imagePath = extras.getInt("imageR", imagePath);
        }
        imgView = findViewById(R.id.backdrop);
        imgView.setImageResource(imagePath);
        if (extras != null ) {
            if(extras.containsKey("key_name")){
                extras.getString("key_name");
            }
        }
        //collapsingtoolbar
        CollapsingToolbarLayout ct = findViewById(R.id.toolbar_layout);
        // From here on, getExtras() is dereferenced without a check, so the screen expects the
        // launcher to always pass extras.
        toolbarTitle = getIntent().getExtras().getString("toolbar_titel" );
        // The title is a blank string, so the collapsed bar shows no text.
        ct.setTitle("  ");

        TextView secondScrollView = findViewById(R.id.scrolltxt);
        // Each text view shows the string under its key, and a missing key yields null.
        keyName = getIntent().getExtras().getString("key_name");
        secondScrollView.setText(keyName);

        TextView tozihat_txtView = findViewById(R.id.tozihattxt);
        description = getIntent().getExtras().getString("key_tozihat_txt");
        tozihat_txtView.setText(description);

        TextView sarbarg = findViewById(R.id.sarbarg);
        subtitle = getIntent().getExtras().getString("key_sarbarg");
        sarbarg.setText(subtitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}

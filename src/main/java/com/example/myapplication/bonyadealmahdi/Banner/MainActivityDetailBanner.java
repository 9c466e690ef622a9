/*
 * Detail screen for one banner, opened from BannerAdapter. It reads the title, description and
 * image URL from the launching Intent's extras and shows them under a collapsing toolbar, loading
 * the image with Picasso. The toolbar's up arrow closes the screen and returns to the previous
 * one.
 */
package com.example.myapplication.bonyadealmahdi.Banner;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.myapplication.bonyadealmahdi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

public class MainActivityDetailBanner extends AppCompatActivity {
    ImageView imgView_larg;
    String key_Titel,key_Description;
    String zoonimagecourse_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_detail_banner);
        Log.d("Banner:5:"," url.toString()");
        final Toolbar toolbar = findViewById(R.id.toolbarDetails_banner);
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose android.R.id.home click onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Log.d("Banner:6:"," url.toString()");
        CollapsingToolbarLayout ct = findViewById(R.id.toolbar_Details_banner);

        // getExtras() is dereferenced directly, so the activity expects to be started with extras,
        // as BannerAdapter does.
        key_Titel=getIntent().getExtras().getString("toolbar_titel_banner");
        ct.setCollapsedTitleTextColor(Color.BLACK);
        ct.setExpandedTitleColor(Color.BLACK);
        // setting toolbartitel empty to se nameitemcours in content toolbar
        ct.setTitle(" ");

        TextView TextfullTitel;
        TextfullTitel = findViewById(R.id.ItemnameTitel_banner);
        // Replaces the value just read from toolbar_titel_banner; BannerAdapter puts the same
        // title text under both keys.
        key_Titel = getIntent().getExtras().getString("key_fullInameTitel_banner");
        TextfullTitel.setText(key_Titel.toString());

        TextView TextfullItemdescription;
        TextfullItemdescription = findViewById(R.id.Itemdescription_banner);
        key_Description = getIntent().getExtras().getString("key_fullIdescription_banner");
        TextfullItemdescription.setText(key_Description);


        imgView_larg = findViewById(R.id.backdropDetails_banner);
        zoonimagecourse_banner = getIntent().getExtras().getString("key_imageR_banner");

        // .error shows menutop4 when the image cannot be loaded.
        Picasso.get()
                .load(zoonimagecourse_banner.toString())
                .error(R.drawable.menutop4)
                .into(imgView_larg);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int MenuId = item.getItemId();
        // android.R.id.home is the up arrow; finish() pops this activity and true marks the event
        // consumed.
        if (MenuId == android.R.id.home) {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }

    }
}

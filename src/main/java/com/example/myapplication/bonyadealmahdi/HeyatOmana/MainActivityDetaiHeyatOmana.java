/*
 * Shows one board record passed in by the list adapter. It reads intent extras for the full title,
 * an HTML records text and an image URL, and fills a collapsing-toolbar layout with them. The up
 * arrow closes the screen. The screen expects the extras the adapter puts; getExtras() is null
 * when the intent carries none, and the reads here would then throw.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.myapplication.bonyadealmahdi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

public class MainActivityDetaiHeyatOmana extends AppCompatActivity {
    String key_Titel,key_Description,zoonimagecourse_HeyatOmana;
    ImageView imgView_item_Heyatomana,imgView_larg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_detai_heyat_omana);

        Log.d("Heyatomana:5:"," url.toString()");

        Toolbar mToolbar = findViewById(R.id.toolbarDetails_HeyatOmana);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.amber_600));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Log.d("HeyatOmana:6:"," url.toString()");

        CollapsingToolbarLayout ct = findViewById(R.id.toolbar_Details_banner);
        key_Titel = getIntent().getExtras().getString("toolbar_titel_HeyatOmana");

        ct.setCollapsedTitleTextColor(Color.WHITE);
        ct.setExpandedTitleColor(Color.WHITE);
        // The toolbar's own title stays a blank space; the record's name is shown in its own
        // TextView below.
        ct.setTitle(" ");
        ct.setScrimsShown(true);
        ct.setExpandedTitleTextColor(ColorStateList.valueOf(getResources().getColor(R.color.deep_orange_A200)));
        // This replaces the white collapsed color set a few lines above, since the last call wins.
        ct.setCollapsedTitleTextColor(getResources().getColor(R.color.default_title_indicator_footer_color));

        TextView TextfullTitel = findViewById(R.id.ItemnameTitel_HeyatOmana);
        // Holds the heading plus the full name, as the adapter joins them.
        key_Titel = getIntent().getExtras().getString("key_BTFullName_HeyatOmana");
        TextfullTitel.setText(key_Titel.toString());

        TextView TextfullItemdescription = findViewById(R.id.Itemdescription_HeyatOmana);
        key_Description = getIntent().getExtras().getString("key_BTRecordsResponsibilities_HeyatOmana");
        // The description is HTML: its tags and entities are read as such, and the text inside
        // them is kept.
        TextfullItemdescription.setText(Html.fromHtml(key_Description).toString());


        imgView_larg = findViewById(R.id.backdropDetails_HeyatOmana);
        zoonimagecourse_HeyatOmana = getIntent().getExtras().getString("key_imageR_HeyatOmana");
        // Both image views load the same URL, and each falls back to menutop4 when loading fails.
        Picasso.get().load(zoonimagecourse_HeyatOmana).error(R.drawable.menutop4).into(imgView_larg);

        imgView_item_Heyatomana = findViewById(R.id.Image_item_Heyatomana);
        zoonimagecourse_HeyatOmana = getIntent().getExtras().getString("key_imageR_HeyatOmana");
        Picasso.get().load(zoonimagecourse_HeyatOmana).error(R.drawable.menutop4).into(imgView_item_Heyatomana);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // The up arrow finishes this screen rather than navigating to a declared parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

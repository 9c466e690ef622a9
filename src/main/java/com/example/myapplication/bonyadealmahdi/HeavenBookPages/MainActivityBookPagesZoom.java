package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen, pinch-zoomable view of one page image. It is opened from the grid with the page
 * name and image URL as extras.
 */
public class MainActivityBookPagesZoom extends AppCompatActivity
    {
        ImageView ImageViewBookPagesZoom;
        //For PhotoView is to say which ImageView to view
        PhotoViewAttacher photoViewAttacher;

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main_book_pages_zoom);
            ImageViewBookPagesZoom=findViewById(R.id.ImageViewBookPagesZoom);
            // Sets a local image first, so the view is not blank before Picasso delivers the real
            // one.
            Drawable d= getResources().getDrawable(R.drawable.image_17);
            ImageViewBookPagesZoom.setImageDrawable(d);

            //Show BookName
            TextView TextHeavenBookTitel=findViewById(R.id.texthedernamebookpagezoom);
            // Expects the "key_BookPageName" extra set by the adapter. The header shows it after
            // the word for "page".
            String HBPHeavenBookTitel=getIntent().getExtras().getString("key_BookPageName");
            TextHeavenBookTitel.setText(" صفحه "+HBPHeavenBookTitel.toString());
            Log.d("Heyatomana:890:",HBPHeavenBookTitel);

            //استفاده از یک باندل برای دریافت آی دی عکس
            int imageR=R.drawable.ic_launcher_background;
            Bundle bundel=getIntent().getExtras();
            if (bundel!=null){
                imageR= bundel.getInt("key_imageR_BookPageName");
            }
            Log.d("Heyatomana:891:"," " +imageR );
            //Receive key_imageR_BookPageName
            String strImageViewBookPagesZoom=getIntent().getExtras().getString("key_imageR_BookPageName");
            //Start Load Image Photo
            // The zoom below is fitted to the picture shown when it is set up, so the page that
            // arrives later fits it again.
            Picasso.get().load(strImageViewBookPagesZoom).placeholder(R.drawable.book6).error(R.drawable.image_17).into(ImageViewBookPagesZoom, new Callback() {
                @Override
                public void onSuccess() {
                    // A page Picasso holds in memory is set at once, before the attacher exists;
                    // the attacher then fits it when it is made.
                    if (photoViewAttacher != null) {
                        photoViewAttacher.update();
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
            Log.d("Heyatomana:892:"," " +strImageViewBookPagesZoom);

            // PhotoViewAttacher adds pinch and double-tap zoom to this ImageView. update()
            // recomputes its scaling for the drawable currently set; the callback above calls it
            // again for the page.
            photoViewAttacher=new PhotoViewAttacher(ImageViewBookPagesZoom);
            //here two lines update imagview after draw
            photoViewAttacher.update();

            //BackPage============Back Page ============Back Page ============Back Page ============Back Page ============
            ImageButton  btn_back_page_book_zoom=findViewById(R.id.back_book_page_zoom);
            btn_back_page_book_zoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes only this screen and returns to the page grid.
                    finish();
                }
            });
        }


}

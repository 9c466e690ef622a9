/*
 * Displays a book's pages in a RecyclerView. Each cell shows the page name and a photo that
 * Picasso loads from a URL built from the page's book id and photo name. Tapping the photo opens
 * MainActivityBookPagesZoom with that name and URL. The adapter reads straight from the list it
 * was given, so the owner fills that list and calls notifyDataSetChanged to refresh the grid.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterHeavenBookPages extends RecyclerView.Adapter<CustomAdapterHeavenBookPages.MyViewholder> {


    /**
     * The list handed in by the owner; the constructor also points filterdataHeavenBookPages at
     * this same object.
     */
    private ArrayList<HeavenBookPagesFilds> HeavenBookPagesFildslist;
    /**
     * The list that every bind and getItemCount read from.
     */
    ArrayList<HeavenBookPagesFilds> filterdataHeavenBookPages;
    ArrayList<HeavenBookPagesFilds>datacourse;
    Bundle list;
    String url_audio;
    // Interface implemented by MainActivityHeavenBookPages
    public static interface customadpterinterfaceHeavenBookPages{
        void onCoustomListitemClick(int position);
    }
    customadpterinterfaceHeavenBookPages customadpterinterfaceHeavenBookPages;
    public CustomAdapterHeavenBookPages(ArrayList<HeavenBookPagesFilds> HeavenBookPagesFildslist, customadpterinterfaceHeavenBookPages customadpterinterfaceHeavenBookPages) {
        this.HeavenBookPagesFildslist = HeavenBookPagesFildslist;
        this.customadpterinterfaceHeavenBookPages=customadpterinterfaceHeavenBookPages;

        filterdataHeavenBookPages=new ArrayList<>();
        // After this assignment both fields refer to the caller's list, not a copy, so pages the
        // owner adds or clears later appear once it calls notifyDataSetChanged.
        filterdataHeavenBookPages=HeavenBookPagesFildslist;
    }
    @NonNull
    @Override
    public CustomAdapterHeavenBookPages.MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewbookpages,viewGroup,false);
        return new CustomAdapterHeavenBookPages.MyViewholder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull CustomAdapterHeavenBookPages.MyViewholder holder,final int position) {
            //Start BookPageName
            holder.HBP_BookPageName.setText(filterdataHeavenBookPages.get(position).getBookPageName());

            //Show Image from Server URL
            //Use Picasso
        String pathurlphoto="http://bookpages.example/UploadPhotoBookPages/"+filterdataHeavenBookPages.get(position).getHeavenBookId();
        // For book id 7 and photo name p12 the path ends in /UploadPhotoBookPages/7/p12.jpg, with
        // the .jpg extension appended here.
        final String url_image_HeavenBookPages=pathurlphoto+"/"+filterdataHeavenBookPages.get(position).getBookPagePhoto()+".jpg";
        Log.d("Bookpage:3:",url_image_HeavenBookPages.toString());
        // Picasso decodes the image scaled to 250 by 300 pixels and shows image_17 if the download
        // or decode fails.
        Picasso.get().load(url_image_HeavenBookPages).resize(250,300).error(R.drawable.image_17).into(holder.HBP_image_bookpage);
        holder.HBP_image_bookpage.setTag(position);
        holder.HBP_image_bookpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The zoom screen reads the page name and image URL by these exact extra keys, so
                // renaming a key here means renaming it there too.
                Intent intentnews= new Intent(holder.itemView.getContext(), MainActivityBookPagesZoom.class);
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentnews.putExtra("key_BookPageName",holder.HBP_BookPageName.getText());
                intentnews.putExtra("key_imageR_BookPageName",url_image_HeavenBookPages);
                Log.d("Heyatomana:888:",url_image_HeavenBookPages.toString());
                holder.itemView.getContext().startActivity(intentnews);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the grid is empty until the owner's list is filled.
        return filterdataHeavenBookPages.size();
    }


    public class MyViewholder extends RecyclerView.ViewHolder  {
        private TextView HBP_BookPageName,HBP_HeavenBookId,HBP_HeavenBookPageId,HBP_HeavenBookTitel,HBP_Description,HBP_BookPageTxt,HBP_BookPagePhoto;

        ImageView HBP_image_bookpage;
        private CardView HBP_cardView_bookpage;


        /**
         * Looks up the caption, image and card inside item_recyclerviewbookpages once per holder,
         * so binding only sets their contents.
         */
        public MyViewholder (@NonNull View itemView ) {
            super(itemView);
            HBP_BookPageName=itemView.findViewById(R.id.item_name_book_pages);
            HBP_image_bookpage=itemView.findViewById(R.id.item_image_book_pages);
            HBP_cardView_bookpage=itemView.findViewById(R.id.item_cardView_book_pages);
        }
    }
    }

/*
 * Shows a list of board records in a RecyclerView and opens a detail screen for the tapped row.
 * The adapter keeps the caller's source list and a second reference, filterdataheyatomana, which
 * every bind and count reads. The constructor and an empty setFilter point that reference at the
 * source list itself, so rows the caller adds and announces with notifyDataSetChanged appear at
 * once. A non-empty setFilter gives it a new list of full-name matches instead. A row tap packs
 * the bound texts and the item's fields into intent extras for MainActivityDetaiHeyatOmana.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterHeyatOmana extends RecyclerView.Adapter<CustomAdapterHeyatOmana.MyViewholder> {

    /**
     * Source list owned by the caller; the adapter reads it and never adds to it.
     */
    private ArrayList<HeyatOmanaFilds> HeyatOmanaFildslist;
    customadpterinterfaceheyatomana customadpterinterfaceheyatomana;
    /**
     * What the rows show: either the same object as the source list or a list of matches built by
     * setFilter.
     */
    ArrayList<HeyatOmanaFilds> filterdataheyatomana;
    ArrayList<HeyatOmanaFilds> datacourse;

    String url_audio;
    Bundle list;
    public class MyViewholder extends RecyclerView.ViewHolder {

        private TextView IH_BTHeading;
        private TextView IH_BTFullName;
        private TextView IH_BTResponsibilityCharity;
        private TextView IH_BTJob;
        private TextView IH_BTRecordsResponsibilities;
        private TextView IH_BTUrlPhoto;
        private TextView IH_UrlImage;
        ImageView IH_Image_Heyatomana;
        private ImageButton IH_Image_Eye_Heyatomana;
        private TextView Item_Savagheb_Heyatomana;
        private CardView IH_CardView_Heyatomana;


        public MyViewholder(View itemView) {
            super(itemView);

            IH_BTHeading = itemView.findViewById(R.id.BTHeading_Heyatomana);
            IH_BTFullName = itemView.findViewById(R.id.BTFullName_Heyatomana);
            IH_BTResponsibilityCharity = itemView.findViewById(R.id.BTResChari_Heyatomana);
            IH_BTJob = itemView.findViewById(R.id.BTJob_Heyatomana);
            IH_Image_Heyatomana = itemView.findViewById(R.id.Image_Heyatomana);
            IH_Image_Eye_Heyatomana = itemView.findViewById(R.id.Image_Eye_Heyatomana);
            Item_Savagheb_Heyatomana = itemView.findViewById(R.id.Item_Savagheb_Heyatomana);
            IH_CardView_Heyatomana = itemView.findViewById(R.id.CardView_Heyatomana);
            Item_Savagheb_Heyatomana.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the adapter position stored by onBindViewHolder.
                    int pos = (int) view.getTag();
                    try {
                        customadpterinterfaceheyatomana.onCoustomListitemClick(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    public interface customadpterinterfaceheyatomana {
        void onCoustomListitemClick(int position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)

    public CustomAdapterHeyatOmana(ArrayList<HeyatOmanaFilds> HeyatOmanaFildslist, customadpterinterfaceheyatomana customadpterinterfaceheyatomana) {
        this.HeyatOmanaFildslist = HeyatOmanaFildslist;
        this.customadpterinterfaceheyatomana = customadpterinterfaceheyatomana;

        filterdataheyatomana = new ArrayList<>();
        // This replaces the empty list from the line above, so the adapter starts out showing the
        // caller's list object directly.
        filterdataheyatomana = HeyatOmanaFildslist;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_heyatomana, viewGroup, false);
        return new MyViewholder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {

        // Rows are read from the filtered reference, so a position counts within the current
        // matches, not within the full list.
        final HeyatOmanaFilds heyatOmanaFilds = filterdataheyatomana.get(position);



        holder.IH_BTHeading.setText(filterdataheyatomana.get(position).getBTHeading());
        holder.IH_BTFullName.setText(filterdataheyatomana.get(position).getBTFullName());
        holder.IH_BTResponsibilityCharity.setText(filterdataheyatomana.get(position).getBTResponsibilityCharity());
        holder.IH_BTJob.setText(filterdataheyatomana.get(position).getBTJob());

        final String url_image_heyatomana =filterdataheyatomana.get(position).getBTUrlPhoto();
        // An item without a BTUrlPhoto logs "null" and gets no photo from Picasso.
        Log.d("Heyatomana:pat:",String.valueOf(url_image_heyatomana));

        // Picasso cancels an earlier request aimed at the same ImageView, so a recycled holder
        // does not later receive the previous row's photo.
        Picasso.get().load(url_image_heyatomana).error(R.drawable.menutop6).into(holder.IH_Image_Heyatomana);


        // Stores the position on the view for listeners that read it back through getTag.
        holder.Item_Savagheb_Heyatomana.setTag(position);
        holder.Item_Savagheb_Heyatomana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Texts come from the holder's views as they are bound now, and the remaining
                // fields come from the item captured at bind time.
                Intent intentnews = new Intent(holder.itemView.getContext(), MainActivityDetaiHeyatOmana.class);
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                // Heading and full name are joined by one space: heading "Dr." and name "Abc Def"
                // give "Dr. Abc Def". The same string goes out as both the toolbar title and the
                // full-name extra.
                String nameheder=holder.IH_BTHeading.getText().toString() +" "+holder.IH_BTFullName.getText().toString();


                intentnews.putExtra("toolbar_titel_HeyatOmana",nameheder.toString());
                intentnews.putExtra("key_BTHeading_HeyatOmana", holder.IH_BTHeading.getText());
                intentnews.putExtra("key_BTFullName_HeyatOmana", nameheder.toString());

                intentnews.putExtra("key_BTResponsibilityCharity_HeyatOmana", holder.IH_BTResponsibilityCharity.getText());
                intentnews.putExtra("key_BTJob_HeyatOmana", holder.IH_BTJob.getText());
                // toString needs a non-null BTRecordsResponsibilities; the detail screen renders
                // this value as HTML.
                intentnews.putExtra("key_BTRecordsResponsibilities_HeyatOmana", heyatOmanaFilds.getBTRecordsResponsibilities().toString());
                intentnews.putExtra("key_BTUrlPhoto_HeyatOmana",heyatOmanaFilds.getBTUrlPhoto());
                // The detail screen loads its images from this key; key_BTUrlPhoto carries the
                // same URL.
                intentnews.putExtra("key_imageR_HeyatOmana",url_image_heyatomana);
                Log.d("Heyatomana:888:",String.valueOf(url_image_heyatomana));
                holder.itemView.getContext().startActivity(intentnews);

            }
        });


    }


    @Override
    public int getItemCount() {
        // Counts the current matches, so a filter that matches nothing shows no rows.
        return filterdataheyatomana.size();
    }




    /**
     * Case-insensitive substring search on BTFullName: "AB" becomes "ab" and keeps a name "Xab Y"
     * but not "Xyz". The argument must not be null, and when the text is not empty each item needs
     * a non-null BTFullName. An empty text restores the source list object itself.
     */
    public void setFilter(String namefilter) {
        namefilter = namefilter.toLowerCase();

        if (namefilter.isEmpty()) {
            filterdataheyatomana = new ArrayList<>();
            filterdataheyatomana = HeyatOmanaFildslist;

        } else {
            filterdataheyatomana = new ArrayList<>();
            for(int i=0 ; i<HeyatOmanaFildslist.size();i++)
            {
                if(HeyatOmanaFildslist.get(i).getBTFullName().toLowerCase().contains(namefilter)){
                    filterdataheyatomana.add(HeyatOmanaFildslist.get(i));
                }
            }
        }



        // Redraws every row, since the set of shown items can change completely.
        notifyDataSetChanged();
    }

}

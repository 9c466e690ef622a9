/*
 * Shows the book list as a grid of cards, each with a title and a cover image fetched by Picasso,
 * and opens a book's pages screen when its cover is tapped. The adapter keeps the full list handed
 * in by the activity and a second reference, filterdataheavenbooks, which every bind and the item
 * count read from. setFilter points that reference at a new list of matching books, or back at the
 * full list when the text is empty, then redraws the grid.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.HeavenBookPages.MainActivityHeavenBookPages;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterHeavenBooks extends RecyclerView.Adapter<CustomAdapterHeavenBooks.MyViewholder> {

    ArrayList<HeavenBooksFilds> datacourse;
    ArrayList<HeavenBooksFilds> filterdataheavenbooks;
    private ArrayList<HeavenBooksFilds> HeavenBooksFildslist;
    customadpterinterfaceheavenbooks customadpterinterfaceheavenbooks;
    Bundle list;
    String url_audio;

    /**
     * The shown list starts as the very list object passed in, so books the activity adds to it
     * later appear after notifyDataSetChanged with no call to setFilter.
     */
    public CustomAdapterHeavenBooks(ArrayList<HeavenBooksFilds> HeavenBooksFildslist, customadpterinterfaceheavenbooks customadpterinterfaceheavenbooks) {
        this.HeavenBooksFildslist = HeavenBooksFildslist;
        this.customadpterinterfaceheavenbooks = customadpterinterfaceheavenbooks;
        this.filterdataheavenbooks = new ArrayList<>();
        this.filterdataheavenbooks = HeavenBooksFildslist;
    }

    public interface customadpterinterfaceheavenbooks {
        void onCoustomListitemClick(int position);
    }

    public class MyViewholder extends RecyclerView.ViewHolder {

        TextView HB_HeavenBookId;
        private TextView HB_HeavenBookTitel;
        TextView HB_AgeGroup;
        TextView HB_Description;
        TextView HB_GradeTitel;
        TextView HB_TotalPageNumber;
        TextView HB_Grade;
        TextView HB_Age;
        TextView HB_HeavenBookDesc;
        TextView HB_PhotoBookUrl;

        ImageView HB_image_book;
        private CardView HB_cardView_books;


        public MyViewholder(View itemView) {
            super(itemView);

            HB_HeavenBookTitel = itemView.findViewById(R.id.item_name_book);


            HB_image_book = itemView.findViewById(R.id.item_image_book);
            HB_cardView_books = itemView.findViewById(R.id.item_cardView_books);


        }
    }


    @Override
    public MyViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewbooks, viewGroup, false);
        return new MyViewholder(view);

    }


    @Override
    public void onBindViewHolder(final MyViewholder holder, final int i) {
        // Position i indexes the filtered list, so the book bound and opened is the one shown, not
        // the i-th book of the full list.
        final HeavenBooksFilds uc = filterdataheavenbooks.get(i);


        holder.HB_HeavenBookTitel.setText(filterdataheavenbooks.get(i).getHeavenBookTitel());
        final String url_image_heavenbooks = filterdataheavenbooks.get(i).getPhotoBookUrl();
        // A book without a PhotoBookUrl logs "null" and gets no cover from Picasso.
        Log.d("Books:1:", String.valueOf(url_image_heavenbooks));

        // The cover is scaled to 150 by 200 pixels; when loading fails, the book6 drawable is
        // shown instead.
        Picasso.get().load(url_image_heavenbooks).resize(150, 200).
                error(R.drawable.book6).into(holder.HB_image_book);
        holder.HB_image_book.setTag(i);
        holder.HB_image_book.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent intentnews = new Intent(holder.itemView.getContext(), MainActivityHeavenBookPages.class);
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentnews.putExtra("key_toolbar_titel_HeavenBookTitel", holder.HB_HeavenBookTitel.getText());
                // The id travels as a string: a book with id 7 sends "7". Only the cover image,
                // not the whole card, opens the pages screen.
                intentnews.putExtra("key_HeavenBookId", String.valueOf(uc.getHeavenBookId()));
                holder.itemView.getContext().startActivity(intentnews);


            }
        });

    }

    @Override
    public int getItemCount() {
        return filterdataheavenbooks.size();
    }

    /**
     * Matching is a case-insensitive substring test on the title. For example, typing "Sea"
     * against "The Sea", "Seasons" and "Rivers" keeps the first two, and getItemCount then returns
     * 2. The filter text must not be null, and neither may any book's title when the text is
     * non-empty.
     */
    public void setFilter(String namefilter) {
        namefilter = namefilter.toLowerCase();
        if (namefilter.isEmpty()) {
            filterdataheavenbooks = new ArrayList<>();
            filterdataheavenbooks = this.HeavenBooksFildslist;
        } else {
            filterdataheavenbooks = new ArrayList<>();

            // Each search starts from the full list, not from the previous result, so deleting
            // characters widens the match again.
            for (int i = 0; i < HeavenBooksFildslist.size(); i++) {
                if (HeavenBooksFildslist.get(i).getHeavenBookTitel().toLowerCase().contains(namefilter)) {
                    filterdataheavenbooks.add(HeavenBooksFildslist.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }

}

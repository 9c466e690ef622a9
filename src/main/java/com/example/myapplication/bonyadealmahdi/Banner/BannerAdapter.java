/*
 * Binds a list of BannerFild entries to item_banner rows. The title and description go into text
 * views, and Picasso fetches the image from the banner's base URL joined with its photo name.
 * Entries flagged BannerDescActiv open MainActivityDetailBanner on tap. They pass the title, the
 * description and that same image URL as extras, so the detail screen shows what the row showed.
 */
package com.example.myapplication.bonyadealmahdi.Banner;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.MyViewHolder> {

        Context context;
        /**
         * The list is held by reference, not copied; getItemCount reads its size, so changes to it
         * show only after a notify call.
         */
        List<BannerFild> data;

    public BannerAdapter(Context context, List<BannerFild> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        holder.BannerTitel.setText(data.get(position).getBannerTitel());
        holder.BannerDesc.setText(data.get(position).getBannerDesc());
        // Plain concatenation with no separator: base "img/" and photo "b1.jpg" give "img/b1.jpg",
        // so the base must end with its own slash.
        final String url = data.get(position).getBannerUrl().toString()+ data.get(position).getBannerPhoto().toString();
        Log.d("Banner:4",url.toString());
        // .error shows the local menutop2 drawable when loading fails, for example on a bad URL.
        Picasso.get()
                .load(url.toString())
                .error(R.drawable.menutop2)
                .into(holder.image_view_banner);

        boolean activitybanner =data.get(position).isBannerDescActiv();
        // Only banners with BannerDescActiv set get a click listener; the others drop the one a
        // reused page may still hold.
        if(activitybanner)
        {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intentnews = new Intent(holder.itemView.getContext(),MainActivityDetailBanner.class);
                    // The activity is started from the item view's context, which need not be an
                    // Activity, so FLAG_ACTIVITY_NEW_TASK is set.
                    intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentnews.putExtra("toolbar_titel_banner",holder.BannerTitel.getText());
                    intentnews.putExtra("key_fullInameTitel_banner",holder.BannerTitel.getText());
                    intentnews.putExtra("key_fullIdescription_banner",holder.BannerDesc.getText());
                    intentnews.putExtra("key_imageR_banner",url);
                    Log.d("Banner:key_imageR:",url.toString());

                    holder.itemView.getContext().startActivity(intentnews);
                }
            });
        }
        else
        {
            holder.itemView.setOnClickListener(null);
            Log.d("Banner:10","بنر فعال نیست" + activitybanner);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only BannerTitel, BannerDesc and image_view_banner are looked up in the constructor; the
         * other fields stay null.
         */
        TextView BannerTitel,BannerUrl,BannerDesc,BannerPhoto;
        Boolean BannerActive;
        ImageView image_view_banner;


        public MyViewHolder(View itemView) {
            super(itemView);
            BannerTitel= itemView.findViewById(R.id.BannerTitel_banner);
            BannerDesc= itemView.findViewById(R.id.BannerDesc_banner);
            image_view_banner = itemView.findViewById(R.id.image_view_banner);
        }
    }

}

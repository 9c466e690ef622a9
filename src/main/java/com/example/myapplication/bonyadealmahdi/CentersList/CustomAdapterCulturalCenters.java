/*
 * Shows cultural centers in item_centerslist rows and lets the screen narrow them with a search
 * string. The constructor keeps the full list and starts the shown list as that same list.
 * setFilter rebuilds the shown list from the full one and calls notifyDataSetChanged; after that,
 * getItemCount and onBindViewHolder read only the shown list. At most 50 rows are shown, whatever
 * the list size.
 */
package com.example.myapplication.bonyadealmahdi.CentersList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.AppClass.FarsiNamber;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

public class CustomAdapterCulturalCenters extends RecyclerView.Adapter<CustomAdapterCulturalCenters.MyViewholder> {
    FarsiNamber farsiNamber = new FarsiNamber();
    ArrayList<CulturalCentersFilds> datacourse;
    /**
     * Full, unfiltered list; setFilter scans this one, so filters do not stack and each call
     * starts from every center again.
     */
    private ArrayList<CulturalCentersFilds> CulturalCentersFildslist;
    customadpterinterfaceculturalcenters customadpterinterfaceculturalcenters;
    String url_audio;
    Bundle list;
    /**
     * The list actually displayed; it is either the full list itself (same object) or a new list
     * built by setFilter.
     */
    ArrayList<CulturalCentersFilds> filterdataculturalcenters;
    public CustomAdapterCulturalCenters(ArrayList<CulturalCentersFilds> CulturalCentersFildslist, customadpterinterfaceculturalcenters customadpterinterfaceculturalcenters) {
        this.CulturalCentersFildslist = CulturalCentersFildslist;
        this.customadpterinterfaceculturalcenters = customadpterinterfaceculturalcenters;
        filterdataculturalcenters = new ArrayList<>();
        // Shares the caller's list instead of copying it, so with no filter the adapter shows
        // whatever that list holds.
        this.filterdataculturalcenters = CulturalCentersFildslist;
    }
    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_centerslist,viewGroup,false);
        return new MyViewholder(view);

    }
    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        // The ID and score go through farsiNamber.convert, which takes a String; Score is turned
        // into one with String.valueOf first.
        holder.CCL_bonyadCentersId.setText(farsiNamber.convert(filterdataculturalcenters.get(position).getBonyadCentersId()));
        holder.CCL_centersName.setText(filterdataculturalcenters.get(position).getCentersName());
        holder.CCL_mosquesName.setText(filterdataculturalcenters.get(position).getMosquesName());
        holder.CCL_CulturalCentersGroupTitel.setText(filterdataculturalcenters.get(position).getCulturalCentersGroupTitel());
        holder.CCL_areaTitel.setText(filterdataculturalcenters.get(position).getAreaTitel());
        holder.CCL_gender.setText(filterdataculturalcenters.get(position).getGender());
        holder.CCL_address.setText(filterdataculturalcenters.get(position).getAddress());
        holder.CCL_RankTypeTitel.setText(filterdataculturalcenters.get(position).getRankTypeTitel());
        holder.CCL_Score.setText(farsiNamber.convert(String.valueOf(filterdataculturalcenters.get(position).getScore())));

    }

    @Override
    public int getItemCount() {
        // Caps the row count at 50: 120 matches give 50 rows, 12 give 12 and an empty list gives
        // 0, so entries past index 49 are not bound.
        int limit;
        if(filterdataculturalcenters.size() > 50)
        {
            limit=50;
        }
        else
        {
            limit=filterdataculturalcenters.size();
        }
        return Math.min(filterdataculturalcenters.size(), limit);
    }
    /**
     * Callback that the constructor stores; its method receives a row position.
     */
    public interface customadpterinterfaceculturalcenters {
        void onCoustomListitemClick(int position);

    }
    /**
     * Looks up all row views once per inflated item, so binding only sets text.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        private TextView CCL_bonyadCentersId, CCL_centersName,CCL_mosquesName, CCL_address, CCL_CulturalCentersGroupTitel,CCL_gender,CCL_areaTitel,CCL_RankTypeTitel,CCL_Score;
        private CardView CCL_CardViewculturalCentersList;
        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            CCL_bonyadCentersId = itemView.findViewById(R.id.itemBonyadCentersId);
            CCL_centersName = itemView.findViewById(R.id.itemCentersName);
            CCL_mosquesName = itemView.findViewById(R.id.itemMosquesName);
            CCL_address = itemView.findViewById(R.id.itemAddress);
            CCL_CulturalCentersGroupTitel = itemView.findViewById(R.id.itemculturalCentersGroupTitel);
            CCL_gender = itemView.findViewById(R.id.itemGender);
            CCL_areaTitel = itemView.findViewById(R.id.itemAreaTitel);
            CCL_RankTypeTitel = itemView.findViewById(R.id.itemRankTypeTitel);
            CCL_Score = itemView.findViewById(R.id.itemScore);
            CCL_CardViewculturalCentersList = itemView.findViewById(R.id.itemCardViewculturalCentersList);
        }

    }

    /**
     * namefilter is lower-cased and compared with lower-cased fields, so matching ignores case:
     * "AB" finds "ab12". rbtn picks the field: 1 is the name, 2 BonyadCentersId, 3 Gender, 4
     * AreaTitel, and any other value the name again.
     */
    public void setFilter(String namefilter, int rbtn){
        String searchText = namefilter.toLowerCase();
        // An empty search restores the full list object itself, showing every center again,
        // subject to the 50-row cap.
        if (searchText.isEmpty()) {
            filterdataculturalcenters = new ArrayList<>();
            filterdataculturalcenters = CulturalCentersFildslist;
        } else {
            filterdataculturalcenters = new ArrayList<>();

            // Keeps matches in the full list's order; a center is added at most once, since each
            // index is tested once.
            for (int i = 0; i < CulturalCentersFildslist.size(); i++) {
               if(rbtn==1)
               {
                   if (CulturalCentersFildslist.get(i).getCentersName().toLowerCase().contains(searchText)) {
                       filterdataculturalcenters.add(CulturalCentersFildslist.get(i));
                   }
               }
               else if(rbtn==2)
               {
                   if (CulturalCentersFildslist.get(i).getBonyadCentersId().toLowerCase().contains(searchText)) {
                       filterdataculturalcenters.add(CulturalCentersFildslist.get(i));
                   }
               }
               else if(rbtn==3)
               {
                   if (CulturalCentersFildslist.get(i).getGender().toLowerCase().contains(searchText)) {
                       filterdataculturalcenters.add(CulturalCentersFildslist.get(i));
                   }
               }
               else if(rbtn==4)
               {
                   if (CulturalCentersFildslist.get(i).getAreaTitel().toLowerCase().contains(searchText)) {
                       filterdataculturalcenters.add(CulturalCentersFildslist.get(i));
                   }
               }
               else
               {
                   if (CulturalCentersFildslist.get(i).getCentersName().toLowerCase().contains(searchText)) {
                       filterdataculturalcenters.add(CulturalCentersFildslist.get(i));
                   }

               }
            }

        }
        // Rebinds every visible row, since the shown list may have changed size and contents
        // completely.
        notifyDataSetChanged();
    }

}

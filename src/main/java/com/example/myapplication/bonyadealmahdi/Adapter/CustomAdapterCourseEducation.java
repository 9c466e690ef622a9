/*
 * Lists training courses as RecyclerView rows that can be narrowed by title. The constructor keeps
 * the full list and starts the shown list as that same list. setFilter rebuilds the shown list,
 * and onBindViewHolder and getItemCount read only the shown list, so positions always refer to it.
 * Binding fills the texts and loads a cover from a fixed host by course id. A row tap opens the
 * course details screen and then passes the position to the customadpterinterfacecourse callback.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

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

import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseEducation;
import com.example.myapplication.bonyadealmahdi.MainActivityDetailsCourse;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterCourseEducation  extends RecyclerView.Adapter<CustomAdapterCourseEducation.MyViewholder> {
    private ArrayList<TrainingCourseEducation>TrainingCourseEducationlist;
    customadpterinterfacecourse customadpterinterfacecourse;
    ArrayList<TrainingCourseEducation>datacourse;
    ArrayList<TrainingCourseEducation>filterdatacourse;
    String url_audio;
    Bundle list;
    public CustomAdapterCourseEducation(ArrayList<TrainingCourseEducation>TrainingCourseEducationlist,customadpterinterfacecourse customadpterinterfacecourse) {
        this.TrainingCourseEducationlist=TrainingCourseEducationlist;
        this.customadpterinterfacecourse=customadpterinterfacecourse;
        // The new list is replaced at once, so until a filter is set the shown list is the
        // caller's list itself.
        filterdatacourse= new ArrayList<>();
        filterdatacourse=TrainingCourseEducationlist;
    }
    @NonNull
    @Override
    public  MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewcourse,viewGroup,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {

        // Reads from the filtered list, so position is an index into that list and not into the
        // full one.
        holder.InameTitel.setText(filterdatacourse.get(position).getNameTitel());
     final TrainingCourseEducation trainingCourseEducation=filterdatacourse.get(position);
        holder.ItrainingCourseId.setText(String.valueOf(filterdatacourse.get(position).getTrainingCourseId()));
        holder.ItrainingCourseTypeTitel.setText(filterdatacourse.get(position).getTrainingCourseTypeTitel());
        holder.IstartDate.setText(filterdatacourse.get(position).getStartDate());
        holder.IendDate.setText(filterdatacourse.get(position).getEndDate());
        holder.Irange.setText(filterdatacourse.get(position).getRange());
        // Built from the id alone on a fixed host: id 7 gives .../UploadCourse/7/course_7.jpg. A
        // failed load shows img_plant_1.
        String pathnamepicfile_download="course_"+filterdatacourse.get(position).getTrainingCourseId()+".jpg";
        Log.d("Download:pathnamefile1:" ,pathnamepicfile_download.toString());
        String url_photofile_download = "http://media-host.example/UploadCourse/" + filterdatacourse.get(position).getTrainingCourseId() + "/" + pathnamepicfile_download.toString();
        Log.d("Download:pathnamefile2:" ,url_photofile_download.toString());
        Picasso.get().load(url_photofile_download).error(R.drawable.img_plant_1).into(holder.ItemimageViewCourse);
        holder.mcardview.setTag(position);

        // Set on every bind, so it supersedes the listener the holder constructor put on the same
        // view. The details screen gets the visible texts from the row's views, and gets the
        // description, condition and file URL from the model, since bind fills no view with them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentnews = new Intent(holder.itemView.getContext(), MainActivityDetailsCourse.class);
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentnews.putExtra("toolbar_titel",holder.InameTitel.getText());
                intentnews.putExtra("key_fullInameTitel",holder.InameTitel.getText());
                intentnews.putExtra("key_fullitemtrainingCourseId",holder.ItrainingCourseId.getText());
                intentnews.putExtra("key_fullItrainingCourseTypeTitel",holder.ItrainingCourseTypeTitel.getText());
                intentnews.putExtra("key_fullIstartDate",holder.IstartDate.getText());
                intentnews.putExtra("key_fullIendDate",holder.IendDate.getText());
                intentnews.putExtra("key_fullIrange",holder.Irange.getText());
                intentnews.putExtra("key_fullIdescription",trainingCourseEducation.getDescription());
                intentnews.putExtra("key_fullIcondition",trainingCourseEducation.getCondition());
                intentnews.putExtra("key_fullUrlFile",trainingCourseEducation.getUrlFile());
                intentnews.putExtra("key_imageR",url_photofile_download);
                Log.d("Download:key_imageR:" ,url_photofile_download.toString() );
                holder.itemView.getContext().startActivity(intentnews);
                // This listener replaces the holder's, so it passes the click on as that one does.
                customadpterinterfacecourse.onCoustomListitemClick(position);
                }
        });




    }

    @Override
    public int getItemCount() {
        return filterdatacourse.size();
    }
    /**
     * Matches by case-insensitive substring of the title, so "quran" and "QURAN" both keep a
     * course titled "Learning Quran". An empty query restores the full list itself. Any other
     * query builds a new list in the full list's order.
     */
    public void setFilter(String namefilter){
         namefilter=namefilter.toLowerCase();
        if (namefilter.isEmpty()){
            filterdatacourse= new ArrayList<>();
            filterdatacourse=TrainingCourseEducationlist;
        }
        else {
            filterdatacourse=new ArrayList<>();
            for (int i = 0; i<TrainingCourseEducationlist.size();i++){
                if (TrainingCourseEducationlist.get(i).getNameTitel().toLowerCase().contains(namefilter)){
                    filterdatacourse.add(TrainingCourseEducationlist.get(i));

                }
            }
        }
        // Redraws every row, since the change is not worked out item by item.
        notifyDataSetChanged();

    }
        /**
         * Non-static so that its listener can reach the adapter's callback field.
         */
        public  class MyViewholder extends RecyclerView.ViewHolder {
            private final TextView InameTitel;
            private final TextView ItrainingCourseId;
            private final TextView ItrainingCourseTypeTitel;

            private TextView Idescription;
            private TextView IstartDate;
            private TextView IendDate;
            private TextView Irange;
            private TextView Icondition;
            private TextView UrlImageCourse;
            ImageView ItemimageViewCourse;
            private CardView mcardview;

            public MyViewholder(@NonNull View itemView) {
                super(itemView);

            ItrainingCourseId = itemView.findViewById(R.id.itemtrainingCourseId);
                InameTitel = itemView.findViewById(R.id.ItemnameTitel);
                ItrainingCourseTypeTitel = itemView.findViewById(R.id.ItemtrainingCourseTypeTitel);
                IstartDate = itemView.findViewById(R.id.ItemstartDate);
                IendDate = itemView.findViewById(R.id.ItemendDate);
                Irange = itemView.findViewById(R.id.Itemrange);
                Idescription = itemView.findViewById(R.id.Itemdescription);
                Icondition = itemView.findViewById(R.id.Itemcondition);

                ItemimageViewCourse= itemView.findViewById(R.id.ItemimageViewCourse);
                mcardview=itemView.findViewById(R.id.cardViewCourse);



                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position from the item view's tag, which must hold an Integer
                        // for the unboxing cast.
                        int pos = (int) v.getTag();
                           customadpterinterfacecourse.onCoustomListitemClick(pos);
                    }
                });

            }
        }
    /**
     * The callback passed to the constructor receives the index of the tapped row in the filtered
     * list.
     */
    public interface customadpterinterfacecourse{
        void onCoustomListitemClick(int position);

    }

}

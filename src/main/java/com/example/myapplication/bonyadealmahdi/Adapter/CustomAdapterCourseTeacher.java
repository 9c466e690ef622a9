/*
 * Shows a teacher's training courses in a RecyclerView and narrows them by title. The constructor
 * makes the filtered list the same object as the source list. setFilter either restores that
 * sharing or builds a new list of matches, then redraws. Each bind fills a row's text views and
 * course image from the filtered entry at that position. A row tap opens
 * MainActivityCourseDownloadFile with values read back from the row's text views.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.AppClass.FarsiNamber;
import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseEducation;
import com.example.myapplication.bonyadealmahdi.MainActivityCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * RecyclerView adapter for a teacher's training courses. Rows bind from filterdatacourse, which is
 * either the full list or a name-filtered subset built by setFilter.
 */
public class CustomAdapterCourseTeacher extends RecyclerView.Adapter<CustomAdapterCourseTeacher.MyViewholder>{

    /**
     * Source list as the caller passed it. It is never replaced, and every filter pass scans it.
     */
    private final ArrayList<TrainingCourseEducation> TrainingCourseEducationlist;
    ArrayList<TrainingCourseEducation> datacourse;
    /**
     * Backing list for every bind and for getItemCount. Positions given to onBindViewHolder index
     * into this list, not into the source list.
     */
    ArrayList<TrainingCourseEducation> filterdatacourse;

    customadpterinterfacecourseteacher customadpterinterfacecourseteacher;

    /**
     * Shared by all rows and overwritten on each bind. It only carries the built URL to the
     * Picasso call a few lines later.
     */
    String url_photoTrainingCourse;
    FarsiNamber farsiNamber = new FarsiNamber();


    public CustomAdapterCourseTeacher(ArrayList<TrainingCourseEducation> TrainingCourseEducationlist,customadpterinterfacecourseteacher customadpterinterfacecourse)  {
        this.TrainingCourseEducationlist = TrainingCourseEducationlist;
        this.customadpterinterfacecourseteacher=customadpterinterfacecourse;
        this.filterdatacourse=new ArrayList<>();
        // Assigning the source list after the empty one leaves filterdatacourse the same object as
        // TrainingCourseEducationlist. Until setFilter runs with a non-empty string, items added
        // to the caller's list are counted and bound once the adapter is notified.
        this.filterdatacourse=TrainingCourseEducationlist;
    }



    @Override
    public CustomAdapterCourseTeacher.MyViewholder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recyclerviewcourseteacher, viewGroup, false);


        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder( final MyViewholder holder, final int position) {
        final TrainingCourseEducation TCourseEducation= TrainingCourseEducationlist.get(position);

        holder.InameTitel.setText(farsiNamber.convert(filterdatacourse.get(position).getNameTitel()));
        Log.d("farsiNamber:10",farsiNamber.convert( filterdatacourse.get(position).getNameTitel()));
        holder.ItrainingCourseId.setText(String.valueOf(filterdatacourse.get(position).getTrainingCourseId()));
        holder.ItrainingCourseTypeTitel.setText( filterdatacourse.get(position).getTrainingCourseTypeTitel());
        holder.IstartDate.setText( filterdatacourse.get(position).getStartDate());
        holder.IendDate.setText(filterdatacourse.get(position).getEndDate());
        holder.Irange.setText( filterdatacourse.get(position).getRange());
        holder.UrlFileCourse.setText( filterdatacourse.get(position).getUrlFile());


        // With getUrlFile() equal to base/ and course id 12, the URL below becomes
        // base/12/course_12.jpg. No separator is inserted after getUrlFile(), so that value must
        // end with one.
        String  pathnamepicTrainingCourse="course_"+filterdatacourse.get(position).getTrainingCourseId()+".jpg";
        Log.d("Download:pathnamefile:",pathnamepicTrainingCourse.toString());

        url_photoTrainingCourse=filterdatacourse.get(position).getUrlFile()+filterdatacourse.get(position).getTrainingCourseId()+"/"+pathnamepicTrainingCourse.toString();

        // Picasso loads asynchronously. A later load into the same ImageView replaces this request
        // when the holder is recycled for another row.
        Picasso.get().load(url_photoTrainingCourse).into(holder.ItemimageViewCourse);


        // Records the row's adapter position on the card view.
        holder.mcardview.setTag(position);

        // A view holds only one click listener, so this replaces the one set in the MyViewholder
        // constructor. A tap then opens the download screen instead of calling the interface
        // callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(holder.itemView.getContext(),holder.InameTitel.getText(), Toast.LENGTH_SHORT).show();
                Intent intentnews= new Intent(holder.itemView.getContext(), MainActivityCourseDownloadFile.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity.
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extras are the CharSequence texts shown in the row, so the id arrives as its
                // decimal text, for example 12, exactly as bound above.
                intentnews.putExtra("key_downloadfile_trainingCourseId", holder.ItrainingCourseId.getText());
                intentnews.putExtra("key_downloadfile_toolbar_titel",holder.InameTitel.getText());
                intentnews.putExtra("key_UrlFileCourse", holder.UrlFileCourse.getText());
                holder.itemView.getContext().startActivity(intentnews);
            }
        });

holder.IDeleitDownloadFileCourse.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
    }
});


    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so a filter with no matches shows no rows.
        return filterdatacourse.size();
    }

    /**
     * Keeps courses whose getNameTitel contains the filter, ignoring case: the filter Math becomes
     * math and keeps a course titled Applied Mathematics. A null filter or a null title throws
     * NullPointerException. An empty filter reuses the source list itself, not a copy.
     */
    public void setFilter(String namefilter) {
        namefilter=namefilter.toLowerCase();
        if(namefilter.isEmpty())
        {
            this.filterdatacourse=new ArrayList<>();
            filterdatacourse=TrainingCourseEducationlist;
        }
        else
            {
            this.filterdatacourse=new ArrayList<>();
            // Source order is kept, and each source item is added at most once.
            for(int i=0;i<TrainingCourseEducationlist.size();i++){

                if(TrainingCourseEducationlist.get(i).getNameTitel().toLowerCase().contains(namefilter))
                {
                    filterdatacourse.add(TrainingCourseEducationlist.get(i));
                }
            }

        }
        // Full refresh, since the new list may differ from the last one in any size and order.
        notifyDataSetChanged();
    }


    /**
     * Looks up each row view once per inflated layout, so binds only set values.
     */
    public   class MyViewholder extends RecyclerView.ViewHolder
    {
        private  TextView  ItrainingCourseId;
        private  TextView  InameTitel;
        private  TextView  ItrainingCourseTypeTitel;
        private  TextView  IstartDate;
        private  TextView  IendDate;
        private  TextView  Irange;
        private  TextView  Idescription;
        private  TextView  Icondition;

        private  TextView  UrlFileCourse;
        private CardView mcardview;
        ImageView ItemimageViewCourse;
        private  ImageButton IDeleitDownloadFileCourse;


        private int ITrainingCourseRegisterId;
        public MyViewholder(View itemView) {
            super(itemView);
            this.ItrainingCourseId=itemView.findViewById(R.id.CRitemtrainingCourseId);
            this.InameTitel=itemView.findViewById(R.id.CRItemnameTitel);
            this.ItrainingCourseTypeTitel=itemView.findViewById(R.id.CRItemtrainingCourseTypeTitel);
            this.IstartDate=itemView.findViewById(R.id.CRItemstartDate);
            this.IendDate=itemView.findViewById(R.id.CRItemendDate);
            this.Irange=itemView.findViewById(R.id.CRItemrange);
            this.Idescription=itemView.findViewById(R.id.CRItemdescription);
            this.Icondition=itemView.findViewById(R.id.CRItemcondition);
            this.UrlFileCourse=itemView.findViewById(R.id.CRItemUrlFile);
            this.ItemimageViewCourse=itemView.findViewById(R.id.CRItemimageViewCourse);
            this.IDeleitDownloadFileCourse =itemView.findViewById(R.id.CRIIDeleitDownloadFileCourse);
            this.mcardview=itemView.findViewById(R.id.CRcardViewCourse);

            // The cast unboxes the view's tag, so that tag must be a non-null Integer when this
            // runs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = (int) view.getTag();
                    customadpterinterfacecourseteacher.onCoustomListitemClick(pos);
                }
            });
        }


    }
    /**
     * Callback passed to the constructor. Only the MyViewholder constructor's listener calls it,
     * with the position read from the tag.
     */
    public interface  customadpterinterfacecourseteacher
    {
        void onCoustomListitemClick(int position);
    }
}

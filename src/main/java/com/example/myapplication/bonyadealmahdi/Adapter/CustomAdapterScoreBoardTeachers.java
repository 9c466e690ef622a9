/*
 * Shows teacher score-board entries in a RecyclerView and lets the caller filter them, total their
 * scores and react to row taps. The constructor makes the displayed list the same object as the
 * source list. setFilterreg either restores that alias or builds a new list of matches, and
 * getItemCount, onBindViewHolder and GetSumTotal all read the displayed list, so a filter changes
 * the rows and the total together. Each bind stores the row index in the item view's tag, and the
 * click listener set in the holder reads it back and passes it to the listener given at
 * construction.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.DataModel.ScoreBoardTeachersFilds;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

public class CustomAdapterScoreBoardTeachers extends RecyclerView.Adapter<CustomAdapterScoreBoardTeachers.MyViewholder> {

    // region variable
    private final ArrayList<ScoreBoardTeachersFilds> scoreBoardTeachersFildslist;
    /**
     * Rows currently shown. This is the source list object itself until a non-empty filter builds
     * a separate list.
     */
    ArrayList<ScoreBoardTeachersFilds> filterdatascoreBoardTeachersFilds;
    ArrayList<ScoreBoardTeachersFilds> datacourse;

    // endregion

    // region interface
    customAdapterScoreBoardTeachers customAdapterScoreBoardTeachers;

    /**
     * The listener receives the displayed-list index of each tapped row.
     */
    public CustomAdapterScoreBoardTeachers(ArrayList<ScoreBoardTeachersFilds> scoreBoardTeachersFildslist, customAdapterScoreBoardTeachers customAdapterScoreBoardTeachers) {
        this.scoreBoardTeachersFildslist = scoreBoardTeachersFildslist;
        this.customAdapterScoreBoardTeachers = customAdapterScoreBoardTeachers;
        filterdatascoreBoardTeachersFilds = new ArrayList<>();
        // The new list from the line above is dropped at once, so the displayed list aliases the
        // caller's list. Later changes to that list show after a notify call.
        filterdatascoreBoardTeachersFilds = scoreBoardTeachersFildslist;
    }
    // endregion

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewscoreboardteachers, viewGroup, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder myViewholder, int i) {

        ScoreBoardTeachersFilds PersontScoreBoardTeachersFilds = scoreBoardTeachersFildslist.get(i);

        // region setdata
        myViewholder.ISBT_ItemScoreMainSystemTitel.setText(filterdatascoreBoardTeachersFilds.get(i).getScoreMainSystemTitel());
        myViewholder.ISBT_ItemSBTPrsianDate.setText(filterdatascoreBoardTeachersFilds.get(i).getSBTPrsianDate());
        myViewholder.ISBT_itemTextSBTScore.setText(String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getSBTScore()));
        String GetgetQuizTitel=String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getQuizTitel());
        String GetgetNameTitel=String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getNameTitel());
        String GetgetTeachingTitel=String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getTeachingTitel());
        Log.d("Description:1",GetgetQuizTitel);
        Log.d("Description:2",GetgetNameTitel);
        Log.d("Description:3",GetgetTeachingTitel);
        // The description takes the first usable title: quiz, then name, then teaching.
        // String.valueOf turns a null field into the text "null", so a missing field and a literal
        // "null" value both count as absent. Example: quiz null and name "Algebra" shows
        // "Algebra". If all three are null, the row shows "null".
        if (GetgetQuizTitel.equals("null"))
        {
            if (GetgetNameTitel.equals("null"))
            {
                myViewholder.ISBT_ItemSBTDescription.setText(String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getTeachingTitel()));
            }
          else{myViewholder.ISBT_ItemSBTDescription.setText(String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getNameTitel()));
            }
        }
        else{
            myViewholder.ISBT_ItemSBTDescription.setText(String.valueOf(filterdatascoreBoardTeachersFilds.get(i).getQuizTitel()));
        }

        // endregion

        // the item click listener reads the position from this tag
        myViewholder.itemView.setTag(i);

    }
    /**
     * Adds the scores of the displayed rows only, so a filter changes the sum. Example: scores
     * "12" and "8" give 20, and an empty list gives 0. Integer.parseInt throws
     * NumberFormatException on a null or non-integer score, and the int total wraps on overflow.
     */
    public int GetSumTotal() {

        int totalSBTScore = 0;
        for (int i=0; i < filterdatascoreBoardTeachersFilds.size(); i++) {
            totalSBTScore =totalSBTScore + Integer.parseInt(filterdatascoreBoardTeachersFilds.get(i).getSBTScore());

        }
        return totalSBTScore;

    }
    @Override
    public int getItemCount() {
        return filterdatascoreBoardTeachersFilds.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {

        // region ValueItemMyCourse
        private TextView ISBT_ItemScoreMainSystemTitel;
        private TextView ISBT_ItemSBTPrsianDate;
        private TextView ISBT_itemTextSBTScore;
        private TextView ISBT_ItemSBTDescription;
        private CardView ISBT_CardViewScoreBoardTeachers;
        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            // region Get_id_ValueItemMyCourse
            ISBT_ItemScoreMainSystemTitel = itemView.findViewById(R.id.ItemScoreMainSystemTitel);
            ISBT_ItemSBTPrsianDate = itemView.findViewById(R.id.ItemSBTPrsianDate);
            ISBT_itemTextSBTScore = itemView.findViewById(R.id.itemTextSBTScore);
            ISBT_ItemSBTDescription = itemView.findViewById(R.id.ItemSBTDescription);
            ISBT_CardViewScoreBoardTeachers = itemView.findViewById(R.id.CardViewScoreBoardTeachers);

 // endregion

            // region item click
            itemView.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the index stored by the latest bind of this row. That index refers to
                    // the displayed list, not the source list.
                    int pos = (int) v.getTag();
                    customAdapterScoreBoardTeachers.onCoustomListitemClick(pos);
                }
            }));
// endregion

        }
    }

    //region interface
    public interface customAdapterScoreBoardTeachers{
        void onCoustomListitemClick(int postion);

    }
    // endregion

    public void setFilterreg(String namefilter)
    {
        // An empty filter shows the full source list again by aliasing it.
        if (namefilter.isEmpty())
        {
            filterdatascoreBoardTeachersFilds=new ArrayList<>();
            filterdatascoreBoardTeachersFilds=scoreBoardTeachersFildslist;
        }
        else
        {
            // Matching is a case-insensitive substring test on the main-system title. Example:
            // "Math" matches "Applied math".
            String lowerCase=namefilter.toLowerCase();
            filterdatascoreBoardTeachersFilds=new ArrayList<>();

            for (int i=0;i<scoreBoardTeachersFildslist.size();i++)
            {
                if (scoreBoardTeachersFildslist.get(i).getScoreMainSystemTitel().toLowerCase().contains(lowerCase))
                {
                    filterdatascoreBoardTeachersFilds.add(scoreBoardTeachersFildslist.get(i));
                }
            }
        }
        // A full refresh, because the row count and order can change arbitrarily.
        notifyDataSetChanged();
    }


}

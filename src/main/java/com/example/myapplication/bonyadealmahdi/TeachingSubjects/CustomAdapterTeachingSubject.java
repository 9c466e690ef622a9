/*
 * RecyclerView adapter that lists TeachingSubjectsFilds in rtl_list_item rows showing id, title
 * and FTitel, and passes row taps to a listener supplied by the caller. The caller owns both the
 * list and the listener. The adapter only reads the list and reports the tapped position, leaving
 * the listener to look up the item.
 */
package com.example.myapplication.bonyadealmahdi.TeachingSubjects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

public class CustomAdapterTeachingSubject  extends RecyclerView.Adapter<CustomAdapterTeachingSubject.MyViewholder> {

        private ArrayList<TeachingSubjectsFilds> teachingsubjectsfildslist;
        customadpterinterfaceteachingsubjects customadpterinterfaceteachingsubjects;
        public CustomAdapterTeachingSubject(ArrayList<TeachingSubjectsFilds> personlist, customadpterinterfaceteachingsubjects customadpterinterfaceteachingsubjects1)
        {
        teachingsubjectsfildslist=personlist;
        customadpterinterfaceteachingsubjects=customadpterinterfaceteachingsubjects1;
        }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rtl_list_item, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        TeachingSubjectsFilds teachingSubjectsFilds=teachingsubjectsfildslist.get(position);

        // The id is an int, so it is converted to text first; setText with a bare int would look
        // it up as a string resource.
        holder.IteachingSubjectId.setText(String.valueOf(teachingSubjectsFilds.getTeachingSubjectId()));
        holder.IteachingSubjectTitel.setText(teachingSubjectsFilds.getTeachingSubjectTitel());
        holder.IteachingSubjectFTitel.setText(teachingSubjectsFilds.getTeachingSubjectFTitel());
        // Each bind attaches a new listener that captures the position from that bind. If items
        // are inserted or removed without a rebind, the reported position can differ from the
        // row's current one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customadpterinterfaceteachingsubjects.onCoustomListitemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachingsubjectsfildslist.size();
    }
    public class MyViewholder extends  RecyclerView.ViewHolder
    {
        TextView IteachingSubjectId,IteachingSubjectTitel,IteachingSubjectFTitel;
        public MyViewholder(final View itemView) {
            super(itemView);
            IteachingSubjectId = itemView.findViewById(R.id.textTeachingSubjectId);
            IteachingSubjectTitel = itemView.findViewById(R.id.textTeachingSubjectTitel);
            IteachingSubjectFTitel = itemView.findViewById(R.id.text);
        }
    }
    /**
     * Implemented by the screen that owns the list; receives the adapter position of the tapped
     * row.
     */
    public interface customadpterinterfaceteachingsubjects{
        void onCoustomListitemClick(int position);
    }
}

/*
 * RecyclerView adapter that shows MessageTeacherFilds entries, one item_messageteacher row each,
 * with title, description and visit count. The constructor keeps the caller's list by reference
 * rather than copying it, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.example.myapplication.bonyadealmahdi.MessageTeacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;

import java.util.List;

public class CustomAdapterMessageTeacher extends RecyclerView.Adapter <CustomAdapterMessageTeacher.MyViewholder>{
    Context context;
    List<MessageTeacherFilds> filterdatamessageteacher;
    public  CustomAdapterMessageTeacher(Context context1,List<MessageTeacherFilds> filldatamessageteacher)
    {
        context=context1;
        filterdatamessageteacher=filldatamessageteacher;


    }



    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_messageteacher, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        holder.MT_MessageTitel.setText(filterdatamessageteacher.get(position).getMessageTitel());
        holder.MT_MessageDesc.setText(filterdatamessageteacher.get(position).getMessageDesc());
        // MessageVisit is an int, so it is turned into text first; passing a bare int to setText
        // would be read as a string resource id.
        holder.MT_MessageVisit.setText(String.valueOf(filterdatamessageteacher.get(position).getMessageVisit()));

        // The tag holds the position from this bind and does not follow the row if items move
        // without a rebind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return filterdatamessageteacher.size();
    }
    public class MyViewholder extends  RecyclerView.ViewHolder
    {
        TextView MT_MessageTitel,MT_MessageDesc,MT_MessageVisit;
        public MyViewholder( View itemView) {
            super(itemView);
            MT_MessageTitel = itemView.findViewById(R.id.ItemMT_MessageTitel);
            MT_MessageDesc = itemView.findViewById(R.id.ItemMT_MessageDesc);
            MT_MessageVisit = itemView.findViewById(R.id.ItemMT_MessageVisit);
        }
    }

}

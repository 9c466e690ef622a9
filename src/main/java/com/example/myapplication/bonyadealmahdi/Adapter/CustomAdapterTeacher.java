/*
 * Binds a list of teachers to rows of three EditText fields (id, user name and password) and
 * reports a tapped row's position to the listener given at construction. The list is held by
 * reference, with no filtering, so getItemCount and each bind read the caller's list directly.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

/**
 * Adapter that lists teachers. Each row inflates activity_main_login_teachers and shows the user
 * name and password in EditText fields; the id goes into a hidden one.
 */
public class CustomAdapterTeacher extends RecyclerView.Adapter<CustomAdapterTeacher.MyViewholder> {
    private ArrayList<PersonTeacher> PersonTeacherlist;
    customadpterinterface customadpterinterfaceteacher;

    /**
     * The list is stored as given, so its owner must call a notify method after changing it.
     */
    public CustomAdapterTeacher(ArrayList<PersonTeacher> personTeacherlist, customadpterinterface customadpterinterface) {
        PersonTeacherlist = personTeacherlist;
        this.customadpterinterfaceteacher=customadpterinterface;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_main_login_teachers, viewGroup, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder myViewholder, final int i) {

         PersonTeacher PersonPTeacher = PersonTeacherlist.get(i);

        // String.valueOf turns the id into text before it is shown.
        myViewholder.Teachersid.setText(String.valueOf(PersonPTeacher.getTeachersID()));
        myViewholder.UserNameTeacher.setText(PersonPTeacher.getTHUserName());
        myViewholder.PasswordTeacher.setText(PersonPTeacher.getTHUserPaswordApp());
        // Each bind sets a new listener that captures this bind's index. The index stays valid
        // only until the list changes without a rebind.
        myViewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customadpterinterfaceteacher.onCoustomListitemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return PersonTeacherlist.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        private EditText Teachersid;
        private EditText UserNameTeacher;
        private EditText PasswordTeacher;

        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            Teachersid = itemView.findViewById(R.id.Teachersid);
            UserNameTeacher = itemView.findViewById(R.id.UserNameTeacher);
            PasswordTeacher = itemView.findViewById(R.id.PasswordTeacher);
        }
    }
    //region interface
    public interface customadpterinterface{
        void onCoustomListitemClick(int postion);

    }
    // endregion

}

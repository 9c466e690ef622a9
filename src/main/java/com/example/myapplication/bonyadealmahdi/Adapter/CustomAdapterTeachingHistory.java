/*
 * Shows a teacher's teaching-history records in a RecyclerView, narrows them by a search on the
 * title, and deletes one through TeachingHistory after a confirmation dialog. It keeps two lists:
 * the full source list, and the shown list that row positions and the item count refer to. Both
 * are the same object until setFilter builds a separate one. Deletion passes through shared
 * fields: a row's delete tap stores the dialog texts, the row index and the record id,
 * showCustomDialogWarning reads the texts, and its delete button calls DeletitemTeachingHistory,
 * which reads the index and id.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.AppClass.FarsiNamber;
import com.example.myapplication.bonyadealmahdi.AppClass.TeachingHistory;
import com.example.myapplication.bonyadealmahdi.DataModel.TeachingHistoryFilds;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogWarning;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

public class CustomAdapterTeachingHistory extends
        RecyclerView.Adapter<CustomAdapterTeachingHistory.MyViewholder>
{
    /**
     * Full list handed to the constructor; searches filter from it and deletions are mirrored into
     * it.
     */
    private final ArrayList<TeachingHistoryFilds> TeachingHistoryFildslist;
    ArrayList<TeachingHistoryFilds> datacourse;
    /**
     * Rows actually displayed; getItemCount and every position used in binding and deletion index
     * this list.
     */
    ArrayList<TeachingHistoryFilds> filterdataHistoryFilds;
     ClassDialogWarning classDialogWarning = null;
     FarsiNamber farsiNamber = new FarsiNamber();
     /**
      * Record id sent to the delete call; the delete tap sets it just before the dialog opens.
      */
     int NumTeachingHistoryID;
     /**
      * Index into the shown list of the row whose delete icon was tapped.
      */
     int positionitem;
     /**
      * Texts for the confirmation dialog, filled in by the delete tap before the dialog is built.
      */
     String Text_dialog_title_delete;
     String Text_dialog_content_delete;
     TextView Ldialog_titledelete,Ldialog_content_delete;

    /**
     * Callback for taps on a whole row; it receives the row's position in the shown list from its
     * last bind.
     */
    public interface customadpterinterfaceteacherhistory
    {
        void onCoustomListitemClick(int position);
    }

    customadpterinterfaceteacherhistory customadpterinterfaceteacherhistory;

    /**
     * The passed list is stored, not copied, so changes the caller makes to it reach this adapter.
     */
    public CustomAdapterTeachingHistory(ArrayList<TeachingHistoryFilds> teachingHistoryFildslist,
                                        com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterTeachingHistory.customadpterinterfaceteacherhistory customadpterinterfaceteacherhistory)
    {
        TeachingHistoryFildslist = teachingHistoryFildslist;
        this.customadpterinterfaceteacherhistory = customadpterinterfaceteacherhistory;
        filterdataHistoryFilds = new ArrayList<>();
        // This replaces the empty list made just above, so the shown list starts as the very same
        // object as the source list.
        filterdataHistoryFilds = teachingHistoryFildslist;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_teachinghistory, viewGroup, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewholder holder, final int position)
    {
        final TeachingHistoryFilds teachingHistoryFilds = TeachingHistoryFildslist.get(position);
        // Every text comes from the shown list at this position, and the subject title goes
        // through FarsiNamber.convert first. The two counts go through String.valueOf because
        // setText with an int would be read as a string resource id.
        holder.THitemTeachingSubjectTitel.setText(farsiNamber.convert(filterdataHistoryFilds.get(position).getTeachingSubjectFTitel()));
        holder.THTeachingHistoryID = teachingHistoryFilds.getTeachingHistoryID();
        NumTeachingHistoryID = teachingHistoryFilds.getTeachingHistoryID();
        holder.THitemTextTeachingTitel.setText(filterdataHistoryFilds.get(position).getTeachingTitel());
        holder.THitemTextStartDate.setText(filterdataHistoryFilds.get(position).getStartDate());
        holder.THitemTextEndDate.setText(filterdataHistoryFilds.get(position).getEndDate());
        holder.THitemTextNumberStudents.setText(String.valueOf(filterdataHistoryFilds.get(position).getNumberStudents()));
        holder.THitemTextTotalSession.setText(String.valueOf(filterdataHistoryFilds.get(position).getTotalSession()));
        holder.THitemTextTeachingDescription.setText(filterdataHistoryFilds.get(position).getTeachingDescription());

        // A new warning-dialog helper is made on each bind with this row's context, and the delete
        // result messages use whichever one was made last.
        classDialogWarning = new ClassDialogWarning(holder.itemView.getContext());
        // Uses this bind's position; notifyDataSetChanged after a filter or deletion rebinds the
        // rows, which refreshes it.
        holder.IDeleitTeachingHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                Text_dialog_title_delete = "هشدار حذف اطلاعات";
                Text_dialog_content_delete = "  آیا می خواهید سابقه تدریس  "+filterdataHistoryFilds.get(position).getTeachingTitel()+" را از لیست سوابق خود حذف نمایید";
                positionitem = position;
                // The id of the item that was clicked, not of the last bound one
                NumTeachingHistoryID = filterdataHistoryFilds.get(position).getTeachingHistoryID();
                showCustomDialogWarning(view);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                customadpterinterfaceteacherhistory.onCoustomListitemClick(position);
            }
        });
    }

    /**
     * Sends the delete for NumTeachingHistoryID through TeachingHistory, then shows a success
     * message and drops the row from both lists. If the call throws, the lists stay as they are
     * and a warning message is shown instead.
     */
    public void DeletitemTeachingHistory(View view)
    {
        TeachingHistory teachingHistory = new TeachingHistory();
        try
        {
            teachingHistory.DeleitTeachingHistoryID(NumTeachingHistoryID);
            classDialogWarning.showCustomDialogWarning("حذف سابقه از سامانه ",
                    "مربی گرامی سابقه تدریس شما با موفقیت از سامانه حذف گردید",
                    R.drawable.ic_cloud_off);
            // Removal is by index from the shown list, and of the same record from the source
            // list, so clearing a filter doesn't show it again.
            TeachingHistoryFildslist.remove(filterdataHistoryFilds.remove(positionitem));
            // With no filter both fields are one list, so the index removal has already taken the
            // record out of it. The full rebind then gives every row listener a position that
            // matches the shorter list.
            notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
            classDialogWarning.showCustomDialogWarning("اخطار سامانه ",
                    "مشکلی در حذف پیش آمده است وضعیت اینترنت خود را چک نمایید",
                    R.drawable.ic_cloud_off);
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts the shown list, so after a search RecyclerView sees only the matching rows.
        return filterdataHistoryFilds.size();
    }

    /**
     * Matches a case-insensitive substring of the teaching title: the input "Math" becomes "math",
     * so a record titled "Mathematics" is kept and "Physics" is dropped. An empty string shows
     * everything again by pointing the shown list back at the source list. A null argument throws
     * NullPointerException.
     */
    public void setFilter(String namefilter)
    {
        namefilter = namefilter.toLowerCase();
        if (namefilter.isEmpty())
        {
            filterdataHistoryFilds = new ArrayList<>();
            filterdataHistoryFilds = TeachingHistoryFildslist;
        } else
        {
            // A fresh list is built here, so from now on a deletion has to remove the record from
            // each list separately.
            filterdataHistoryFilds = new ArrayList<>();
            for (int i = 0; i < TeachingHistoryFildslist.size(); i++)
            {
                if (TeachingHistoryFildslist.get(i).getTeachingTitel().toLowerCase().contains(namefilter))
                {
                    filterdataHistoryFilds.add(TeachingHistoryFildslist.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's text views, looked up once when the row is inflated so binding doesn't
     * search the layout again.
     */
    public class MyViewholder extends RecyclerView.ViewHolder
    {
        private int THTeachingHistoryID;
        private TextView THitemTeachingSubjectTitel;
        private TextView THitemTextTeachingTitel;
        private TextView THitemTextStartDate;
        private TextView THitemTextEndDate;
        private TextView THitemTextTotalSession;
        private TextView THitemTextNumberStudents;
        private TextView THitemTextTeachingDescription;
        private TextView IDeleitTeachingHistory;
        private TextView UrlFileCourse;

        public MyViewholder(View itemView)
        {
            super(itemView);
            THitemTeachingSubjectTitel = itemView.findViewById(R.id.itemTeachingSubjectTitel);
            THitemTextTeachingTitel = itemView.findViewById(R.id.itemTextTeachingTitel);
            THitemTextStartDate = itemView.findViewById(R.id.itemTextStartDate);
            THitemTextEndDate = itemView.findViewById(R.id.itemTextEndDate);
            THitemTextTotalSession = itemView.findViewById(R.id.itemTextTotalSession);
            THitemTextNumberStudents = itemView.findViewById(R.id.itemTextNumberStudents);
            THitemTextTeachingDescription = itemView.findViewById(R.id.itemTextTeachingDescription);
            IDeleitTeachingHistory = itemView.findViewById(R.id.itemDeleitTeachingHistory);
        }
    }

    /**
     * Builds a cancelable, title-less confirmation dialog from dialog_delet and fills it with the
     * texts the delete tap stored. Close only dismisses the dialog; delete runs
     * DeletitemTeachingHistory with the tapped view and then dismisses it.
     */
    private void showCustomDialogWarning(final View view)
    {
        final Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delet);
        dialog.setCancelable(true);
        // Copies the window's attributes and sets them to wrap the content; they are applied to
        // the window after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Ldialog_titledelete = dialog.findViewById(R.id.dialog_title_delete);
        Ldialog_content_delete = dialog.findViewById(R.id.dialog_content_delete);
        Ldialog_titledelete.setText(Text_dialog_title_delete);
        Ldialog_content_delete.setText(Text_dialog_content_delete);
        AppCompatButton btclose = dialog.findViewById(R.id.bt_close);
        btclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        AppCompatButton btdeletitem = dialog.findViewById(R.id.bt_delete);
        btdeletitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                DeletitemTeachingHistory(view);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}

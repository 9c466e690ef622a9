/*
 * Lists a teacher's registered training courses. Each row has an image fetched by course id, a tap
 * that opens the course's download-file screen, and a delete button. A tap on delete stores the
 * row index and the dialog texts in fields, then shows a confirmation dialog. Its OK button calls
 * deletitem, which reads those fields, sends the delete request and, on success, removes the
 * course from both lists. The displayed list aliases the source list until setFilterreg builds a
 * filtered one, and getItemCount and the binds read the displayed list.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourserRegister;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacherCourseRegister;
import com.example.myapplication.bonyadealmahdi.MainActivityCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomAdapterTeacherCourseRegister extends RecyclerView.Adapter<CustomAdapterTeacherCourseRegister.MyViewholder> {

    private final ArrayList<PersonTeacherCourseRegister> PersonTeacherCourseRegisterlist;

    customadpterinterfaceteacherCourseRegister customadpterinterfaceteacherCourseRegister;
    ArrayList<PersonTeacherCourseRegister> datacourse;

    // region edite
    TextView Ldialog_titledelete, Ldialog_content_delete;
    /**
     * Rows currently shown. This is the source list object itself until a non-empty filter builds
     * a separate list.
     */
    ArrayList<PersonTeacherCourseRegister> filterdatacourseregister;
    /**
     * Set by the delete tap just before showCustomDialogWarning reads them.
     */
    String Text_dialog_title_delete, Text_dialog_content_delete;
    // endregion

    // region picasso
    String url_photoTrainingCourse;

    // endregion

    public CustomAdapterTeacherCourseRegister(ArrayList<PersonTeacherCourseRegister> personTeacherCourseRegisterlist, customadpterinterfaceteacherCourseRegister customadpterinterfaceteacherCourseRegister) {
        PersonTeacherCourseRegisterlist = personTeacherCourseRegisterlist;
        this.customadpterinterfaceteacherCourseRegister = customadpterinterfaceteacherCourseRegister;
        filterdatacourseregister = new ArrayList<>();
        // The new list is dropped at once, so the displayed list starts as the caller's list.
        filterdatacourseregister = personTeacherCourseRegisterlist;
    }


    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewcourseteacher, viewGroup, false);
        return new MyViewholder(view);
    }


    /**
     * Row index chosen by the last delete tap. deletitem takes that row's course when it sends the
     * request, so each pending delete keeps its own course.
     */
    int positionitem;


    @Override
    public void onBindViewHolder(@NonNull MyViewholder myViewholder, int i) {

        myViewholder.InameTitel.setText(filterdatacourseregister.get(i).getNameTitel());

        PersonTeacherCourseRegister PersonTCR = PersonTeacherCourseRegisterlist.get(i);

        // region Get_setter
        myViewholder.ItrainingCourseId.setText(String.valueOf(filterdatacourseregister.get(i).getTrainingCourseId()));
        myViewholder.ItrainingCourseTypeTitel.setText(filterdatacourseregister.get(i).getTrainingCourseTypeTitel());
        // endregion

        // region get url and setting picasso

        String pathnamepicTrainingCourse = "course_" + filterdatacourseregister.get(i).getTrainingCourseId() + ".jpg";
        Log.d("Download:pathnamefile:", pathnamepicTrainingCourse.toString());
        url_photoTrainingCourse = "http://courses.example/UploadCourse/" + filterdatacourseregister.get(i).getTrainingCourseId() + "/" + pathnamepicTrainingCourse.toString();
        Picasso.get().load(url_photoTrainingCourse)
                .error(R.drawable.image_17)
                .into(myViewholder.ItemimageViewCourse);

        // endregion

        myViewholder.mcardview.setTag(i);

        // region item click go to list
        myViewholder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(myViewholder.itemView.getContext(), myViewholder.InameTitel.getText(), Toast.LENGTH_SHORT).show();
                Intent intentnews = new Intent(myViewholder.itemView.getContext(), MainActivityCourseDownloadFile.class);
                // Lets startActivity work even when the row's context is not an Activity.
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getText returns a CharSequence, so the receiving screen gets the id and title as
                // CharSequence extras, not as a number.
                intentnews.putExtra("key_downloadfile_trainingCourseId", myViewholder.ItrainingCourseId.getText());
                intentnews.putExtra("key_downloadfile_toolbar_titel", myViewholder.InameTitel.getText());
                myViewholder.itemView.getContext().startActivity(intentnews);
            }
        });
        // endregion

        myViewholder.IDeleitDownloadFileCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Text_dialog_title_delete = "هشدار حذف اطلاعات";
                Text_dialog_content_delete = "  آیا می خواهید دوره آموزشی  " + filterdatacourseregister.get(i).getNameTitel() + " را از لیست دوره های خود حذف نمایید";
                // The index of this bind in the displayed list. deletitem reads it when OK is
                // pressed.
                positionitem = i;
                showCustomDialogWarning(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the displayed list, so a filter changes it.
        return filterdatacourseregister.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {

        // region ValueItemMyCourse
        private TextView ItrainingCourseId;
        private TextView InameTitel;
        private TextView ItrainingCourseTypeTitel;
        ImageView ItemimageViewCourse;
        private TextView IstartDate;
        private TextView IendDate;
        private TextView Irange;
        private TextView Idescription;
        private TextView Icondition;
        private int ITrainingCourseRegisterId;
        private CardView mcardview;
        private EditText Teachersid;
        private EditText TrainingCourseId;
        private ImageButton IDeleitDownloadFileCourse;


        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            // region FGet_id_ValueItemMyNumber
            ItrainingCourseId = itemView.findViewById(R.id.CRitemtrainingCourseId);
            InameTitel = itemView.findViewById(R.id.CRItemnameTitel);
            ItrainingCourseTypeTitel = itemView.findViewById(R.id.CRItemtrainingCourseTypeTitel);
            IstartDate = itemView.findViewById(R.id.CRItemstartDate);
            IendDate = itemView.findViewById(R.id.CRItemendDate);
            Irange = itemView.findViewById(R.id.CRItemrange);
            Idescription = itemView.findViewById(R.id.CRItemdescription);
            Icondition = itemView.findViewById(R.id.CRItemcondition);
            ItemimageViewCourse = itemView.findViewById(R.id.CRItemimageViewCourse);
            IDeleitDownloadFileCourse = itemView.findViewById(R.id.CRIIDeleitDownloadFileCourse);
            mcardview = itemView.findViewById(R.id.CRcardViewCourse);
            // endregion

            // region item click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();

                    customadpterinterfaceteacherCourseRegister.onCoustomListitemClick(pos);

                }
            });
            // endregion
        }
    }

    //region interface
    public interface customadpterinterfaceteacherCourseRegister {
        void onCoustomListitemClick(int postion);

    }
    // endregion

    public void deletitem(View view) {

        String tcr = String.valueOf(filterdatacourseregister.get(positionitem).getTrainingCourseRegisterId());
        final int TCRID = filterdatacourseregister.get(positionitem).getTrainingCourseRegisterId();
        // List.remove(Object) removes the first element equal to this object, so the removal finds
        // the course even if indexes have shifted meanwhile.
        final PersonTeacherCourseRegister deleted = filterdatacourseregister.get(positionitem);
        Log.d("delietig:TCRID:", tcr);

        // Each delete builds its own service generator and sends a single call.
        ServiceGeneratorCourserRegister servicegeneratorcourserregister = new ServiceGeneratorCourserRegister();
        Call<ResponseBody> call = servicegeneratorcourserregister.getServiceCourseRegister().deleteTrainingCourseRegisterId(TCRID);

        call.enqueue(new Callback<ResponseBody>() {
            // Retrofit calls onResponse for any HTTP reply, including error status codes, which
            // delete nothing and are reported as onFailure reports its failures. onFailure runs
            // only for network or conversion failures.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    Log.d("delietig:del:", "مشکلی در حذف پیش اومده");
                    Toast.makeText(view.getContext(), "مشکلی در حذف پیش آمده است", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("delietig:del:", "دوره حذف شد");
                Toast.makeText(view.getContext(), "دوره " + deleted.getNameTitel() + " حذف شد", Toast.LENGTH_SHORT).show();
                // The course leaves the displayed list and the source list, which are one list
                // while no filter is active.
                filterdatacourseregister.remove(deleted);
                // When no filter is active, the line above has already removed the course from the
                // shared list, so this call finds nothing. With a filter, both removals are
                // needed.
                PersonTeacherCourseRegisterlist.remove(deleted);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("delietig:del:", "مشکلی در حذف پیش اومده");
                Toast.makeText(view.getContext(), "مشکلی در حذف پیش آمده است", Toast.LENGTH_SHORT).show();

            }
        });

    }

    // region filter
    public void setFilterreg(String namefilter) {
        // An empty filter restores the alias to the full source list.
        if (namefilter.isEmpty()) {
            filterdatacourseregister = new ArrayList<>();
            filterdatacourseregister = PersonTeacherCourseRegisterlist;
        } else {
            // Matching is a case-insensitive substring test on the course name. Example: "java"
            // matches "Intro Java".
            String lowerCase = namefilter.toLowerCase();
            filterdatacourseregister = new ArrayList<>();

            for (int i = 0; i < PersonTeacherCourseRegisterlist.size(); i++) {
                if (PersonTeacherCourseRegisterlist.get(i).getNameTitel().toLowerCase().contains(lowerCase)) {
                    filterdatacourseregister.add(PersonTeacherCourseRegisterlist.get(i));
                }
            }
        }
        // A full refresh, because the row set can change arbitrarily.
        notifyDataSetChanged();
    }
    // endregion

    //region showCustomDialogWarning
    private void showCustomDialogWarning(View view) {
        Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delet);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes and changes only the width and height, to
        // wrap content.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_titledelete = dialog.findViewById(R.id.dialog_title_delete);
        Ldialog_content_delete = dialog.findViewById(R.id.dialog_content_delete);
        Ldialog_titledelete.setText(Text_dialog_title_delete);
        Ldialog_content_delete.setText(Text_dialog_content_delete);

        AppCompatButton ineerclose = dialog.findViewById(R.id.bt_close);
        ineerclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AppCompatButton ineerok = dialog.findViewById(R.id.bt_delete);
        ineerok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the dialog closes before the server replies.
                deletitem(view);
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied after show, once the dialog's window has its layout.
        dialog.getWindow().setAttributes(lp);
    }
    //endregion
}

/*
 * Lists a teacher's quiz exam results in a RecyclerView, filterable by course title, and offers a
 * certificate dialog for exams that were not failed. Binding reads each row from
 * filterdataquizExamFilds and fills its text views. It then loads the course image from a fixed
 * upload path and decides whether the certificate card shows. Tapping that card first writes the
 * dialog title and text into adapter fields, then showCustomDialogGovahiname reads them, so the
 * two steps must stay in that order. A row tap opens MainActivityCourseDownloadFile for the row's
 * course id.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.DataModel.QuizExamFilds;
import com.example.myapplication.bonyadealmahdi.MainActivityCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterQuizExam  extends RecyclerView.Adapter<CustomAdapterQuizExam.MyViewholder> {

    /**
     * Unfiltered results as passed in. setFilterreg scans this list and never changes it.
     */
    private final ArrayList<QuizExamFilds> quizExamFildslist;
    ArrayList<QuizExamFilds> datacourse;
    /**
     * Backing list for binding and getItemCount. Bind positions index into this list.
     */
    ArrayList<QuizExamFilds> filterdataquizExamFilds;

    int positionitem;
    customadpterinterfaceteacherquizExam customadpterinterfaceteacherquizExam;
    /**
     * Shared by all rows and overwritten on every bind.
     */
    String url_photoTrainingCourse;


    String Text_dialog_title_delete;
    String Text_dialog_content_delete;
    TextView Ldialog_titledelete;
    TextView Ldialog_content_delete;



    /**
     * Written by the certificate card's click listener just before showCustomDialogGovahiname
     * copies them into the dialog. They hold the text of the last tapped row only.
     */
    String Text_dialog_title_govahiname;
    String Text_dialog_content_govahiname;
    TextView Ldialog_title_govahiname;
    TextView Ldialog_content_govahiname;



    public CustomAdapterQuizExam(ArrayList<QuizExamFilds> quizExamFildslist, customadpterinterfaceteacherquizExam customadpterinterfaceteacherquizExam ) {
        this.quizExamFildslist = quizExamFildslist;
        this.customadpterinterfaceteacherquizExam=customadpterinterfaceteacherquizExam;
        this.filterdataquizExamFilds =new ArrayList<>();
        // The second assignment makes the filtered list the caller's list itself. Until a
        // non-empty filter runs, changes to that list appear here after a notify call.
        this.filterdataquizExamFilds =quizExamFildslist;
    }



    @Override
    public CustomAdapterQuizExam.MyViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recyclerviewquizexam, viewGroup, false);

        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, int position) {
        // Taken once at bind time. The row click listener reads the course id from this object
        // rather than from a text view.
        final QuizExamFilds quizExamFilds = filterdataquizExamFilds.get(position);


        holder.IQuizExam_ItemnameTitel.setText(filterdataquizExamFilds.get(position).getNameTitel());
        holder.IQuizExam_ItemQuizTitel.setText(filterdataquizExamFilds.get(position).getQuizTitel());
        holder.IQuizExam_ItemTotalCorrect.setText(String.valueOf( filterdataquizExamFilds.get(position).getNumberCorrect()));
        holder.IQuizExam_ItemTotalWrong.setText(String.valueOf(filterdataquizExamFilds.get(position).getNumberWrong()));

        holder.IQuizExam_ItemStartTimeQuiz.setText(filterdataquizExamFilds.get(position).getStartTime());
        holder.IQuizExam_ItemEndTimeQuiz.setText(filterdataquizExamFilds.get(position).getEndTime());
        holder.IQuizExam_Itemrange.setText(String.valueOf(filterdataquizExamFilds.get(position).getRange()));
        holder.IQuizExam_ItemTotalScoreQuiz.setText( String.valueOf(filterdataquizExamFilds.get(position).getExamScore()));

        // The status text is shown here, and the same value is tested below.
        holder.IQuizExam_ItemRequstscorexam.setText( String.valueOf(filterdataquizExamFilds.get(position).getStatusExam()));

        holder.IQuizExam_FullLevelEndQuizExam.setText(filterdataquizExamFilds.get(position).getFullLevelEndQuizExam());
        holder.IQuizExam_TCQPrsianDate.setText(filterdataquizExamFilds.get(position).getTCQPrsianDate());
        holder.IQuizExam_itemTextNumberQuestions.setText(filterdataquizExamFilds.get(position).getNumberQuestions());


        // Trimmed so surrounding whitespace in the status does not defeat the exact string match
        // below.
        String txtStatusExam=filterdataquizExamFilds.get(position).getStatusExam().trim();
        Log.d("StatusExam:1",txtStatusExam);
        // A failed exam gets no certificate
        if(txtStatusExam.equals("مردود")){
            holder.IQuizExam_CardView_GovahinameQuizTeacher.setVisibility(View.GONE);
        }
       else
        {
            // Set explicitly because holders are recycled. Without it, a holder last bound to a
            // failed exam would keep GONE for a passing row.
            holder.IQuizExam_CardView_GovahinameQuizTeacher.setVisibility(View.VISIBLE);
        }



        // The listener keeps this bind's position and reads the list only when tapped. The score
        // goes through String.valueOf, so a score of 18 appears as 18 in the text.
        holder.IQuizExam_CardView_GovahinameQuizTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Text_dialog_title_govahiname="گواهینامه شرکت در آزمون ";
                Text_dialog_content_govahiname="بسمه تعالی\n"+
                        " \n"+
                        "مربی گرامی\n\n" +
                        "شما موفق شدید آزمون دوره \n" +
                        filterdataquizExamFilds.get(position).getNameTitel()+" \n" +
                        "  را با نمره \n" +
                        String.valueOf(filterdataquizExamFilds.get(position).getExamScore())+" \n"+
                       " به پایان برسانید.\n" +
                        "\n" +
                        "برای دریافت گواهینامه اصلی به معاونت آموزش مؤسسه نمونه مراجعه فرمایید." +
                        "\n";
                // Must come after both assignments above, because the dialog copies those fields
                // when it is built.
                showCustomDialogGovahiname(v);
            }
        });


        String pathnamepicTrainingCourse = "course_" + filterdataquizExamFilds.get(position).getTrainingCourseId() + ".jpg";
        Log.d("Download:pathnamefile:", pathnamepicTrainingCourse.toString());
        // The base address here is fixed, not taken from the data. Course id 7 gives
        // .../UploadCourse/7/course_7.jpg.
        url_photoTrainingCourse = "http://course-host.example/UploadCourse/" + filterdataquizExamFilds.get(position).getTrainingCourseId() + "/" + pathnamepicTrainingCourse.toString();

        // image_17 is shown when the download fails.
        Picasso.get().load(url_photoTrainingCourse).error(R.drawable.image_17).into(holder.IQuizExam_ItemimageView );

        holder.mcardview.setTag(position);

        // Replaces the listener set in the MyViewholder constructor, since a view keeps only one
        // click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(holder.itemView.getContext(),holder.IQuizExam_ItemnameTitel.getText(), Toast.LENGTH_SHORT).show();
                Intent intentnews= new Intent(holder.itemView.getContext(), MainActivityCourseDownloadFile.class);
                intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the text extras, the id is taken from the model object, sent as a String
                // because the receiver reads it with getString.
                intentnews.putExtra("key_downloadfile_trainingCourseId",String.valueOf(quizExamFilds.getTrainingCourseId()));
                intentnews.putExtra("key_downloadfile_toolbar_titel",holder.IQuizExam_ItemnameTitel.getText());
                holder.itemView.getContext().startActivity(intentnews);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so zero matches shows an empty list.
        return filterdataquizExamFilds.size();
    }


    /**
     * Uses the same case-insensitive substring test on getNameTitel as the course adapter. Here
     * the empty check runs before lowercasing, which gives the same result because lowercasing
     * never empties a string. A null filter or a null title throws NullPointerException.
     */
    public void setFilterreg(String namefilter) {


        if(namefilter.isEmpty()){
            this.filterdataquizExamFilds=new ArrayList<>();
            // An empty filter restores the source list itself rather than a copy.
            this.filterdataquizExamFilds=quizExamFildslist;
        }
        else
        {
            namefilter = namefilter.toLowerCase();
            this.filterdataquizExamFilds=new ArrayList<>();


            // Matches keep their source order, and each item is added at most once.
            for(int i=0;i<quizExamFildslist.size();i++){

                if(quizExamFildslist.get(i).getNameTitel().toLowerCase().contains(namefilter))
                {
                    filterdataquizExamFilds.add(quizExamFildslist.get(i));
                }


            }
        }
        // Full refresh, since the filtered list can change arbitrarily in size and order.
        notifyDataSetChanged();

    }



    /**
     * Holds the row's views, looked up once per inflated layout, so binds only set values.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        private TextView IQuizExam_ItemnameTitel;
        private TextView IQuizExam_ItemQuizTitel;
        private TextView IQuizExam_ItemTotalCorrect;
        private TextView IQuizExam_ItemTotalWrong;
        private TextView IQuizExam_ItemStartTimeQuiz;
        private TextView IQuizExam_ItemEndTimeQuiz;
        private TextView IQuizExam_Itemrange;
        private TextView IQuizExam_ItemTotalScoreQuiz;
        private TextView IQuizExam_ItemRequstscorexam;
        private TextView IQuizExam_FullLevelEndQuizExam;
        private TextView IQuizExam_TCQPrsianDate;
        private TextView IQuizExam_itemTextNumberQuestions;

        private CardView mcardview;
        ImageView IQuizExam_ItemimageView;
        private  CardView IQuizExam_CardView_GovahinameQuizTeacher;



        public MyViewholder(View itemView) {
            super(itemView);
            this.IQuizExam_ItemnameTitel = itemView.findViewById(R.id.QuizExam_ItemnameTitel);
            this.IQuizExam_ItemQuizTitel = itemView.findViewById(R.id.QuizExam_ItemQuizTitel);
            this.IQuizExam_ItemTotalCorrect = itemView.findViewById(R.id.QuizExam_ItemTotalCorrectAnswerTeacher);
            this.IQuizExam_ItemTotalWrong = itemView.findViewById(R.id.QuizExam_ItemTotalWrongAnswerTeacher);
            this.IQuizExam_ItemStartTimeQuiz = itemView.findViewById(R.id.QuizExam_ItemStartTimeQuiz);
            this.IQuizExam_ItemEndTimeQuiz = itemView.findViewById(R.id.QuizExam_ItemEndTimeQuiz);
            this.IQuizExam_Itemrange = itemView.findViewById(R.id.QuizExam_Itemrange);
            this.IQuizExam_ItemTotalScoreQuiz = itemView.findViewById(R.id.QuizExam_ItemTotalScoreQuiz);
            this.IQuizExam_ItemRequstscorexam = itemView.findViewById(R.id.QuizExam_ItemRequstscorexam);
            this.IQuizExam_FullLevelEndQuizExam = itemView.findViewById(R.id.QuizExam_FullLevelEndQuizExam);
            this.IQuizExam_TCQPrsianDate = itemView.findViewById(R.id.QuizExam_TCQPrsianDate);
            this.IQuizExam_itemTextNumberQuestions = itemView.findViewById(R.id.QuizExam_itemTextNumberQuestions);

            this.IQuizExam_ItemimageView = itemView.findViewById(R.id.QuizExam_ItemimageView);
            this.mcardview = itemView.findViewById(R.id.CardViewQuizExam);
            this.IQuizExam_CardView_GovahinameQuizTeacher =itemView.findViewById(R.id.CardView_GovahinameQuizTeacher);

            // The cast unboxes the tag, so itemView's tag must be a non-null Integer whenever this
            // listener runs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = (int) view.getTag();
                    customadpterinterfaceteacherquizExam.onCoustomListitemClick(pos);
                }
            });
        }
    }

    /**
     * Callback passed to the constructor and called only from the MyViewholder constructor's
     * listener.
     */
    public interface customadpterinterfaceteacherquizExam {
        void onCoustomListitemClick(int position);
    }




    /**
     * Builds a dialog without a title from dialog_delet and fills its title and body from the
     * Text_dialog_*_delete fields. Both of its buttons dismiss it.
     */
    private void showCustomDialogWarning(View view) {
        final Dialog dialog = new Dialog(view.getContext());
        // requestWindowFeature must be called before setContentView; Android throws if content was
        // already added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delet);
        dialog.setCancelable(true);
        // The copy starts from the dialog window's current attributes, so only width and height
        // differ from them.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // These lookups work only after setContentView has inflated the layout into the dialog.
        Ldialog_titledelete = dialog.findViewById(R.id.dialog_title_delete);
        Ldialog_content_delete = dialog.findViewById(R.id.dialog_content_delete);

        Ldialog_titledelete.setText(Text_dialog_title_delete);
        Ldialog_content_delete.setText(Text_dialog_content_delete);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatButton bt_delete = dialog.findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
        // Applied after show() so the shown window takes the wrap-content size.
        dialog.getWindow().setAttributes(lp);

    }



    /**
     * Built the same way as the warning dialog but from dialog_govahiname, with a close button
     * only. It shows whatever the Text_dialog_*_govahiname fields hold when it is called.
     */
    private void showCustomDialogGovahiname(View view) {
        final Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_govahiname);
        // The back key can cancel the dialog as well as the close button.
        dialog.setCancelable(true);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_govahiname = dialog.findViewById(R.id.dialog_title_govahiname);
        Ldialog_content_govahiname = dialog.findViewById(R.id.dialog_content_govahiname);

        Ldialog_title_govahiname.setText(Text_dialog_title_govahiname);
        Ldialog_content_govahiname.setText(Text_dialog_content_govahiname);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dialog.show();
        // Applied after show() so the shown window takes the wrap-content width and height.
        dialog.getWindow().setAttributes(lp);

    }



}

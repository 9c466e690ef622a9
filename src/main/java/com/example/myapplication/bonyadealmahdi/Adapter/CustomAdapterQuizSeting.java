/*
 * Binds quiz-setting records to RecyclerView cards and decides, from each record's attempt count,
 * days-to-start and validity numbers, whether its start button is enabled. On confirmation it
 * launches MainActivityQuizQuestions with the chosen quiz's details. Rows come from
 * filterdatacoursequizSeting, which setFilterreg swaps between the full list and a subset whose
 * titles match a search. A tap fills shared dialog-text fields and positionitem, then
 * showCustomDialog_Start_quizexam copies those fields into a dialog. The dialog's confirm button
 * calls onStartQuiz, which reads positionitem, so those fields must be set before the dialog
 * opens.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.AppClass.InsertQuizExam;
import com.example.myapplication.bonyadealmahdi.DataModel.QuizSetingFilds;
import com.example.myapplication.bonyadealmahdi.MainActivityQuizQuestions;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

/**
 * The adapter keeps two views of the data: QuizSetingFildsList is the full list given to the
 * constructor, and filterdatacoursequizSeting is what is displayed and counted.
 */
public class CustomAdapterQuizSeting extends RecyclerView.Adapter<CustomAdapterQuizSeting.MyViewholder> {
    ArrayList<QuizSetingFilds> datacourse;
    /**
     * Either the very same list object as QuizSetingFildsList (no filter) or a new list holding a
     * subset of its elements, built by setFilterreg.
     */
    ArrayList<QuizSetingFilds> filterdatacoursequizSeting;
    customAdapterQuizSetinginterface customAdapterQuizSetinginterface;
    /**
     * Index into the full list, not the filtered one, of the item the user last tapped;
     * onStartQuiz reads it when the dialog is confirmed.
     */
    int positionitem;
    String url_photoTrainingCourse;

    TextView Ldialog_title_Start_quizexam;
    TextView Ldialog_content_Start_quizexam;
    TextView Ldialog_fotter_exit_quizexam;

    /**
     * Filled by the click handler just before showCustomDialog_Start_quizexam reads them, so they
     * always hold the texts for the most recent tap.
     */
    String Text_dialog_title_Start_quizexam;
    String Text_dialog_content_Start_quizexam;
    String Text_dialog_fotter_exit_quizexam;

    TextView Ldialog_titledelete;
    TextView Ldialog_content_delete;

    String Text_dialog_title_delete;
    String Text_dialog_content_delete;

    private final ArrayList<QuizSetingFilds> QuizSetingFildsList;

    private TextView StartQuizTeacher;

    /**
     * Built with a reference to this adapter; its FindQuizExam is called on every bind and its
     * ReturnFindQuizExam result is logged on click.
     */
    InsertQuizExam insertQuizExam=new InsertQuizExam(this);
    /**
     * Holds the attempt label chosen on click; being a field, it keeps its last value between
     * clicks.
     */
    String TextLevelEndQuizExam="";
    /**
     * No copy is made, so the displayed list starts out as the caller's list itself, and later
     * changes to that list show up once the adapter is notified.
     */
    public CustomAdapterQuizSeting(ArrayList<QuizSetingFilds> QuizSetingFildsList, customAdapterQuizSetinginterface customAdapterQuizSetinginterface) {
        this.QuizSetingFildsList = QuizSetingFildsList;
        this.customAdapterQuizSetinginterface = customAdapterQuizSetinginterface;



        filterdatacoursequizSeting = new ArrayList<>();
        filterdatacoursequizSeting = QuizSetingFildsList;

    }
    @Override
    public CustomAdapterQuizSeting.MyViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The item layout is inflated with attachToRoot false, as RecyclerView requires; it
        // attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewcoursequizseting, viewGroup,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {
        // Runs on every bind and recycle; FindQuizExam is called with this item's quiz-setting and
        // teacher ids each time the row scrolls into view.
        final QuizSetingFilds filds=filterdatacoursequizSeting.get(position);

///////////////////////////////////////////بررسی خارج کردن از امتحان
        insertQuizExam.FindQuizExam(filterdatacoursequizSeting.get(position).getQuizSetingId(),filterdatacoursequizSeting.get(position).getTeachersID());
        Log.d("QuizExam:89999",filterdatacoursequizSeting.get(position).getQuizSetingId()+"-"+filterdatacoursequizSeting.get(position).getTeachersID());


        // These plain fields are copied straight from the record; getTrainingCourseId is passed
        // through String.valueOf, so it is not already a String.
        holder.InameTitel.setText(filterdatacoursequizSeting.get(position).getNameTitel());
        holder.ItrainingCourseId.setText(String.valueOf(filterdatacoursequizSeting.get(position).getTrainingCourseId()));
        holder.ItrainingCourseTypeTitel.setText(filterdatacoursequizSeting.get(position).getTrainingCourseTypeTitel());
        holder.IQuizDate.setText(filterdatacoursequizSeting.get(position).getQuizDate());
        holder.IQuizDateTo.setText(filterdatacoursequizSeting.get(position).getQuizDateTo());
        holder.IQuizTitel.setText(filterdatacoursequizSeting.get(position).getQuizTitel());
        holder.Idescription.setText(filterdatacoursequizSeting.get(position).getDescription());
        holder.IExamscoreQuiz.setText(filterdatacoursequizSeting.get(position).getExamscoreQuiz());
        holder.INumberQuestions.setText(filterdatacoursequizSeting.get(position).getNumberQuestions());
        holder.IQuiz_ItemDayToStartQuiz.setText(filterdatacoursequizSeting.get(position).getDayToStartQuiz());
        holder.IQuiz_ItemFullLevelEndQuizExam.setText(filterdatacoursequizSeting.get(position).getFullLevelEndQuizExam());

        // Attempt count, days to start and validity are all String getters parsed with
        // Integer.parseInt, so a non-numeric value throws NumberFormatException during binding.
        String getDayToStartQuiz=filterdatacoursequizSeting.get(position).getDayToStartQuiz();
        ////////////برای غیر فعال کردن در سطح دو آزمون
        int numberGETLevelEndQuizExam=Integer.parseInt(filterdatacoursequizSeting.get(position).getGETLevelEndQuizExam().trim());
        // The attempt number is trimmed before parsing, but the day and validity strings are
        // parsed as they stand, so surrounding spaces in those would throw.
        Log.d("QuizExam:778899",numberGETLevelEndQuizExam+"-");
        // Fewer than two recorded attempts lets the date checks run; 2 or more goes straight to
        // the final disabled branch.
        if (numberGETLevelEndQuizExam<2){
            Log.d("QuizExam:888",getDayToStartQuiz+"-");

///// باقی مانده روز باقی مانده به شروع آزمون
            int numberDayToStartQuiz=Integer.parseInt(filterdatacoursequizSeting.get(position).getDayToStartQuiz());
            // Zero or negative days to start means the start date has been reached; a positive
            // count, e.g. 3, takes the not-yet-open branch.
            if (numberDayToStartQuiz<=0){

                // Validity is the remaining count of days the quiz stays open; a negative value
                // selects the closed branch.
                int numberValidityEndDayQuizDate=Integer.parseInt(filterdatacoursequizSeting.get(position).getValidityQuizDate());
                Log.d("QuizExam:999",numberValidityEndDayQuizDate+"-");
                // Example: attempts "1", days "0", validity "4" passes every check, shows 4 in
                // IEndDayQuizDate and enables a green start button.
                if (numberValidityEndDayQuizDate>=0){

                    // On the last valid day (0) the remaining-days label is left blank instead of
                    // showing 0.
                    if (numberValidityEndDayQuizDate==0){
                        holder.IEndDayQuizDate.setText("");
                    }else {
                        holder.IEndDayQuizDate.setText(filterdatacoursequizSeting.get(position).getValidityQuizDate());
                    }


                    // Each of the four branches sets the button's background, text, size and
                    // enabled state and both date labels, because a recycled holder would
                    // otherwise keep the previous row's look.
                    holder.IStartQuizTeacher.setBackgroundColor(Color.rgb(67, 160, 71));
                    holder.IStartQuizTeacher.setEnabled(true);
                    holder.IStartQuizTeacher.setText(" شروع آزمون ");
                    holder.IStartQuizTeacher.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.IStartQuizTeacher.setTextSize(20);
                    holder.IFullQuizDate.setText(filterdatacoursequizSeting.get(position).getFullQuizDate());
                    holder.IFullQuizDate.setTextColor(Color.rgb(67, 160, 71));
                }else {
                    // The quiz window has passed: the button is disabled and shows the full quiz
                    // date in place of a start label.
                    holder.IEndDayQuizDate.setText("");
                    holder.IStartQuizTeacher.setBackgroundColor(Color.rgb(230,74, 25));
                    holder.IStartQuizTeacher.setText(filterdatacoursequizSeting.get(position).getFullQuizDate());
                    holder.IStartQuizTeacher.setTextSize(16);
                    holder.IStartQuizTeacher.setEnabled(false);
                    holder.IFullQuizDate.setText(filterdatacoursequizSeting.get(position).getFullQuizDate());
                    holder.IFullQuizDate.setTextColor(Color.rgb(230, 74, 25));
                }
            }else {
                // Start date not reached yet, so the button is disabled with a not-yet-open
                // message.
                holder.IEndDayQuizDate.setText("");
                holder.IStartQuizTeacher.setBackgroundColor(Color.rgb(230,74, 25));
                holder.IStartQuizTeacher.setText("زمان شرکت در آزمون فرا نرسیده است");
                holder.IStartQuizTeacher.setTextSize(16);
                holder.IStartQuizTeacher.setEnabled(false);
                holder.IFullQuizDate.setText(" تاریخ شرکت در آزمون فرا نرسیده است");
                holder.IFullQuizDate.setTextColor(Color.rgb(240, 74, 25));
            }


        }
        else {

            // Two attempts are already recorded, so the quiz cannot be started again whatever the
            // dates say.
            holder.IEndDayQuizDate.setText("");
            holder.IStartQuizTeacher.setBackgroundColor(Color.rgb(230,74, 25));
            holder.IStartQuizTeacher.setText("دو بار فرصت شرکت در این آزمون به اتمام رسیده است");
            holder.IStartQuizTeacher.setTextSize(16);
            holder.IStartQuizTeacher.setEnabled(false);
            holder.IFullQuizDate.setText("شما دو بار در این آزمون شرکت نموده اید");
            holder.IFullQuizDate.setTextColor(Color.rgb(240, 74, 25));
        }

        // The tag stores the adapter position at bind time for listeners that read the position
        // from the view.
        holder.IStartQuizTeacher.setTag(position);
        // This listener is replaced on each bind, and a disabled TextView does not receive clicks,
        // so it only runs for rows bound in the green branch.
        holder.IStartQuizTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The result of the FindQuizExam lookup is logged here and not otherwise used in
                // the decision below.
                Log.d("QuizExam:11288",String.valueOf(insertQuizExam.ReturnFindQuizExam()));

                // Picks the attempt label and footer: 0 or below gives the first attempt with no
                // footer, and 1 gives the second attempt plus a note that this score will be
                // recorded as the second one.
                int numberGETLevelEndQuizExam_dialog_fotter=Integer.parseInt(filterdatacoursequizSeting.get(position).getGETLevelEndQuizExam().trim());
                // For any other value neither branch runs, and both texts keep whatever an earlier
                // click left in the shared fields.
                if (numberGETLevelEndQuizExam_dialog_fotter<=0){
                    TextLevelEndQuizExam=" اول";
                    Text_dialog_fotter_exit_quizexam="";
                }else if (numberGETLevelEndQuizExam_dialog_fotter==1){
                    TextLevelEndQuizExam=" دوم";
                    Text_dialog_fotter_exit_quizexam="تذکر : مربی گرامی در صورت شرکت دوباره در آزمون نمره نوبت دوم برای شما ثبت خواهد شد";
                }

                // The validity check is repeated on click; when it is negative a toast with the
                // full quiz date is shown instead of the dialog.
                int numberValidityEndDayQuizDate=Integer.parseInt(filterdatacoursequizSeting.get(position).getValidityQuizDate());
                if (numberValidityEndDayQuizDate>=0){
                    // The dialog texts are built here because showCustomDialog_Start_quizexam
                    // reads them from fields rather than parameters.
                    Text_dialog_title_Start_quizexam=" شرکت در آزمون \n نوبت "+TextLevelEndQuizExam;
                    Text_dialog_content_Start_quizexam="  آیا می خواهید در آزمون دوره   \n"+filterdatacoursequizSeting.get(position).getNameTitel().trim()+"\n   شرکت نمایید";
                    // onStartQuiz reads the unfiltered list, so store the item's index there
                    positionitem=QuizSetingFildsList.indexOf(filterdatacoursequizSeting.get(position));
                    // Called only after positionitem and every dialog text are set, since the
                    // dialog and its confirm action read them.
                    showCustomDialog_Start_quizexam(v);
                }else {
                    Toast.makeText(v.getContext(), filterdatacoursequizSeting.get(position).getFullQuizDate(), Toast.LENGTH_LONG).show();
                }


            }
        });


        }



    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering the row count matches the matching items
        // only.
        return filterdatacoursequizSeting.size();
    }
    /**
     * Looks up each child view once per holder so that binding only sets values.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        private TextView ITeacherName;
        private int ITrainingCourseRegisterId;
        private  String IValidityQuizDate;
        ImageView ItemimageViewCourse;
        private TextView Icondition;
        private TextView Irange;
        private EditText Teachersid;
        private EditText TrainingCourseId;
        private TextView ItrainingCourseId;
        private TextView InameTitel;
        private TextView ItrainingCourseTypeTitel;
        private TextView IQuizDate;
        private TextView IQuizDateTo;
        private TextView IEndDayQuizDate;
        private TextView IFullQuizDate;
        private TextView IExamscoreQuiz;
        private TextView Idescription;
        private TextView IQuizTitel;
        private TextView INumberQuestions;
        private TextView IQuiz_ItemDayToStartQuiz;
        private TextView IQuiz_ItemFullLevelEndQuizExam;


        private TextView IStartQuizTeacher;


        private CardView mcardview;
        public MyViewholder(View itemView) {
            super(itemView);
            ItrainingCourseId = itemView.findViewById(R.id.CRitemtrainingCourseId);
            InameTitel = itemView.findViewById(R.id.CRItemnameTitel);
            ItrainingCourseTypeTitel = itemView.findViewById(R.id.CRItemtrainingCourseTypeTitel);
            IQuizDate = itemView.findViewById(R.id.Quiz_ItemQuizDate);
            IQuizDateTo = itemView.findViewById(R.id.Quiz_ItemQuizDateTo);
            IEndDayQuizDate = itemView.findViewById(R.id.Quiz_ItemEndDayQuizDate);
            IFullQuizDate = itemView.findViewById(R.id.Quiz_FullQuizDate);

            IExamscoreQuiz = itemView.findViewById(R.id.Quiz_ItemExamscoreQuiz);
            Idescription = itemView.findViewById(R.id.Quiz_Itemdescription);
            IQuizTitel = itemView.findViewById(R.id.Quiz_ItemQuizTitel);
            INumberQuestions=itemView.findViewById(R.id.itemTextNumberQuestions);
            IQuiz_ItemDayToStartQuiz=itemView.findViewById(R.id.Quiz_ItemDayToStartQuiz);
            IQuiz_ItemFullLevelEndQuizExam=itemView.findViewById(R.id.Quiz_ItemFullLevelEndQuizExam);

            IStartQuizTeacher=itemView.findViewById(R.id.StartQuizTeacher);

            IStartQuizTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    customAdapterQuizSetinginterface.onCoustomListitemClick(pos);

                }
            });




        }

    }
    /**
     * Logs its argument and returns it unchanged.
     */
    public int ReturnFindQuizExam2(int numerselect){
        Log.d("QuizExam:1188",String.valueOf(numerselect));
        return  numerselect;
    }
    /**
     * Uses positionitem against the full list, so the filter state at confirm time does not change
     * which quiz opens.
     */
    private void onStartQuiz(View v){
        Toast.makeText(v.getContext(), QuizSetingFildsList.get(positionitem).getNameTitel(), Toast.LENGTH_SHORT).show();
        Intent intentnews = new Intent(v.getContext(), MainActivityQuizQuestions.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from whatever Context the view carries,
        // even one that is not an Activity.
        intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The course id is sent as a String, while the other extras are passed with the getters'
        // own types.
        intentnews.putExtra("key_QuizQuestions_trainingCourseId", String.valueOf(QuizSetingFildsList.get(positionitem).getTrainingCourseId()));
        intentnews.putExtra("key_QuizQuestions_toolbar_titel", QuizSetingFildsList.get(positionitem).getNameTitel());
        intentnews.putExtra("key_QuizQuestions_Teachersid", QuizSetingFildsList.get(positionitem).getTeachersID());
        intentnews.putExtra("key_QuizQuestions_ExamscoreQuiz", QuizSetingFildsList.get(positionitem).getExamscoreQuiz());
        intentnews.putExtra("key_QuizQuestions_NumberQuestions", QuizSetingFildsList.get(positionitem).getNumberQuestions());
        intentnews.putExtra("key_QuizQuestions_QuizSetingId", QuizSetingFildsList.get(positionitem).getQuizSetingId());
        intentnews.putExtra("key_QuizQuestions_QuizTime", QuizSetingFildsList.get(positionitem).getQuizTime());
        Log.d("QuizExam:8",String.valueOf(QuizSetingFildsList.get(positionitem).getNumberQuestions()));
        v.getContext().startActivity(intentnews);
    }



    /**
     * Callback for row clicks that hands the host the clicked position.
     */
    public interface customAdapterQuizSetinginterface {
        void onCoustomListitemClick(int position);

    }


    /**
     * An empty query restores the full list object; otherwise a new list is built from scratch, so
     * repeated searches always filter the full list and never a previous result.
     */
    public void setFilterreg(String namefilter) {
        if (namefilter.isEmpty()) {
            filterdatacoursequizSeting = new ArrayList<>();
            filterdatacoursequizSeting = QuizSetingFildsList;
        } else {
            // Both the query and each title are lowercased, making the contains test
            // case-insensitive; for example "math" matches a title "Basic Math".
            String namefilterll = namefilter.toLowerCase();
            // Creating new course list for search result
            filterdatacoursequizSeting = new ArrayList<>();
            // Items are added in full-list order, so search results keep their original relative
            // order.
            for (int i = 0; i < QuizSetingFildsList.size(); i++) {
                if (QuizSetingFildsList.get(i).getNameTitel().toLowerCase().contains(namefilterll))
                    filterdatacoursequizSeting.add(QuizSetingFildsList.get(i));
            }

        }

        // Redraws every row, since the displayed list may have been replaced by a different
        // object.
        notifyDataSetChanged();
    }



    private void showCustomDialogWarning(View v) {
        final Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delet);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_titledelete = dialog.findViewById(R.id.dialog_title_delete);
        Ldialog_content_delete = dialog.findViewById(R.id.dialog_content_delete);


        Ldialog_titledelete.setText(Text_dialog_title_delete);
        Ldialog_content_delete.setText(Text_dialog_content_delete);

        AppCompatButton Bt_close = dialog.findViewById(R.id.bt_close);
        Bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatButton CD_Bt_delete = dialog.findViewById(R.id.bt_delete);
        CD_Bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }
    /**
     * Copies the three shared text fields into a new dialog, so they must be filled before this is
     * called; a new Dialog is built on every call.
     */
    private void showCustomDialog_Start_quizexam(View v) {
        final Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_quizexam);
        dialog.setCancelable(true);
        // Layout params are copied from the dialog's window and set to wrap content, then applied
        // after show() at the end of this method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // These view fields are reassigned on each call and refer to the most recently opened
        // dialog.
        Ldialog_title_Start_quizexam = dialog.findViewById(R.id.dialog_title_exit_quizexam);
        Ldialog_content_Start_quizexam = dialog.findViewById(R.id.dialog_content_exit_quizexam);
        Ldialog_fotter_exit_quizexam = dialog.findViewById(R.id.dialog_fotter_exit_quizexam);

        LinearLayout backhederdialog=dialog.findViewById(R.id.backhederdialog);
        backhederdialog.setBackgroundColor(Color.rgb(2,120, 209));


        // An empty footer string, as set for a first attempt, leaves the footer line blank.
        Ldialog_title_Start_quizexam.setText(Text_dialog_title_Start_quizexam);
        Ldialog_content_Start_quizexam.setText(Text_dialog_content_Start_quizexam);
        Ldialog_fotter_exit_quizexam.setText(Text_dialog_fotter_exit_quizexam);

        AppCompatButton Bt_close = dialog.findViewById(R.id.bt_closeexit);
        Bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button starts the quiz; the close button above only dismisses.
        AppCompatButton CD_Bt_delete = dialog.findViewById(R.id.bt_exitexam);
        CD_Bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the outer v, the tapped row button, not the dialog button, so onStartQuiz
                // uses that view's Context; the dialog is dismissed after the activity is started.
                onStartQuiz(v);
                dialog.dismiss();
            }
        });

        // Window attributes are set after show() so that the wrap-content size is applied to the
        // shown window.
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }


}

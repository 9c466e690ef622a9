/*
 * Runs a timed quiz screen. onCreate reads the course title, course id, teacher id, pass score,
 * question count, quiz setting id and quiz minutes from the launching Intent. It then binds a
 * RecyclerView to an adapter over a shared list and calls read, which fetches the questions with
 * Retrofit, fills that list and starts a once-per-second countdown through onQuizStarted. When the
 * countdown reaches zero, or the user confirms the exit dialog, onQuizFinished builds the results
 * with StatusTotalNumberExam, submits them through InsertQuizExam and opens MainActivityExitQuiz.
 * The hardware back key is consumed while the quiz runs.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterQuizQuestions;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorQuizQuestions;
import com.example.myapplication.bonyadealmahdi.AppClass.InsertQuizExam;
import com.example.myapplication.bonyadealmahdi.DataModel.QuizQuestionsFilds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both interface callbacks are implemented with empty bodies. The adapter receives this activity
 * as its listener.
 */
public class MainActivityQuizQuestions extends AppCompatActivity  implements  CustomAdapterQuizQuestions.customadpterinterfacequizquestions  ,View.OnClickListener {

    RecyclerView recyclerviewquizquestion;
    TextView Titel_List_QuizQuestion;
    EditText textsearch;
    ServiceGeneratorQuizQuestions serviceGeneratorQuizQuestions;
    ArrayList<QuizQuestionsFilds> quizQuestionsFildslist;
    CustomAdapterQuizQuestions customAdapterQuizQuestions;
    Toolbar mToolbar;
    SwipeRefreshLayout swplayot;
    Context context;
    private View parent_view;
    /**
     * Quiz setting id sent to the server to choose the questions, and later stored with the
     * submitted result.
     */
    private int GetQuizSetingId;
    /**
     * Quiz length in minutes. onQuizStarted turns it into milliseconds.
     */
    private int GetQuizTime;
    /**
     * Despite its name, this holds the toolbar title string from the Intent. It is shown in the
     * exit dialog text and passed to the result screen as key_Quiz_titel.
     */
    private String StritrainingCourseId;
    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;
    String Text_dialog_title_warnig;
    String Text_dialog_content_warnig;
    ImageView IconWaring;
    /**
     * Picks the warning dialog icon: 1 selects the person drawable, 2 the cloud-off drawable, and
     * any other value leaves the icon unchanged.
     */
    int NumberImageWaring;

    TextView Ldialog_title_exit_quizexam;
    TextView Ldialog_content_exit_quizexam;
    String Text_dialog_title_exit_quizexam;
    String Text_dialog_content_exit_quizexam;
    private int GetExamscoreQuiz;
    private int IQE_trainingCourseId;
    private int IQE_quizSetingId;
    private int IQE_teachersID;
    private int IQE_numberCorrect;
    private int IQE_numberWrong;
    private String IQE_startTime;
    private String IQE_endTime;
    private int IQE_statusQuizExam;
    private int IQE_negativeScore;
    private int IQE_totalAnswer;
    private int IQE_examScore;
    private int IQE_statusEndQuizExamId;
    private int IQE_levelEndQuizExam;
    private TextView remainingTimeTextView;
    private Timer timer;
    /**
     * Countdown in milliseconds. This initial value is always overwritten in onQuizStarted before
     * any tick runs.
     */
    private int remainingTime = 1 * 60 * 1000; // 60 seconds
    private int GetIQE_teachersID;
    private int GetIQE_trainingCourseId;
    /**
     * HH:mm:ss text recorded in read when the question request is sent. GetendTime below is
     * recorded in StatusTotalNumberExam.
     */
    private String GetstartTime;
    private String GetendTime;
    private String ItemTextTotalScore;
    private String ItemTextNumberCorrect;
    private String ItemTextNumberWrong;
    private String ItemTextRequstExamScore;
    private TextView ItemNumberQuestions;
    /**
     * Number of questions requested from the server. StatusTotalNumberExam also uses it to derive
     * the wrong-answer count.
     */
    private int SetItemNumberQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quiz_questions);
        context = this;
        Toolbar mToolbar= findViewById(R.id.toolbar_QuizQuestion);
        setSupportActionBar(mToolbar);
        ItemNumberQuestions= findViewById(R.id.ItemNumberQuestions);

        Titel_List_QuizQuestion=findViewById(R.id.Titel_List_QuizQuestion);
        // The launching Intent must carry every extra read here. A missing string extra makes the
        // following toString or Integer.parseInt calls throw, and a missing int extra reads as 0.
        String AnswerDate_item4= getIntent().getExtras().getString("key_QuizQuestions_toolbar_titel");
        StritrainingCourseId= AnswerDate_item4;
        Titel_List_QuizQuestion.setText(AnswerDate_item4.toString());
        String AnswerDate_item_IQE_trainingCourseId= getIntent().getExtras().getString("key_QuizQuestions_trainingCourseId");
        // String.valueOf turns a missing extra into the text "null", so parseInt throws
        // NumberFormatException rather than passing null through.
        GetIQE_trainingCourseId= Integer.parseInt(String.valueOf(AnswerDate_item_IQE_trainingCourseId)) ;

        int AnswerDate_item_IQE_teachersid= getIntent().getExtras().getInt("key_QuizQuestions_Teachersid");
        GetIQE_teachersID=AnswerDate_item_IQE_teachersid;

        String AnswerDate_item5= getIntent().getExtras().getString("key_QuizQuestions_ExamscoreQuiz");
        // Pass threshold. StatusTotalNumberExam compares the adapter's total against it.
        GetExamscoreQuiz=  Integer.parseInt(AnswerDate_item5) ;
        Log.d("QuizExam:6", String.valueOf(AnswerDate_item5));

        String AnswerDateIem_NumberQuestions= getIntent().getExtras().getString("key_QuizQuestions_NumberQuestions");
        // Used both as the count argument of the question request and as the base for
        // IQE_numberWrong.
        SetItemNumberQuestions= Integer.parseInt(AnswerDateIem_NumberQuestions) ;
        ItemNumberQuestions.setText(AnswerDateIem_NumberQuestions);
        Log.d("QuizExam:5", String.valueOf(AnswerDateIem_NumberQuestions));

        //QuizSetingId
        int AnswerDate_item_QuizSetingId=  getIntent().getExtras().getInt("key_QuizQuestions_QuizSetingId");
        GetQuizSetingId=AnswerDate_item_QuizSetingId;
        Log.d("QuizExam:4", String.valueOf(AnswerDate_item_QuizSetingId));

        // Minutes of quiz time. A value of 0 still leaves the 3000 ms that onQuizStarted adds.
        int AnswerDate_item_QuizTime= getIntent().getExtras().getInt("key_QuizQuestions_QuizTime");
        GetQuizTime=AnswerDate_item_QuizTime;
        Log.d("QuizExam:3", String.valueOf(AnswerDate_item_QuizTime));



        serviceGeneratorQuizQuestions=new ServiceGeneratorQuizQuestions();
        recyclerviewquizquestion=findViewById(R.id.RecyclerViewQuizQuestion);
        quizQuestionsFildslist = new ArrayList<>();
        // The adapter is given this same list instance, so read can clear and add to it and then
        // call notifyDataSetChanged without replacing the adapter.
        customAdapterQuizQuestions =new CustomAdapterQuizQuestions(quizQuestionsFildslist, this);
        RecyclerView.LayoutManager mLayoutManager  = new LinearLayoutManager(this);
        recyclerviewquizquestion.setLayoutManager(mLayoutManager);
        recyclerviewquizquestion.setAdapter(customAdapterQuizQuestions);

        // Initialize variables
        remainingTimeTextView = findViewById(R.id.textView_main_remainingTime);
        // This Timer has no tasks yet. It keeps the field non-null so onQuizStarted and onDestroy
        // can cancel it even if the questions never load.
        timer = new Timer();

        TextView btn_Sum_Question = findViewById(R.id.btn_Sum_Question);
        // Sets both exit-dialog text fields before opening the dialog, because
        // showCustomDialog_exit_quizexam reads them when it builds the dialog.
        btn_Sum_Question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ask before leaving the quiz
                Text_dialog_title_exit_quizexam="\u0647\u0634\u062f\u0627\u0631 \u062e\u0631\u0648\u062c \u0627\u0632 \u0622\u0632\u0645\u0648\u0646 ";
                Text_dialog_content_exit_quizexam="\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0622\u0632\u0645\u0648\u0646 " + StritrainingCourseId.toString() + " \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f"  ;
                showCustomDialog_exit_quizexam();


            }
        });

        // Leaves the screen without going through onQuizFinished, so no result is submitted and no
        // result screen opens.
        ImageButton back_page_QuizQuestion= findViewById(R.id.back_page_QuizQuestion);
        back_page_QuizQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        read();



                            }

                    /**
                     * Shows a non-cancelable progress dialog, records the start time, empties the
                     * list and sends the question request. The countdown starts only from a
                     * successful response.
                     */
                    public void read(){

                        final ProgressDialog progressDialog=new ProgressDialog(this);
                        progressDialog.setMessage(" \u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc ... ");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                            // The start time is taken when the request is sent, not when the
                            // questions appear.
                            String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                            GetstartTime=currentTime;
                        quizQuestionsFildslist.clear();
                        customAdapterQuizQuestions.notifyDataSetChanged();
                        // The server is asked for SetItemNumberQuestions questions belonging to
                        // GetQuizSetingId.
                        Call<List<QuizQuestionsFilds>> call= serviceGeneratorQuizQuestions.getServiceQuizQuestions().getQuizQuestionsQuizSetingId(GetQuizSetingId,SetItemNumberQuestions);
                        // enqueue runs the request off the main thread. On Android, Retrofit
                        // delivers these callbacks on the main thread, so they may touch views and
                        // the list directly.
                        call.enqueue(new Callback<List<QuizQuestionsFilds>>() {
                            @Override
                            public void onResponse(Call<List<QuizQuestionsFilds>> call, Response<List<QuizQuestionsFilds>> response) {
                                // The progress dialog is dismissed first on both paths so it never
                                // stays on screen.
                                progressDialog.dismiss();
                                Log.d("Downloadlist:C:", response.message());
                                try {
                                    // For an unsuccessful HTTP response body() is null. The
                                    // for-each then throws into the catch below, and onQuizStarted
                                    // is never reached, so no countdown runs.
                                    for (QuizQuestionsFilds person : response.body()){
                                        quizQuestionsFildslist.add(person);
                                        customAdapterQuizQuestions.notifyDataSetChanged();
                                        Log.d("Downloadlist:R:", person.toString());
                                     }
                                    // Runs only after every returned question has been added. An
                                    // empty list still starts the countdown.
                                    onQuizStarted();
                                }catch (Exception e){
                                    e.printStackTrace();
                                                Toast.makeText(MainActivityQuizQuestions.this, "  \u0641\u0627\u06cc\u0644\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f "+ e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<List<QuizQuestionsFilds>> call, Throwable t) {
                                progressDialog.dismiss();
                                Log.d("Downloadlist:t:", t.toString());
                                Toast.makeText(MainActivityQuizQuestions.this,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 ", Toast.LENGTH_SHORT).show();
                                Text_dialog_title_warnig="\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                                Text_dialog_content_warnig="\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0648 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f";
                                // 2 selects the cloud-off icon in showCustomDialogWarning. This
                                // field and both texts must be set before that call.
                                NumberImageWaring=  2;
                                showCustomDialogWarning();
                            }
                        });


                    }






    /**
     * Required by View.OnClickListener. The activity is not passed to any setOnClickListener in
     * this class.
     */
    @Override
    public void onClick(View v) {

    }//onclick


    /**
     * Adapter item callback. Clicks on questions cause no action here.
     */
    @Override
    public void onCoustomListitemClick(int pos) {

    }

    /**
     * Gathers the results for submission. The score, correct and wrong figures all come from the
     * adapter's TotalNumberExamScoreotalScore.
     */
    private void StatusTotalNumberExam() {
        int TotalNumberExamScoreExam = customAdapterQuizQuestions.TotalNumberExamScoreotalScore();
        int TotalNumberExamCorrect = customAdapterQuizQuestions.TotalNumberExamScoreotalScore();
        int TotalNumberWrong = customAdapterQuizQuestions.TotalNumberExamScoreotalScore();

        ItemTextTotalScore = String.valueOf(customAdapterQuizQuestions.TotalNumberExamScoreotalScore());
        ItemTextNumberCorrect= String.valueOf(customAdapterQuizQuestions.TotalNumberExamScoreotalScore());
        ItemTextNumberWrong= "0" ;
        // Compares the total against the pass threshold. With a threshold of 5 and a total of 7,
        // the else branch sets the second string. With a total of 4, the first string is used.
        if (TotalNumberExamScoreExam < GetExamscoreQuiz)
        {             ItemTextRequstExamScore= "\u0645\u0631\u062f\u0648\u062f";
            }else {
            ItemTextRequstExamScore= "\u0642\u0628\u0648\u0644";
        }
        // End time uses the same HH:mm:ss format as the start time, so both strings in the result
        // are comparable.
        String currentTimeend = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        GetendTime=currentTimeend;
        IQE_trainingCourseId=GetIQE_trainingCourseId;
        IQE_quizSetingId=GetQuizSetingId;
        IQE_teachersID=GetIQE_teachersID;
        IQE_numberCorrect=TotalNumberExamCorrect;
        // Wrong count is the requested question count minus the total. For example, 10 questions
        // and a total of 7 give 3.
        IQE_numberWrong=SetItemNumberQuestions-TotalNumberWrong;
        IQE_startTime=GetstartTime;
        IQE_endTime=currentTimeend;
        IQE_statusQuizExam=0;
        IQE_negativeScore=0;
        IQE_totalAnswer=TotalNumberExamScoreExam;
        IQE_examScore=TotalNumberExamScoreExam;
        IQE_statusEndQuizExamId=2;
        IQE_levelEndQuizExam=1;

        // The activity is passed as context to InsertQuizExam, which receives the thirteen IQE
        // values in this order.
        InsertQuizExam insertQuizExam=new InsertQuizExam(MainActivityQuizQuestions.this);
        insertQuizExam.InsertQuizExamTrainingCourseQuizId(IQE_trainingCourseId,
                                                          IQE_quizSetingId,
                                                          IQE_teachersID,
                                                          IQE_numberCorrect,
                                                          IQE_numberWrong,
                                                          IQE_startTime,
                                                          IQE_endTime,
                                                          IQE_statusQuizExam,
                                                          IQE_negativeScore,
                                                          IQE_totalAnswer,
                                                          IQE_examScore,
                                                          IQE_statusEndQuizExamId,
                                                          IQE_levelEndQuizExam);


    }
    // Start the quiz
    private void onQuizStarted() {
        // Set the initial remaining time: quiz minutes plus 3 seconds
        remainingTime= GetQuizTime * 60 * 1000+3000;
        // Update the TextView to show the initial remaining time
        remainingTimeTextView.setText(formatTime(remainingTime));
        // Start a new TimerTask to update the remaining time every second, on a new timer that
        // replaces the one from onCreate after that one's thread is stopped
        timer.cancel();
        // A cancelled java.util.Timer rejects new tasks with IllegalStateException, so a fresh
        // Timer is needed before scheduling.
        timer = new Timer();
        // The delay is 0 and the period is 1000 ms, so the first tick comes at once and subtracts
        // a second. With 2 minutes, 123000 ms becomes 122000, shown as 02:02.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Run on the UI thread to update the TextView
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Subtract 1 second from the remaining time
                        remainingTime -= 1000;
                        // Colour bands: 20000 ms or more shows lime, 10000 to 19999 shows orange,
                        // and below 10000 shows red. For example, 15000 ms is orange.
                        if(remainingTime<20000){

                            // The start value is a whole number of seconds, so the count reaches
                            // exactly 0. At that point onQuizFinished cancels the timer and
                            // finishes the activity, and this tick still sets red and shows 00:00.
                            if(remainingTime<10000) {
                                // Check if the quiz is finished
                                if (remainingTime <= 0) {
                                    // Quiz finished
                                    onQuizFinished();
                                }

                                remainingTimeTextView.setTextColor(ContextCompat.getColor(MainActivityQuizQuestions.this, android.R.color.holo_red_light));
                            }else{
                                remainingTimeTextView.setTextColor(ContextCompat.getColor(MainActivityQuizQuestions.this, android.R.color.holo_orange_light));
                            }
                        }else{
                            remainingTimeTextView.setTextColor(ContextCompat.getColor(MainActivityQuizQuestions.this, R.color.lime_50));
                        }
                        // Update the TextView to show the updated remaining time
                        remainingTimeTextView.setText(formatTime(remainingTime));
                    }
                });
            }
        }, 0, 1000);
    }

    // Format the time in minutes:seconds format
    private String formatTime(long timeInMillis) {
        // Integer division drops the milliseconds. For example, 125000 ms is 125 s, which gives 2
        // minutes and 5 seconds.
        int minutes = (int) (timeInMillis / 1000) / 60;
        int seconds = (int) (timeInMillis / 1000) % 60;
        // Locale.ENGLISH keeps ASCII digits on every device locale. Minutes are not capped at 59,
        // so 90 minutes shows as 90:00.
        return String.format(Locale.ENGLISH, "%02d", minutes) + ":" +
               String.format(Locale.ENGLISH, "%02d", seconds);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so no tick calls onQuizFinished or touches views
        // after the activity is destroyed.
        super.onDestroy();
        // Cancel the timer
        timer.cancel();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item finishes the screen directly, like the back image button, with
        // no submission.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // Quiz finished

    private void onQuizFinished() {
        // Must run first: it sets ItemTextTotalScore, ItemTextRequstExamScore, GetendTime and
        // IQE_numberWrong, which the extras below read. It also sends the result.
        StatusTotalNumberExam();
        // Stops further ticks, so a finish triggered from the exit dialog does not fire again when
        // the countdown later reaches zero.
        timer.cancel();
        Intent intent=new Intent(this,MainActivityExitQuiz.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_Quiz_titel",StritrainingCourseId.toString());
        intent.putExtra("key_Quiz_TextTotalScore",ItemTextTotalScore);
        // key_Quiz_NumberCorrect receives the same total-score string as key_Quiz_TextTotalScore.
        intent.putExtra("key_Quiz_NumberCorrect",ItemTextTotalScore);
        intent.putExtra("key_Quiz_NumberWrong",String.valueOf(IQE_numberWrong));
        intent.putExtra("key_Quiz_RequstExamScore",ItemTextRequstExamScore.toString());
        // GetstartTime is set in read. It is always set before this point, because the countdown
        // and the exit dialog both come after read.
        intent.putExtra("key_Quiz_startTime",GetstartTime.toString());
        intent.putExtra("key_Quiz_endTime",GetendTime.toString());
        startActivity(intent);
        // Removes the quiz screen so returning from the result screen does not land back in the
        // quiz.
        finish();
    }

    /**
     * Shows the generic warning dialog. The caller must set Text_dialog_title_warnig,
     * Text_dialog_content_warnig and NumberImageWaring first.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Only the copied params are changed here. They reach the window when setAttributes runs
        // after show.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        if (NumberImageWaring==1){
            IconWaring.setBackgroundResource(R.drawable.ic_person);
                                 }
        else if (NumberImageWaring == 2)  {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
                                           }
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);
        // The close button only dismisses the dialog. Being cancelable, it can also be dismissed
        // from outside or by back.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //فشردن دکمه برگشت
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes the key, so the hardware back button shows a
        // toast instead of closing the quiz.
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                Toast.makeText(this, "\u0645\u0631\u0628\u06cc \u06af\u0631\u0627\u0645\u06cc \u062f\u0631 \u0632\u0645\u0627\u0646 \u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0622\u0632\u0645\u0648\u0646 \u0627\u0645\u06a9\u0627\u0646 \u062e\u0631\u0648\u062c \u062e\u0627\u0645\u0648\u0634 \u0645\u06cc \u0628\u0627\u0634\u062f ", Toast.LENGTH_LONG).show();

                return true;
        }
        // Any other key also shows this short toast before being handed to the default handling.
        Toast.makeText(this, "\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0622\u0632\u0645\u0648\u0646 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f22 " , Toast.LENGTH_SHORT).show();
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Builds the exit confirmation dialog from the two exit text fields, which the caller must set
     * first.
     */
    private void  showCustomDialog_exit_quizexam() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_quizexam);
        dialog.setCancelable(true);

//شروع کد برای تغییر اندازه dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
//پایان کد برای تغییر اندازه dialog
        Ldialog_title_exit_quizexam=dialog.findViewById(R.id.dialog_title_exit_quizexam);

        Ldialog_content_exit_quizexam=dialog.findViewById(R.id.dialog_content_exit_quizexam);

        Ldialog_title_exit_quizexam.setText(Text_dialog_title_exit_quizexam);

        Ldialog_content_exit_quizexam.setText(Text_dialog_content_exit_quizexam);

        // Dismissing leaves the quiz and its countdown running.
        dialog.findViewById(R.id.bt_closeexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bt_exitexam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the quiz early. Results come from the adapter's totals at this moment, are
                // submitted, and the result screen opens.
                onQuizFinished();
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

}

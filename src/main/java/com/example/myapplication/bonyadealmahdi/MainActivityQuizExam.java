/*
 * Shows a teacher's quiz exams in a scrollable, searchable list fetched from a server with
 * Retrofit. On creation the activity reads the teacher id from private preferences, wires the
 * search box to the adapter's filter and calls read(), which is also triggered by pull-to-refresh.
 * read() empties the shared list, queues the request and refills the list in the callback. On
 * failure it sets the warning-dialog fields and then calls showCustomDialogWarning(), which reads
 * those fields.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterQuizExam;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorQuizExam;
import com.example.myapplication.bonyadealmahdi.DataModel.QuizExamFilds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both interface handlers, onClick and onCoustomListitemClick, are empty, so taps on the activity
 * or on list rows do nothing here.
 */
public class MainActivityQuizExam extends AppCompatActivity implements CustomAdapterQuizExam.customadpterinterfaceteacherquizExam,View.OnClickListener  {


    /**
     * Preference file that holds the logged-in teacher's profile, opened in MODE_PRIVATE.
     */
    public static final String mypreferenceteacher = "profileteacher";

    public static final String spteacherid = "TeacherIdKey";


    /**
     * Sent as the only request parameter; it keeps the int default 0 when the preference key is
     * absent.
     */
    private int txtTeacherId;

    CustomAdapterQuizExam customAdapterQuizExam;
    RecyclerView ctcourserecyclerviewquizExam;
    ArrayList<QuizExamFilds> quizExamFildslist;
    EditText textsearch;
    SwipeRefreshLayout swplayot;

    ServiceGeneratorQuizExam serviceGeneratorQuizExam;

    Toolbar mToolbar;
    private View parent_view;

    /**
     * Chooses the warning dialog icon: 1 gives the person icon, 2 the cloud-off icon, and any
     * other value leaves the icon unset.
     */
    int NumberImageWaring;
    String Text_dialog_title_warnig;
    String Text_dialog_content_warnig;
    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    ImageView IconWaring;




    SharedPreferences sharedpreferences;





    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quiz_exam);




        Toolbar toolbar = findViewById(R.id.toolbar_course_QuizExam);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        serviceGeneratorQuizExam = new ServiceGeneratorQuizExam();

        getSupportActionBar();



        sharedpreferences = getSharedPreferences(mypreferenceteacher,Context.MODE_PRIVATE);


        // getInt's -1 fallback is never used, because the read only happens when the key exists;
        // otherwise txtTeacherId stays 0.
        if (sharedpreferences.contains(spteacherid)){

            txtTeacherId = sharedpreferences.getInt(spteacherid,-1);

        }



        //find view
        textsearch = findViewById(R.id.textsearchrecycel_QuizExam);


        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            // Each keystroke passes the lowercased text to the adapter filter; the adapter is
            // created later in onCreate but before any typing can happen.
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // filter the list while the user types
                customAdapterQuizExam.setFilterreg(arg0.toString().toLowerCase());


            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }


        });













        ctcourserecyclerviewquizExam= findViewById(R.id.CourseRecyclerViewQuizExam);
        // The same list instance is shared with the adapter, so read() can change it in place and
        // then notify the adapter.
        quizExamFildslist =new ArrayList<QuizExamFilds>();
        customAdapterQuizExam =new CustomAdapterQuizExam(quizExamFildslist, this);
        ctcourserecyclerviewquizExam.setLayoutManager(new LinearLayoutManager(this));
        ctcourserecyclerviewquizExam.setAdapter(customAdapterQuizExam);
        swplayot = findViewById(R.id.swplayauotQuizExam);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                read();
                // The spinner is turned on after read() is queued and turned off in both
                // callbacks, so it shows until the response arrives.
                swplayot.setRefreshing(true);
            }
        });
        // Initial load; no spinner is shown here, only the progress dialog.
        read();





        ImageButton btn_back_page_education_course = findViewById(R.id.back_page_QuizExam);
        btn_back_page_education_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the teacher desktop and finishes this screen, so pressing back there does
                // not return here.
                Intent intentTeacherQuizSeting = new Intent(MainActivityQuizExam.this, MainActivityDeskTopTeacher.class);
                startActivity(intentTeacherQuizSeting);
                finish();

            }
        });

    }


    /**
     * Each call clears the list before fetching, so a failed or empty response leaves an empty
     * list rather than stale rows.
     */
    public void read(){


        //progress Dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" \u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc ... ");
        // Not cancelable, so it stays up until one of the two callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        //clear previously loaded data
        quizExamFildslist.clear();
        customAdapterQuizExam.notifyDataSetChanged();




        // enqueue runs asynchronously; Retrofit on Android delivers the callbacks on the main
        // thread, so views and the list can be updated there directly.
        Call<List<QuizExamFilds>> call = serviceGeneratorQuizExam.getServiceQuizExam().getQuizExamTeachersID(txtTeacherId);
        call.enqueue(new Callback<List<QuizExamFilds>>() {
            @Override
            public void onResponse(Call<List<QuizExamFilds>> call, Response<List<QuizExamFilds>> response) {
                progressDialog.dismiss();

                // A null body, as with an error status, just leaves the list empty and shows no
                // warning.
                if (response.body() != null) {
                    for (QuizExamFilds person : response.body()) {

                        quizExamFildslist.add(person);
                        customAdapterQuizExam.notifyDataSetChanged();

                    }
                }


                swplayot.setRefreshing(false);



            }

            //read error
            @Override
            public void onFailure(Call<List<QuizExamFilds>> call, Throwable t) {
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityQuizExam.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                swplayot.setRefreshing(false);


                Text_dialog_title_warnig = "\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                Text_dialog_content_warnig = "\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0648 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f";
                // Value 2 picks the cloud-off icon; these three fields must be set before
                // showCustomDialogWarning() reads them.
                NumberImageWaring=2;
                showCustomDialogWarning();

            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCoustomListitemClick(int idCoustomList) {
    }



    /**
     * Builds a fresh dialog on each call from the title, content and icon fields, so callers set
     * those fields first.
     */
    private void showCustomDialogWarning(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // The window's current attributes are copied, and only the width and height are changed to
        // WRAP_CONTENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //find view and set text and image
        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring =dialog.findViewById(R.id.dialog_icon_warnig);


        // For example, the failure path sets 2, so the cloud-off drawable becomes the icon
        // background.
        if(NumberImageWaring==1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        }
        else if(NumberImageWaring==2){
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }



        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);




        AppCompatButton buttonclose = dialog.findViewById(R.id.bt_close);


        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

        // The copied attributes are applied after show(), once the dialog window exists, to size
        // it to its content.
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow only finishes this activity, returning to whatever screen was
        // below, unlike the back image button, which starts the desktop activity.
        int id=item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

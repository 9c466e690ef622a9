/*
 * Shows the logged-in teacher's quiz list and offers a help dialog and a warning dialog. onCreate
 * reads the teacher id from preferences, binds an empty list to a RecyclerView adapter and calls
 * read(), which fetches that teacher's quizzes through Retrofit and refills the list. Each edit in
 * the search box lowercases the text and passes it to the adapter's filter, and a swipe gesture
 * runs read() again. Both dialogs work the same way: fields are filled first and a show method
 * then reads them, so the help button sets the help texts, and a failed request sets the warning
 * texts and icon number.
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

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterQuizSeting;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorQuizSeting;
import com.example.myapplication.bonyadealmahdi.DataModel.QuizSetingFilds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's item-click listener and as a general click listener, though neither
 * callback takes any action here.
 */
public class MainActivityQuizSeting extends AppCompatActivity implements CustomAdapterQuizSeting.customAdapterQuizSetinginterface, View.OnClickListener {


    RecyclerView ctcourserecyclerviewQuizSeting;
    Toolbar mToolbar;
    EditText textsearch;
    ServiceGeneratorQuizSeting serviceGeneratorQuizSeting;
    /**
     * This is the list object handed to the adapter; read() clears it and adds to it in place,
     * then notifies the adapter.
     */
    ArrayList<QuizSetingFilds> quizSetingFildslist;
    CustomAdapterQuizSeting customAdapterQuizSeting;
    SwipeRefreshLayout swplayot;
    TextView BtnHelpQuizTeacher;
    private View parent_view;

    /// preferences
    public static final String mypreferenceteacher = "profileteacher";
    SharedPreferences sharedpreferences;
    public static final String spteacherid = "TeacherIdKey";
    /**
     * Stays at the int field default of 0 when the preference key is absent, and that 0 is then
     * sent as the id in read().
     */
    private int txtTeacherId ;


    /// Dialog Warning
    String Text_dialog_title_warnig;
    /**
     * Read by showCustomDialogWarning, so the caller must set both texts and NumberImageWaring
     * before calling it.
     */
    String Text_dialog_content_warnig;
    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;
    ImageView IconWaring;
    /**
     * Picks the warning icon: 1 gives the person icon, 2 gives the cloud-off icon, and any other
     * value leaves the icon's background as the layout defines it.
     */
    int NumberImageWaring;


    ///// Dialog Helping
    String Text_dialog_title_helping;
    /**
     * Filled by the help button's click handler and then read by showCustomDialogHelping.
     */
    String Text_dialog_content_helping;
    TextView Ldialog_title_helping;
    TextView Ldialog_content_helping;
    ImageView Iconhelping;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quiz_seting);

        Toolbar toolbar = findViewById(R.id.toolbar_course_QuizSeting);
        setSupportActionBar(toolbar);
        // The toolbar's up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        serviceGeneratorQuizSeting = new ServiceGeneratorQuizSeting();
        getSupportActionBar() ;


        BtnHelpQuizTeacher = findViewById(R.id.HelpQuizTeacher);
        BtnHelpQuizTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are assigned on every click, just before the dialog copies them into
                // its views.
                Text_dialog_title_helping = "راهنمای شرکت در آزمونها ";
                Text_dialog_content_helping="بسمه تعالی\n" +
                        "قابل توجه مربیان عزیز\n" +
                        "\n" +
                        "این آزمون در دو مرحله برگزار خواهد شد و اگر کسی در مرحله اول نمره قبولی را کسب نکرد بعد از یک هفته فاصله از آزمون اول؛ می تواند در مرحله دوم ( آخر) در آزمون شرکت کند.\n" +
                        "\n" +
                        "در صورتی که در مرحله دوم هم نمره قبولی را کسب نکرد در فصل بعد می تواند مجددا در همان آزمون شرکت کند.\n" +
                        "\n" +
                        "مدت زمان پاسخگویی به سوالات : به ازای هر سوال دو دقیقه می باشد.\n" +
                        "\n";
                showCustomDialogHelping();

            }
        });



        // This preference file and key are also read by MainActivityScoreBoardTeachers to get the
        // same teacher id.
        sharedpreferences = getSharedPreferences(mypreferenceteacher, Context.MODE_PRIVATE);
        if(sharedpreferences.contains(spteacherid)) {
            // The -1 default is never returned here, because the contains check guarantees the key
            // is present.
            txtTeacherId  = sharedpreferences.getInt(spteacherid, -1);
        }

/// Recycel view

        textsearch = findViewById(R.id.textsearchrecycelQuizSeting);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is only created further down in onCreate. This works because the
                // watcher runs only when the user edits the text, which happens after onCreate has
                // finished.
                customAdapterQuizSeting.setFilterreg(s.toString().toLowerCase()) ;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ctcourserecyclerviewQuizSeting = findViewById(R.id.CourseRecyclerViewQuizSeting) ;
        quizSetingFildslist = new ArrayList<>();
        // Passing this activity registers it as the adapter's listener interface.
        customAdapterQuizSeting = new CustomAdapterQuizSeting(quizSetingFildslist , this);
        ctcourserecyclerviewQuizSeting.setLayoutManager(new LinearLayoutManager(this));
        ctcourserecyclerviewQuizSeting.setAdapter(customAdapterQuizSeting);
        swplayot = findViewById(R.id.swplayauotQuizSeting);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh clears the list and reloads it from the server.
                read() ;
                swplayot.setRefreshing(true);
            }
        });
        // Starts the first load as soon as the list and the refresh layout are set up.
        read();




        ImageButton btn_back_page_education_course = findViewById(R.id.back_page_QuizSeting);
        btn_back_page_education_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the teacher desktop screen and finishes this one, so pressing back
                // afterwards does not return here.
                Intent intentTeacherQuizSeting  = new Intent(MainActivityQuizSeting.this, MainActivityDeskTopTeacher.class);
                startActivity(intentTeacherQuizSeting);
                finish();
            }
        });

    }



    /**
     * Loads the quizzes asynchronously. It shows a modal progress dialog, empties the list and
     * queues the request; the callback then fills the list or shows the error dialog. Retrofit on
     * Android delivers these callbacks on the main thread, so they can update views directly.
     */
    public void read() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        // The dialog cannot be cancelled, which keeps the user from touching the screen until a
        // callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Clearing before the request means old entries disappear while loading, and they stay
        // gone if the request fails.
        quizSetingFildslist.clear() ;
        customAdapterQuizSeting.notifyDataSetChanged();
        // The stored teacher id selects which quizzes the server returns.
        Call<List<QuizSetingFilds>> call = serviceGeneratorQuizSeting.getServiceQuizSeting().getallTrainingCourseReQuTeachersID(txtTeacherId);
        call.enqueue(new Callback<List<QuizSetingFilds>>() {
            @Override
            public void onResponse(Call<List<QuizSetingFilds>> call, Response<List<QuizSetingFilds>> response) {
                // Any HTTP response, including an error status, counts as a response here. For
                // error statuses the body is null, so the list stays empty.
                progressDialog.dismiss();
                if (response.body() != null) {
                    for(  QuizSetingFilds person : response.body())
                    {
                        quizSetingFildslist.add(person);
                        customAdapterQuizSeting.notifyDataSetChanged();
                    }
                }
                swplayot.setRefreshing(false);

            }
            @Override
            public void onFailure(Call<List<QuizSetingFilds>> call, Throwable t) {
                // If anything in the normal failure path throws, the catch block still dismisses
                // the progress dialog and shows a warning with different text.
                try {
                    swplayot.setRefreshing(false);
                    Log.d("TrainingCourseEducation", t.toString());
                    Toast.makeText(MainActivityQuizSeting.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    Text_dialog_title_warnig = "اخطار سامانه ";
                    Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                    // The value 2 selects the cloud-off icon in showCustomDialogWarning.
                    NumberImageWaring = 2 ;
                    showCustomDialogWarning();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(MainActivityQuizSeting.this, "خطا در اتصال به سرور مرکزی ", Toast.LENGTH_SHORT).show();
                    Text_dialog_title_warnig = "اخطار سامانه ";
                    Text_dialog_content_warnig = "در ارتباط با سرور مرکزی خطایی رخ داده است دسترسی و اتصال خود به سرور را بررسی نمایید";
                    NumberImageWaring = 2 ;
                    showCustomDialogWarning();
                    e.printStackTrace();
                }
            }
        });


    }




    /**
     * Builds a new titleless dialog on each call from the current warning fields. For example,
     * after a failed read() NumberImageWaring is 2, so the cloud-off icon is shown together with
     * the connection message. Tapping the close button or outside the dialog dismisses it.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width and height change to wrap the
        // content.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        if (NumberImageWaring==1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if (NumberImageWaring==2) {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);
        AppCompatButton dialogButton = dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The sizing is applied after show(), once the dialog window has been created and
        // displayed.
        dialog.getWindow().setAttributes(lp);

    }



    /**
     * Works the same way as the warning dialog but uses the help layout and has no icon. It shows
     * whatever help texts were last assigned.
     */
    private void showCustomDialogHelping() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_helping);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_helping = dialog.findViewById(R.id.dialog_title_helping);
        Ldialog_content_helping = dialog.findViewById(R.id.dialog_content_helping);
        Ldialog_title_helping.setText(Text_dialog_title_helping);
        Ldialog_content_helping.setText(Text_dialog_content_helping);
        AppCompatButton dialogButton = dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }


    @Override
    public void onCoustomListitemClick(int position) {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the toolbar's up arrow. Unlike the back image button, it only
            // finishes this activity and does not start the desktop screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

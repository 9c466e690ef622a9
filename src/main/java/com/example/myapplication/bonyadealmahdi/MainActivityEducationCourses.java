/*
 * Shows the training-course list in a RecyclerView, filled by an asynchronous Retrofit request.
 * onCreate wires the search box, the adapter and the pull-to-refresh handler around one shared
 * list, then calls read() for the first load. read() empties that list, shows a blocking progress
 * dialog and enqueues the request. onResponse refills the list, while onFailure reports the error
 * through a warning dialog built by showCustomDialogWarning(). The latest Call and progress dialog
 * are kept in fields so onDestroy can dismiss and cancel them, which relies on read() having run
 * once in onCreate.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterCourseEducation;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourse;
import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseEducation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the training courses fetched from the server, filters them by the search box and reloads
 * them by pull-to-refresh.
 */
public class MainActivityEducationCourses extends AppCompatActivity implements CustomAdapterCourseEducation.customadpterinterfacecourse , View.OnClickListener {

    /**
     * Builds the Retrofit service whose getService() supplies the call that read() enqueues.
     */
    ServiceGeneratorCourse servicegeneratorcourse;
    RecyclerView recyclerViewcourse;
    /**
     * Backing list shared with the adapter by reference: read() clears and refills this same
     * object and then notifies the adapter, so it must not be replaced with a new list.
     */
    ArrayList<TrainingCourseEducation> trainingcourseeducationList ;
    CustomAdapterCourseEducation customadaptercourseeducation;
    Toolbar mToolbar;
    SwipeRefreshLayout swplayot;
    EditText textsearch;
    /**
     * Chooses the dialog icon in showCustomDialogWarning(): 1 gives ic_person, 2 gives
     * ic_cloud_off, and any other value leaves the icon view's background as the layout set it.
     */
    int NumberImageWaring;
    /**
     * Title and body for the next warning dialog; they are set just before
     * showCustomDialogWarning() reads them.
     */
    String Text_dialog_title_warnig, Text_dialog_content_warnig;
    ImageView IconWaring;
    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    private View parent_view;
    ProgressDialog progressDialog;
    /**
     * Latest request from read(), kept so onDestroy can cancel it; each read() overwrites it.
     */
    Call<List<TrainingCourseEducation>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_education_courses);
        Toolbar toolbar = findViewById(R.id.toolbar_education_course);
        setSupportActionBar(toolbar);
      // Enables the Up arrow, whose android.R.id.home press only finishes this screen in
      // onOptionsItemSelected.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar();
        // Keeps the keyboard hidden when the screen opens, even though the search box can take
        // focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        textsearch = findViewById(R.id.textsearchrecycel);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lower-cased before it reaches the adapter's filter, e.g. typing
                // "Math" passes "math".
                String text = s.toString().toLowerCase();
                customadaptercourseeducation.setFilter(text);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        servicegeneratorcourse = new ServiceGeneratorCourse();
        recyclerViewcourse = findViewById(R.id.CourseRecyclerView);
        trainingcourseeducationList = new ArrayList<>();
        // The adapter takes this same list instance and this activity as its item-click listener.
        customadaptercourseeducation = new CustomAdapterCourseEducation(trainingcourseeducationList,this);
        recyclerViewcourse.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewcourse.setAdapter(customadaptercourseeducation);
        swplayot =findViewById(R.id.swplayauot);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // read() clears the list and shows the progress dialog; the spinner is switched on
                // here and switched off again in either callback.
                read();
                swplayot.setRefreshing(true);


            }
        });
        // First load; it also creates the progress dialog and call that onDestroy expects to find.
        read();


        ImageButton btn_back_page_education_course = findViewById(R.id.back_page_education_course);
        btn_back_page_education_course.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This back button opens the teacher desktop and finishes this screen, unlike the
                // toolbar Up arrow, which only finishes.
                Intent intentTeacherQuizSeting = new Intent(MainActivityEducationCourses.this, MainActivityDeskTopTeacher.class);
                startActivity(intentTeacherQuizSeting);
                finish();
            }
        });

    }

    /**
     * Reloads the whole list from the server. The list is cleared and the adapter notified before
     * the request starts, so the screen is blank while it runs and stays empty if the request
     * fails. The non-cancelable dialog blocks touches until a callback dismisses it.
     */
    public void read() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false); // set cancelable to false
        progressDialog.show(); // show progress dialog
        trainingcourseeducationList.clear();
        customadaptercourseeducation.notifyDataSetChanged();
        // On Android, Retrofit's enqueue runs the request off the main thread and delivers
        // onResponse or onFailure back on it, so the callbacks may touch views.
        call = servicegeneratorcourse.getService().getTrainingCourse();
        call.enqueue(new Callback<List<TrainingCourseEducation>>() {
            @Override
            public void onResponse(Call<List<TrainingCourseEducation>> call, Response<List<TrainingCourseEducation>> response) {
                progressDialog.dismiss();
                // An error status has no body: the list stays empty.
                if (response.body() != null) {
                    // Appends every returned course in server order, and the adapter is notified
                    // after each add.
                    for (TrainingCourseEducation person : response.body()) {
                        trainingcourseeducationList.add(person);
                        customadaptercourseeducation.notifyDataSetChanged();
                    }
                }
                swplayot.setRefreshing(false);



            }

            @Override
            public void onFailure(Call<List<TrainingCourseEducation>> call, Throwable t) {
                // A load cancelled as the screen closed has no screen to report to.
                if (call.isCanceled()) {
                    return;
                }
                // Dismisses the dialog and stops the spinner before reporting, so the error is not
                // shown behind a screen that still looks busy.
                progressDialog.dismiss();
                swplayot.setRefreshing(false);
                Log.d("TrainingCourseEducation",""+t.toString());
                Toast.makeText(MainActivityEducationCourses.this,"خطا در اتصال به سرور ",Toast.LENGTH_SHORT).show();
                Text_dialog_title_warnig ="اخطار سامانه ";
                Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                // 2 selects the ic_cloud_off icon in showCustomDialogWarning().
                NumberImageWaring =2;
                showCustomDialogWarning();

            }
        });

    }


    @Override
    public void onCoustomListitemClick(int position) {
    }
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds a cancelable warning dialog from the current NumberImageWaring, title and content
     * fields, so callers must set those three first. The size is applied after show(), once the
     * window is on screen, so the dialog wraps its content.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(MainActivityEducationCourses.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        if(NumberImageWaring ==1)
        {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        }else if (NumberImageWaring ==2){
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);

        }

        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's Up arrow is handled here; other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load still running goes with the screen, and so does its dialog.
        progressDialog.dismiss();
        call.cancel();
    }

}

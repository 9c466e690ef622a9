/*
 * Shows the courses registered to the teacher whose id is stored in the "profileteacher"
 * preferences, loads them from a Retrofit service and lists them in a RecyclerView that can be
 * searched. onCreate reads the id, wires up the search box, the list, the adapter and
 * swipe-to-refresh, then calls read(). read() blocks the screen with a progress dialog, empties
 * the shared list and enqueues the request. The callback either refills the list or shows a
 * warning dialog that showCustomDialogWarning builds from fields set just before the call. The
 * pending call and the progress dialog are kept in fields so onDestroy can close both.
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

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterTeacherCourseRegister;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourserRegister;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacherCourseRegister;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's click listener, so row taps arrive in onCoustomListitemClick.
 */
public class MainActivityCoursesTeacher extends AppCompatActivity implements CustomAdapterTeacherCourseRegister.customadpterinterfaceteacherCourseRegister, View.OnClickListener {
    EditText textsearch;
    RecyclerView ctcourserecyclerviewteacher;
    /**
     * This activity owns the backing list and hands it to the adapter. read() clears and refills
     * this same instance, so the adapter sees changes only through notifyDataSetChanged.
     */
    ArrayList<PersonTeacherCourseRegister> personTeacherCourseRegisterslist;
    CustomAdapterTeacherCourseRegister customAdapterTeacherCourseRegister;
    ServiceGeneratorCourserRegister serviceGeneratorCourserRegister;
    SwipeRefreshLayout swplayot;
    /**
     * Stays 0 when the preferences hold no teacher id, and that 0 is then sent as the request id.
     */
    private int txtTeacherId;
    SharedPreferences sharedpreferences;
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";
    TextView Ldialog_title_warnig,Ldialog_content_warnig;
    /**
     * Text and icon selector for the warning dialog. Callers set them before calling
     * showCustomDialogWarning, which reads them.
     */
    String Text_dialog_title_warnig,Text_dialog_content_warnig;
    ImageView IconWaring;
    /**
     * 1 picks the person icon and 2 the cloud-off icon; any other value leaves the icon without a
     * background.
     */
    int NumberImageWaring;
    private View parent_view;
    Toolbar mToolbar;
    ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel the load in flight. Each read() replaces it, so only the latest
     * call is cancelled.
     */
    Call<List<PersonTeacherCourseRegister>> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_courses_teacher);
        Toolbar toolbar = findViewById(R.id.toolbar_course_Teacher);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Keeps the keyboard hidden when the screen opens, even though the search field is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        serviceGeneratorCourserRegister=new ServiceGeneratorCourserRegister();
        getSupportActionBar();
        sharedpreferences = getSharedPreferences(mypreferenceteacher, Context.MODE_PRIVATE);
        // The contains() guard means the -1 default is never used; without the key the field keeps
        // its 0.
        if (sharedpreferences.contains(spteacherid)) {
            txtTeacherId = sharedpreferences.getInt(spteacherid, -1);
        }
        textsearch=findViewById(R.id.textsearchrecycelteacher);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke passes the whole field text, lowercased, to the adapter, so
                // clearing the box passes "".
                customAdapterTeacherCourseRegister.setFilterreg(charSequence.toString().toLowerCase());
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ctcourserecyclerviewteacher=findViewById(R.id.CourseRecyclerViewTeacher);
        // The list and adapter must exist before read() runs and before the first keystroke
        // reaches the watcher above.
        personTeacherCourseRegisterslist = new ArrayList<>();
        customAdapterTeacherCourseRegister = new CustomAdapterTeacherCourseRegister(personTeacherCourseRegisterslist, this);
        ctcourserecyclerviewteacher.setLayoutManager(new LinearLayoutManager(this));
        ctcourserecyclerviewteacher.setAdapter(customAdapterTeacherCourseRegister);
        swplayot = findViewById(R.id.swplayauot);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // read() starts a new request; setRefreshing(true) keeps the spinner going until a
                // callback turns it off.
                read();
                swplayot.setRefreshing(true);
            }
        });
        // First load as the screen opens.
        read();
        ImageButton btn_back_page_education_course = findViewById(R.id.back_page_education_course);
        btn_back_page_education_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the teacher desktop screen and finishes this one, so it is not left on the
                // back stack.
                Intent intentTeacherQuizSeting=new Intent(MainActivityCoursesTeacher.this,MainActivityDeskTopTeacher.class);
                startActivity(intentTeacherQuizSeting);
                finish();
            }
        });
    }
    public void read() {
        // A new dialog is made for each call. The field points at the newest one, which the
        // callbacks and onDestroy dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        // The dialog cannot be dismissed by the user. Only onResponse, onFailure or onDestroy
        // closes it, so input is blocked until the call ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Clearing before the request means the list stays empty if the load fails.
        personTeacherCourseRegisterslist.clear();
        customAdapterTeacherCourseRegister.notifyDataSetChanged();
        // The request carries the stored teacher id. Retrofit runs it in the background and
        // delivers the callbacks on the main thread.
        call = serviceGeneratorCourserRegister.getServiceCourseRegister().getourseTeachersID(txtTeacherId);
        call.enqueue(new Callback<List<PersonTeacherCourseRegister>>() {
            @Override
            public void onResponse(Call<List<PersonTeacherCourseRegister>> call, retrofit2.Response<List<PersonTeacherCourseRegister>> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx response, leaves the list empty and shows no
                // warning; only onFailure shows one.
                if (response.body() != null) {
                    // Rows are appended, in the server's order, to the same list the adapter
                    // holds.
                    for (PersonTeacherCourseRegister personTeacherCourseRegister : response.body()) {
                        personTeacherCourseRegisterslist.add(personTeacherCourseRegister);
                        customAdapterTeacherCourseRegister.notifyDataSetChanged();
                    }
                }
                swplayot.setRefreshing(false);
            }
            @Override
            public void onFailure(Call<List<PersonTeacherCourseRegister>> call, Throwable t) {
                // A load cancelled as the screen closed has no screen to report to.
                if (call.isCanceled()) {
                    return;
                }
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityCoursesTeacher.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                swplayot.setRefreshing(false);
                // Fills the dialog fields before showCustomDialogWarning reads them; the value 2
                // selects the cloud-off icon.
                Text_dialog_title_warnig="اخطار سامانه ";
                Text_dialog_content_warnig="در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                NumberImageWaring=2;
                showCustomDialogWarning();
            }
        });
    }
    @Override
    public void onCoustomListitemClick(int position) {
    }
    @Override
    public void onClick(View view) {
    }
    /**
     * Builds a warning dialog with no title from the fields set by the caller. The user can close
     * it with back or with the close button.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // Copies the current window attributes so that only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        if (NumberImageWaring == 1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if (NumberImageWaring == 2) {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The size is applied after show(), once the dialog window exists.
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow only finishes this screen, returning to whatever is beneath it;
            // the back image button instead opens the desktop screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load still running goes with the screen, and so does its dialog.
        progressDialog.dismiss();
        call.cancel();
    }

}

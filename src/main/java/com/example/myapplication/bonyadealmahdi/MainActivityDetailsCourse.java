/*
 * Shows one training course's details, all taken from the starting Intent, and lets the teacher
 * enrol in it with one button. The button starts two server calls in turn. A check call asks
 * whether this teacher already has the course, and only a "FALSE" reply starts the insert call,
 * which posts a new registration. The teacher id comes from shared preferences and the course id
 * from the displayed extra. Both are kept in the Ins* fields, so the insert sends the same ids the
 * check did. Each outcome sets the Text_dialog_* strings and NumberImageWaring before calling a
 * dialog method, because that method reads those fields.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterTeacherCourseRegister;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourserRegister;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacherCourseRegister;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the course strings read from the extras, the two pending calls, and the title, body and
 * icon choice passed to the dialogs through fields rather than parameters.
 */
public class MainActivityDetailsCourse extends AppCompatActivity {
    String toolbarTitle;
    /**
     * Raw extra strings copied straight into the views; trainingCourseIdText is also the source of
     * the course id sent to the server.
     */
    String fullTitle, trainingCourseIdText, courseTypeTitle, startDate, endDate, range, description, condition;
    ImageView imgView;
    String zoonimagecourse;
    Button btnInsertTeacherCourseRegister, btn_register_teacher_course;

    //**************************************** Check teacher Status ************************************

    String StatusNationalCode = "";

    //**************************************** Check Registration ************************************
    ServiceGeneratorCourserRegister servicegeneratorcourserregister;

    //**************************************** Insert New Course Registration ************************************
    private int InsTeachersID;
    /**
     * Course id sent by both calls, parsed from trainingCourseIdText at each click.
     */
    private int InsTrainingCourseId;
    /**
     * Formatted once in onCreate and not refreshed later, so the insert sends the time the screen
     * opened, not the time of the click.
     */
    private String InsDate;
    /**
     * Set to 1 at each click and sent only in the insert body, together with InsActivity.
     */
    private int InsSignupStatus;
    private boolean InsActivity;

    ArrayList<PersonTeacherCourseRegister> personteachercourseregisterList;
    CustomAdapterTeacherCourseRegister customAdapterTeacherCourseRegister;

    SharedPreferences sharedpreferences;
    /**
     * Private preferences file that holds the teacher id under spteacherid; the value must be
     * stored as an int, since it is read with getInt.
     */
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";

    //**************************************** Dialog ************************************

    TextView Ldialog_title_successful, Ldialog_content_successful;
    /**
     * Success dialog text, set by the insert callback just before showCustomDialogInfo runs.
     */
    String Text_dialog_title_successful, Text_dialog_content_successful;
    ImageView dialog_icon_successful;

    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    /**
     * Warning dialog text; every path that calls showCustomDialogWarning sets both strings first.
     */
    String Text_dialog_title_warnig, Text_dialog_content_warnig;

    RadioButton Rradio_male, Rradio_female;

    ImageView IconWaring;
    /**
     * Icon choice for the warning dialog: 1 picks the person icon for an existing enrolment, 2 the
     * cloud-off icon for server or network trouble, and any other value leaves the layout's own
     * background.
     */
    int NumberImageWaring;

    private View parent_view;
    TextView scrolltxt;

    ProgressDialog progressDialogChekingNa, progressDialog;
    /**
     * Kept in fields so onDestroy can cancel them; each click replaces the previous reference.
     */
    Call<ResponseBody> callCheck;
    Call<PersonTeacherCourseRegister> callInsert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_details_course);

        final Toolbar toolbar = findViewById(R.id.toolbarDetailsCourse);
        setSupportActionBar(toolbar);
        // The up arrow's click arrives in onOptionsItemSelected as android.R.id.home, which closes
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // ZZZZZ writes the zone offset with a colon, such as +03:30, and Locale.ENGLISH keeps the
        // digits Latin on any device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
        String str_dateYY = simpleDateFormat.format(new Date());
        InsDate = simpleDateFormat.format(new Date());
        CollapsingToolbarLayout ct = findViewById(R.id.toolbar_DetailsCourse);
        // Every extra read below must be present in the starting Intent. A missing string comes
        // back null and the following toString() or fromHtml() throws.
        toolbarTitle = getIntent().getExtras().getString("toolbar_titel");
        ct.setCollapsedTitleTextColor(Color.WHITE);
        ct.setExpandedTitleColor(Color.WHITE);
        // A one-space title keeps the collapsing toolbar blank, so toolbarTitle is read but never
        // shown.
        ct.setTitle(" ");

        TextView TextfullTitel = findViewById(R.id.ItemnameTitel);
        fullTitle = getIntent().getExtras().getString("key_fullInameTitel");
        TextfullTitel.setText(fullTitle.toString());

        TextView TextfulltrainingCourseId = findViewById(R.id.itemtrainingCourseId);
        trainingCourseIdText = getIntent().getExtras().getString("key_fullitemtrainingCourseId");
        TextfulltrainingCourseId.setText(trainingCourseIdText.toString());

        TextView TextfullItemtrainingCourseTypeTitel = findViewById(R.id.ItemtrainingCourseTypeTitel);
        courseTypeTitle = getIntent().getExtras().getString("key_fullItrainingCourseTypeTitel");
        TextfullItemtrainingCourseTypeTitel.setText(courseTypeTitle.toString());

        TextView TextfullItemstartDate = findViewById(R.id.ItemstartDate);
        startDate = getIntent().getExtras().getString("key_fullIstartDate");
        TextfullItemstartDate.setText(startDate.toString());

        TextView TextfullItemendDate = findViewById(R.id.ItemendDate);
        endDate = getIntent().getExtras().getString("key_fullIendDate");
        TextfullItemendDate.setText(endDate.toString());

        TextView TextfullItemrange = findViewById(R.id.Itemrange);
        range = getIntent().getExtras().getString("key_fullIrange");
        TextfullItemrange.setText(range.toString());

        TextView TextfullItemdescription = findViewById(R.id.Itemdescription);
        description = getIntent().getExtras().getString("key_fullIdescription");
        // The markup is read as HTML and only its text is shown, so "<b>x</b>y" becomes "xy".
        TextfullItemdescription.setText(Html.fromHtml(description).toString());

        TextView TextfullItemcondition = findViewById(R.id.Itemcondition);
        condition = getIntent().getExtras().getString("key_fullIcondition");
        // Read as HTML like the description above.
        TextfullItemcondition.setText(Html.fromHtml(condition).toString());

        imgView = findViewById(R.id.backdropDetailsCourse);
        zoonimagecourse = getIntent().getExtras().getString("key_imageR");
        // Picasso loads the image URL in the background and puts img_plant_1 in the view if the
        // load fails.
        Picasso.get().load(zoonimagecourse.toString()).error(R.drawable.img_plant_1).into(imgView);

        //******************************* Search New Course Registration

        servicegeneratorcourserregister = new ServiceGeneratorCourserRegister();
        personteachercourseregisterList = new ArrayList<>();


        btn_register_teacher_course = findViewById(R.id.btn_register_teacher_course);
        btn_register_teacher_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress dialog shown by the check cannot be cancelled and covers the
                // screen, so a second click cannot start while a check is running.
                ChekingFindCourseRegisterTeachersID();

            }
        });


    }

    /**
     * Fills the Ins* fields and then asks the server about this teacher and course. A body of
     * exactly "TRUE" (case-sensitive, whole body) means already enrolled and shows a warning.
     * "FALSE" goes on to the insert. An error status or any other body shows the server error.
     */
    private void ChekingFindCourseRegisterTeachersID() {

        //*******************************Get Teacher ID ************************************
        sharedpreferences = getSharedPreferences(mypreferenceteacher, Context.MODE_PRIVATE);
        // With no stored id, InsTeachersID keeps its earlier value, 0 on first use, and both calls
        // send that.
        if (sharedpreferences.contains(spteacherid)) {
            InsTeachersID = sharedpreferences.getInt(spteacherid, -1);
        }
        // Integer.parseInt turns "42" into 42; text that is not a plain integer throws
        // NumberFormatException here, before any dialog or call starts.
        InsTrainingCourseId = Integer.parseInt(trainingCourseIdText.toString());
        InsSignupStatus = 1;
        InsActivity = true;

        progressDialogChekingNa = new ProgressDialog(MainActivityDetailsCourse.this);
        progressDialogChekingNa.setMessage(" در حال پردازش اطلاعات ... ");
        progressDialogChekingNa.setCancelable(false);
        progressDialogChekingNa.show();
        Log.d("Download:FindCourse:", String.valueOf(InsTeachersID) + " " + trainingCourseIdText.toString());

        // The check sends the teacher id and course id, and its reply is read as plain text rather
        // than parsed into an object.
        callCheck = servicegeneratorcourserregister.getServiceCourseRegister().FindCourseRegisterTeachersID(InsTeachersID, InsTrainingCourseId);
        callCheck.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Retrofit runs this callback on the main thread, so the Toasts and dialogs
                    // below are allowed. string() consumes the body, so it is read only once. An
                    // error status has no body: it goes to the server error below.
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String responserresult = response.body().string();
                    if (responserresult.equals("TRUE")) {
                        progressDialogChekingNa.dismiss();//TRUE
                        StatusNationalCode = "TRUE";
                        Toast.makeText(MainActivityDetailsCourse.this, " شما قبلا در این دوره ثبت نام کرده اید ", Toast.LENGTH_LONG).show();
                        Text_dialog_title_warnig = "اخطار سامانه ";
                        Text_dialog_content_warnig = "شما قبلا در این دوره ثبت نام کرده اید";
                        NumberImageWaring = 1;
                        showCustomDialogWarning();
                    } else if (responserresult.equals("FALSE")) {
                        StatusNationalCode = "FALSE";
                        Toast.makeText(MainActivityDetailsCourse.this, " این دوره برای شما ثبت نشده است ", Toast.LENGTH_SHORT).show();
                        progressDialogChekingNa.dismiss();//FALSE
                        // The check's dialog is dismissed before the insert opens its own, so only
                        // one progress dialog is on screen at a time.
                        InsertTeacherCourserRegister();
                    } else {
                        // Throwing here sends any other reply into the same catch as a failed
                        // read, so it gets the server error dialog with the cloud-off icon.
                        throw new IOException("Unexpected reply: " + responserresult);
                    }

                } catch (IOException e) {
                    progressDialogChekingNa.dismiss();
                    Toast.makeText(MainActivityDetailsCourse.this, " در ارتباط با سرور خطایی رخ داده است ", Toast.LENGTH_SHORT).show();
                    Text_dialog_title_warnig = "اخطار سامانه ";
                    Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                    NumberImageWaring = 2;
                    showCustomDialogWarning();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A check cancelled as the screen closed has no screen to report to.
                if (call.isCanceled()) {
                    return;
                }
                // Reached when no reply arrived at all, for example with no network; the message
                // points the user to their internet connection.
                progressDialogChekingNa.dismiss();
                Toast.makeText(MainActivityDetailsCourse.this, "  خطا در اتصال به سرور", Toast.LENGTH_SHORT).show();
                Text_dialog_title_warnig = "اخطار سامانه ";
                Text_dialog_content_warnig = "امکان اتصال به سرور وجود ندارد وضعیت اینترنت خود را چک نمایید";
                NumberImageWaring = 2;
                showCustomDialogWarning();
            }
        });


    }


    //**************************************** Insert New Course Registration ************************************
    private void InsertTeacherCourserRegister() {
        Integer InsertTeacherId = 3130155;
        Integer InsertSignupStatus = 2;

        progressDialog = new ProgressDialog(MainActivityDetailsCourse.this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
        personteachercourseregisterList.clear();
        // The body is built from the Ins* fields filled during the check, so an insert is only
        // correct right after a check in the same click.
        callInsert = servicegeneratorcourserregister.getServiceCourseRegister()
                .InsertNewCourseRegister(new PersonTeacherCourseRegister
                        (InsTeachersID, InsTrainingCourseId, InsDate, InsSignupStatus, InsActivity));
        callInsert.enqueue(new Callback<PersonTeacherCourseRegister>() {
            @Override
            public void onResponse(Call<PersonTeacherCourseRegister> call, Response<PersonTeacherCourseRegister> response) {
                // Dismissed first on every reply, so the result dialog is never hidden behind the
                // progress dialog.
                progressDialog.dismiss();

                Log.d("PERSONTEACHER55 : ", response.message().toString());
                // An error status has no body: nothing was registered.
                if (response.body() != null) {
                    Text_dialog_title_successful = "ثبت نام دوره انجام شد";
                    // The course title is trimmed here for the dialog but shown untrimmed in the
                    // toast below.
                    Text_dialog_content_successful = " ثبت نام شما در دوره  " + fullTitle.toString().trim() + "  انجام شد";
                    showCustomDialogInfo();
                    Toast.makeText(MainActivityDetailsCourse.this, " ثبت نام شما در دوره " + fullTitle.toString() + " انجام شد", Toast.LENGTH_LONG).show();
                } else {
                    Text_dialog_title_warnig = "خطا ثبت دوره";
                    Text_dialog_content_warnig = "در ثبت دوره در سامانه خطایی رخ داده است لطفا دوباره اقدام به ثبت نام نمایید";
                    NumberImageWaring = 2;
                    showCustomDialogWarning();
                }
            }

            @Override
            public void onFailure(Call<PersonTeacherCourseRegister> call, Throwable t) {
                // A registration cancelled as the screen closed has no screen to report to.
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                // The toast adds the throwable's text to the connection message, and the log line
                // below records it as well.
                Toast.makeText(MainActivityDetailsCourse.this, " خطا در اتصال به سرور" + t.toString(), Toast.LENGTH_LONG).show();
                Log.d("PERSONTEACHER22 : ", t.toString());
                Text_dialog_title_warnig = "خطا ثبت دوره";
                Text_dialog_content_warnig = "در ثبت دوره در سامانه خطایی رخ داده است لطفا دوباره اقدام به ثبت نام نمایید";
                NumberImageWaring = 2;
                showCustomDialogWarning();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every other item goes to the superclass.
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
        // A check or registration still running goes with the screen, and so does its dialog.
        if (callCheck != null) {
            // Checking the call is enough, because each progress dialog is created and shown just
            // before its call is assigned, so a non-null call means its dialog exists.
            progressDialogChekingNa.dismiss();
            // Cancelling makes onFailure run with isCanceled() true, and that callback then
            // returns without touching the closing screen.
            callCheck.cancel();
        }
        if (callInsert != null) {
            progressDialog.dismiss();
            callInsert.cancel();
        }
    }


    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(MainActivityDetailsCourse.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // The dialog window's current attributes are copied and then resized to wrap its content;
        // they are applied at the end, after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);

        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        // Values are set by the callers: 1 only for an existing enrolment, 2 for server, network
        // or registration errors.
        if (NumberImageWaring == 1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if (NumberImageWaring == 2) {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }

        // The text comes from the fields set just before this method was called, so a caller that
        // skipped them would show the previous message.
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied only once the dialog is showing.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Uses the same build, sizing and close-button steps as the warning dialog, but with the
     * success layout and no icon choice.
     */
    private void showCustomDialogInfo() {
        final Dialog dialog = new Dialog(MainActivityDetailsCourse.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_successful);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_successful = dialog.findViewById(R.id.dialog_title_successful);
        Ldialog_content_successful = dialog.findViewById(R.id.dialog_content_successful);

        // Both strings were set by the insert callback from the registered course's title just
        // before this call.
        Ldialog_title_successful.setText(Text_dialog_title_successful);
        Ldialog_content_successful.setText(Text_dialog_content_successful);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

}

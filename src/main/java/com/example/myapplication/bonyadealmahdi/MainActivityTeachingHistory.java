/*
 * Shows a teacher's teaching-history records in a list and lets the teacher add a new record
 * through a form. On creation the activity binds the form views and reads the teacher id saved in
 * shared preferences. It then starts two asynchronous Retrofit calls. One loads teaching subjects
 * into two parallel lists that feed the subject chooser; the other loads the teacher's history
 * into the list behind the RecyclerView adapter. Submitting the form checks the required fields,
 * posts a record built from the teacher id, the chosen subject id and the typed values, and on
 * success reloads the whole history from the server.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterTeachingHistory;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacherHistory;
import com.example.myapplication.bonyadealmahdi.Api.TaskServiceTeacherHistory;
import com.example.myapplication.bonyadealmahdi.DataModel.TeachingHistoryFilds;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogInfo;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogWarning;
import com.example.myapplication.bonyadealmahdi.TeachingSubjects.CustomAdapterTeachingSubject;
import com.example.myapplication.bonyadealmahdi.TeachingSubjects.ServiceGeneratorTeachingSubjects;
import com.example.myapplication.bonyadealmahdi.TeachingSubjects.TeachingSubjectsFilds;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the history adapter's callback target and a click listener, though the working
 * click handling lives in anonymous listeners set in onCreate and initComponent.
 */
public class MainActivityTeachingHistory extends AppCompatActivity implements CustomAdapterTeachingHistory.customadpterinterfaceteacherhistory, View.OnClickListener {
    /**
     * Name of the preferences file holding the teacher profile; SetupSharedPreferences opens the
     * same name as a literal string.
     */
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";
    /**
     * Subject titles shown in the chooser, kept index-aligned with numstrBrandList so position i
     * in one matches position i in the other.
     */
    ArrayList<String> strBrandList = new ArrayList<>();
    /**
     * Subject ids stored as strings; showContactDialog parses the entry at the chosen index back
     * to an int.
     */
    ArrayList<String> numstrBrandList = new ArrayList<>();
    ArrayList<TeachingHistoryFilds> teachinghistoryfildsarraylist;
    CustomAdapterTeachingHistory customAdapterTeachingHistory;
    CustomAdapterTeachingSubject customAdapterTeachingSubject;
    RecyclerView recyclerviewteacherhistory;
    ServiceGeneratorTeachingSubjects serviceGeneratorTeachingSubjects;
    ArrayList<TeachingSubjectsFilds> teachingsubjectsfildslist;
    ServiceGeneratorTeacherHistory servicegeneratorteacherhistory;
    SharedPreferences sharedpreferences;
    /**
     * Teacher id from preferences, sent with both the history query and every insert; it stays 0
     * when the preference key is absent.
     */
    private int txtTeacherId;
    EditText TH_TextTeachingTitel;
    EditText TH_TextStartDate;
    EditText TH_TextEndDate;
    EditText TH_TextTotalSession;
    EditText TH_TextNumberStudents;
    EditText TH_TextTeachingDescription;
    EditText TH_ItemTeachingSubjectTitel;
    Button TH_bt_insert_teacher_history;

    public int numberitem;
    /**
     * Subject id chosen in the dialog and sent by InsertTeacherHistory; it holds 0 until a subject
     * is picked.
     */
    public int NumTeachingSubjectId;



    ClassDialogWarning classDialogWarning = null;
    ClassDialogInfo classDialogInfo = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_teaching_history);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before the listener below is attached, because TH_TextStartDate is null until
        // setupobjet binds it.
        setupobjet();
        TH_TextStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivityTeachingHistory.this);
                // Range mode makes one selection fill both the start and the end field, so the end
                // date needs no picker of its own.
                datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Range);
                datePickerDialog.setTextSizeTitle(10.0f);
                datePickerDialog.setTextSizeWeek(12.0f);
                datePickerDialog.setTextSizeDate(14.0f);
                datePickerDialog.setCanceledOnTouchOutside(true);
                datePickerDialog.setOnRangeDateSelectedListener(new DatePickerDialog.OnRangeDateSelectedListener() {
                    @Override
                    public void onRangeDateSelected(PersianCalendar startDate, PersianCalendar endDate) {


                        TH_TextStartDate.setText(startDate.getPersianShortDate());
                        TH_TextEndDate.setText(endDate.getPersianShortDate());
                    }
                });
                datePickerDialog.showDialog();
            }
        });

        // Loads txtTeacherId before ReadTeachingHistory runs below, since that query is keyed by
        // it.
        SetupSharedPreferences();


        classDialogWarning = new ClassDialogWarning(this);
        classDialogInfo = new ClassDialogInfo(this);

        serviceGeneratorTeachingSubjects = new ServiceGeneratorTeachingSubjects();
        teachingsubjectsfildslist = new ArrayList<>();

        // Asynchronous: the chooser lists stay empty until this response arrives, so opening the
        // subject dialog earlier shows no items.
        Readteachingsubjects();




        servicegeneratorteacherhistory = new ServiceGeneratorTeacherHistory();

        recyclerviewteacherhistory = findViewById(R.id.RecyclerViewTeacherHistory);
        teachinghistoryfildsarraylist = new ArrayList<>();
        // The adapter holds this same list instance, so later clear and add calls on it change
        // what the RecyclerView shows once the adapter is notified.
        customAdapterTeachingHistory = new CustomAdapterTeachingHistory(teachinghistoryfildsarraylist, this);

        recyclerviewteacherhistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewteacherhistory.setAdapter(customAdapterTeachingHistory);
        // Runs after the adapter is attached so rows added by the response are displayed.
        ReadTeachingHistory();


        initComponent();
    }

    private void SetupSharedPreferences() {
        sharedpreferences = getSharedPreferences("profileteacher", Context.MODE_PRIVATE);
        // The contains check means the -1 default is never returned here; a missing key leaves the
        // field at its int default of 0.
        if (sharedpreferences.contains(spteacherid)) {
            txtTeacherId = sharedpreferences.getInt(spteacherid, -1);
            Log.d("txtTeacherId:6", txtTeacherId+"");
        }
    }



    private void setupobjet() {
        TH_ItemTeachingSubjectTitel=findViewById(R.id.ItemTeachingSubjectTitel);
        TH_TextTeachingTitel=findViewById(R.id.TextTeachingTitel);
         TH_TextStartDate=findViewById(R.id.TextStartDate);
         TH_TextEndDate=findViewById(R.id.TextEndDate);
         TH_TextTotalSession=findViewById(R.id.TextTotalSession);
         TH_TextNumberStudents=findViewById(R.id.TextNumberStudents);
         TH_TextTeachingDescription=findViewById(R.id.TextTeachingDescription);

        TH_bt_insert_teacher_history = findViewById(R.id.bt_insert_teacher_history);

    }


    /**
     * No action is taken here; the buttons and fields get their own listeners in onCreate and
     * initComponent.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Row clicks reported through this callback trigger no action.
     */
    @Override
    public void onCoustomListitemClick(int position) {

    }


    private void initComponent() {
        findViewById(R.id.back_page_TeachingHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentTeachingHistory = new Intent(MainActivityTeachingHistory.this, MainActivityDeskTopTeacher.class);
                startActivity(intentTeachingHistory);
                // Finishing removes this screen from the back stack, so returning from the desktop
                // screen does not come back here.
                finish();
            }
        });

        // The subject field is filled only through this dialog, which also sets the subject id
        // that the insert sends.
        findViewById(R.id.ItemTeachingSubjectTitel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContactDialog(view);
            }
        });
        findViewById(R.id.bt_insert_teacher_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"ثبت سابقه تدریس",Toast.LENGTH_SHORT).show();
                // Validation happens inside InsertTeacherHistory, so the toast appears even when a
                // required field is empty.
                InsertTeacherHistory();
            }
        });
    }
    //******************************************************************
    public void Readteachingsubjects() {
        // Only the object list is cleared here; the title and id lists are appended to in the
        // response.
        teachingsubjectsfildslist.clear();
        Call<List<TeachingSubjectsFilds>> call = serviceGeneratorTeachingSubjects.getServiceTeachingSubject().getallTeachingSubjects();
        call.enqueue(new Callback<List<TeachingSubjectsFilds>>() {
            @Override
            public void onResponse(Call<List<TeachingSubjectsFilds>> call, Response<List<TeachingSubjectsFilds>> response) {
                try {

                    // A null body makes addAll throw a NullPointerException, which the catch below
                    // absorbs, leaving both chooser lists unchanged.
                    teachingsubjectsfildslist.addAll(response.body());
                    // the first subject in the list is not offered for selection
                    for (int i = 1; i < teachingsubjectsfildslist.size(); i++) {
                        // With four subjects returned, indices 1 to 3 are copied, so the chooser
                        // offers three titles, each paired with its id at the same position.
                        strBrandList.add(teachingsubjectsfildslist.get(i).getTeachingSubjectFTitel());
                        numstrBrandList.add(String.valueOf(teachingsubjectsfildslist.get(i).getTeachingSubjectId()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<TeachingSubjectsFilds>> call, Throwable t) {
                Log.d("Person:6", t.toString());
                Toast.makeText(MainActivityTeachingHistory.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //******************************************************************
    private void showContactDialog(final View v) {
        // Arrays are taken when the dialog opens, so subjects that arrive later appear only the
        // next time it is opened.
        final String[] array = strBrandList.toArray(new String[strBrandList.size()]);
        final String[] arrayid = numstrBrandList.toArray(new String[numstrBrandList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("  انتخاب موضوع  ");

        // A checked item of -1 shows the list with nothing preselected.
        builder.setSingleChoiceItems(new ArrayAdapter(this, R.layout.rtl_list_item, R.id.text, array), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                ((EditText) v).setText(array[i]);

                // The tapped index selects the id at the same position; for example tapping the
                // third title (i = 2) uses arrayid[2], the subject stored at index 3 of
                // teachingsubjectsfildslist.
                numberitem = Integer.parseInt(arrayid[i]);

                NumTeachingSubjectId = Integer.parseInt(arrayid[i]);


                Toast.makeText(MainActivityTeachingHistory.this, "" + arrayid[i], Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();

            }
        });
        builder.show();

    }


    //******************************************************************
    private void InsertTeacherHistory() {
        // get data that modified in EditText
        if (checkInsertEmpty()) {

        } else {
        TH_ItemTeachingSubjectTitel.getText().toString().trim();
        final String RTextTeachingTitel =  TH_TextTeachingTitel.getText().toString().trim();
        final String RTextStartDate = TH_TextStartDate.getText().toString().trim();
        final String RTextEndDate =  TH_TextEndDate.getText().toString().trim();
        final String  RTextTotalSession = TH_TextTotalSession.getText().toString().trim();
        final String RTextNumberStudents = TH_TextNumberStudents.getText().toString().trim();
        final String RTextTeachingDescription=TH_TextTeachingDescription.getText().toString().trim();

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        // The dialog cannot be cancelled by the user and closes only in onResponse or onFailure.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Empties the visible list while the insert is in flight; on success ReadTeachingHistory
        // refills it from the server.
        teachinghistoryfildsarraylist.clear();
        customAdapterTeachingHistory.notifyDataSetChanged();
        TaskServiceTeacherHistory taskServiceTeacherHistory = servicegeneratorteacherhistory.getServiceTeacherHistory();
        // Argument order is teacher id, subject id, title, description, student count, session
        // count, start date, end date; the two counts are parsed from the trimmed text.
        Call<TeachingHistoryFilds> call = taskServiceTeacherHistory.InsertTeachingHistory(new TeachingHistoryFilds(txtTeacherId,NumTeachingSubjectId,
                RTextTeachingTitel,
                RTextTeachingDescription,
                Integer.parseInt(RTextNumberStudents),
                Integer.parseInt(RTextTotalSession),
                RTextStartDate,
                RTextEndDate));

        call.enqueue(new Callback<TeachingHistoryFilds>() {
            @Override
            public void onResponse(Call<TeachingHistoryFilds> call, Response<TeachingHistoryFilds> response) {
                progressDialog.dismiss();
                TeachingHistoryFilds teachingHistoryfilds = response.body();
                // An error status has no body: it is refused like a failed call.
                if (teachingHistoryfilds == null) {
                    // Routing through onFailure reuses its cleanup and warning; calling dismiss
                    // again on the already dismissed dialog is harmless.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                Log.d("Person:8", response.body().toString());
                Log.d("Person:9", response.message());
                teachinghistoryfildsarraylist.add(new TeachingHistoryFilds(NumTeachingSubjectId,NumTeachingSubjectId,
                        teachingHistoryfilds.getTeachingTitel(),
                        teachingHistoryfilds.getTeachingDescription(),
                        teachingHistoryfilds.getNumberStudents(),
                        teachingHistoryfilds.getTotalSession(),
                        teachingHistoryfilds.getStartDate(),
                        teachingHistoryfilds.getEndDate()));
                Toast.makeText(MainActivityTeachingHistory.this, "اطلاعات جدید اضافه شد", Toast.LENGTH_SHORT).show();
                classDialogInfo.showCustomDialogInfo("ثبت سابقه تدریس جدید ", "مربی گرامی سابقه تدریس شما با موفقیت در سامانه ثبت گردید", R.drawable.ic_info);

                // Clears the list again and reloads every record for the teacher, so the local row
                // added above is replaced by the server's copy.
                ReadTeachingHistory(); // refresh the recycler view
            }

            @Override
            public void onFailure(Call<TeachingHistoryFilds> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivityTeachingHistory.this, " امکان ثبت سابقه وجود ندارد", Toast.LENGTH_SHORT).show();
                classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "به دلیل تکراری بودن و یا علیت دیگری امکان ثبت این سابقه تدریس وجود ندارد ", R.drawable.ic_cloud_off);

            }
        });
   }
    }

    //******************************************************************

    public void ReadTeachingHistory() {

        // Each call creates its own dialog, so a reload started from a successful insert shows a
        // fresh one after the insert's dialog has closed.
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        teachinghistoryfildsarraylist.clear();
        customAdapterTeachingHistory.notifyDataSetChanged();

        // Queries by txtTeacherId, which is 0 if no id was saved in preferences.
        Call<List<TeachingHistoryFilds>> call = servicegeneratorteacherhistory.getServiceTeacherHistory().getTeachingHistoryByTeachersID(txtTeacherId);
        call.enqueue(new Callback<List<TeachingHistoryFilds>>() {
            @Override
            public void onResponse(Call<List<TeachingHistoryFilds>> call, Response<List<TeachingHistoryFilds>> response) {
                progressDialog.dismiss();
                // Each row is added in turn and the adapter is told about each one. A null body,
                // for example on an error status, leaves the list empty.
                if (response.body() != null) {
                    for (TeachingHistoryFilds person : response.body()) {
                        teachinghistoryfildsarraylist.add(person);
                        customAdapterTeachingHistory.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TeachingHistoryFilds>> call, Throwable t) {
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityTeachingHistory.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                // The dialog is closed on failure as well as on success, so the screen is never
                // left blocked.
                progressDialog.dismiss();
                classDialogWarning.showCustomDialogWarning ("اخطار سامانه ","در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید", R.drawable.ic_cloud_off);
            }
        });
    }

    //******************************************************************

    private boolean checkInsertEmpty() {

        // The description is not read here, so it is optional and may be sent empty.
        final String RTextTeachingTitel =  TH_TextTeachingTitel.getText().toString().trim();
        final String RItemTeachingSubjectTitel =  TH_ItemTeachingSubjectTitel.getText().toString().trim();
        final String RTextStartDate = TH_TextStartDate.getText().toString().trim();
        final String RTextEndDate =  TH_TextEndDate.getText().toString().trim();
        final String  RTextTotalSession = TH_TextTotalSession.getText().toString().trim();
        final String RTextNumberStudents = TH_TextNumberStudents.getText().toString().trim();

        // Every field is checked instead of stopping at the first empty one, so all missing
        // entries are marked at once; for example, with an empty title and end date both get an
        // error and the method returns true.
        boolean empty = false;

        if (RItemTeachingSubjectTitel.isEmpty()) {
            TH_ItemTeachingSubjectTitel.setError("موضوع تدریس وارد نشده است");
            empty = true;
        }


        if (RTextTeachingTitel.isEmpty()) {
            TH_TextTeachingTitel.setError("عنوان تدریس وارد نشده است");
            empty = true;
        }


        if (RTextStartDate.isEmpty()) {
            TH_TextStartDate.setError("تاریخ شروع وارد نشده است");
            empty = true;
        }

        if (RTextEndDate.isEmpty()) {
            TH_TextEndDate.setError("تاریخ پایان وارد نشده است");
            empty = true;
        }

        if ( RTextTotalSession.isEmpty()) {
            TH_TextTotalSession.setError("تعداد جلسه وارد نشده است");
            empty = true;
        }

        if (RTextNumberStudents.isEmpty()) {
            TH_TextNumberStudents.setError("تعداد دانش آموز وارد نشده است");
            empty = true;
        }
        return empty;
    }

    //******************************************************************
    private void clearText() {
        // Blanks the subject, date, count and description fields; the teaching title field is left
        // as it is.
        TH_ItemTeachingSubjectTitel.setText("");
        TH_TextStartDate.setText("");
        TH_TextEndDate.setText("");
        TH_TextTotalSession.setText("");
        TH_TextNumberStudents.setText("");
        TH_TextTeachingDescription.setText("");


    }

}

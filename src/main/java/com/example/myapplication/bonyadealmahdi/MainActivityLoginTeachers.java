/*
 * Runs the teacher login screen: once both fields are filled, it sends the trimmed user name and
 * an MD5Utils hash of the password to the teacher login service. On a plain-text TRUE reply it
 * queries the teacher records with the same user name, saves them under the profileteacher
 * preferences and opens the teacher desktop. Each failure path first sets the shared warning
 * title, text and icon number, then calls showCustomDialogWarning, which reads them. The other
 * buttons open registration, password recovery or the main screen, and each finishes this
 * activity.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterTeacher;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.Hashing.MD5Utils;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityLoginTeachers extends AppCompatActivity {
    Button btnSubmitTeacher, btnForgetTeacher;
    TextView btn_sign_up_Teachers;
    EditText LUserNameTeacher, LPasswordTeacher;
    protected View content;
    ArrayList<PersonTeacher> personListteachers;
    CustomAdapterTeacher customAdapterTeacher;
    ServiceGeneratorTeacher serviceGeneratorTeacher;
    /**
     * Name of the preferences file. The public sp constants below are its keys, so other classes
     * can read the same profile entries.
     */
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";
    public static final String spusernameteacher = "UserNameTeacherKey";
    public static final String spnameteacher = "NameTeacherKey";
    public static final String splastnameteacher = "LastNameTeacherKey";
    public static final String spsexteacher = "SexTeacherKey";
    public static final String spmobilteacher = "MobilTeacherKey";
    public static final String spnationalcodeteacher = "NationalCodeTeacherKey";
    public static final String spTHPhotoNameteacher = "THPhotoNameTeacherKey";
    public static final String spTHCulturalCentersIdteacher = "THCulturalCentersIdCodeTeacherKey";
    public static final String spTHCentersNameteacher = "THCentersNameTeacherKey";
    public static final String spTHBonyadCentersIdteacher = "THBonyadCentersIdTeacherKey";
    SharedPreferences sharedpreferences;
    /**
     * Shared state between the network callbacks and showCustomDialogWarning. The title, the
     * content and NumberImageWaring must be set before the dialog is built. 1 picks the person
     * icon and 2 the cloud-off icon; any other value leaves the icon background as the layout
     * defines it.
     */
    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    ImageView IconWaring;
    String Text_dialog_title_warnig, Text_dialog_content_warnig;
    int NumberImageWaring;
    public MainActivityLoginTeachers() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login_teachers);
        content = findViewById(android.R.id.content);
        // Built once here and used by both Login and readingusernameteacher, so neither may run
        // before onCreate.
        serviceGeneratorTeacher = new ServiceGeneratorTeacher();
        LUserNameTeacher = findViewById(R.id.UserNameTeacher);
        LPasswordTeacher = findViewById(R.id.PasswordTeacher);
        // contains(spnameteacher) is the sign that readingusernameteacher saved a profile on an
        // earlier login.
        sharedpreferences = getSharedPreferences(mypreferenceteacher,
                Context.MODE_PRIVATE);
        // A saved profile prefills the user name with the stored national code; the password is typed
        if (sharedpreferences.contains(spnameteacher)) {
            // Falls back to "" when no national code is stored, which leaves the user name field
            // empty.
            String sNationalCodeTeacher = (sharedpreferences.getString(spnationalcodeteacher, ""));
            LPasswordTeacher.setText("...");
            LUserNameTeacher.setText(sNationalCodeTeacher);
            LPasswordTeacher.setText("");
        }
        btnSubmitTeacher = findViewById(R.id.btnSubmitTeacher);
        btnSubmitTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login();

            }
        });
        btn_sign_up_Teachers = findViewById(R.id.sign_up_Teachers);
        btn_sign_up_Teachers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRegistration = new Intent(MainActivityLoginTeachers.this, ActivityTeacherRegistration.class);
                startActivity(intentRegistration);
                // finish removes this screen from the back stack, so leaving registration does not
                // return here.
                finish();

            }
        });
        btnForgetTeacher = findViewById(R.id.btnForgetTeacher);
        btnForgetTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRegistration = new Intent(MainActivityLoginTeachers.this, ActivityForgetPasswordTeacher.class);
                startActivity(intentRegistration);
                finish();
            }
        });
        TextView back_to_main = findViewById(R.id.back_to_main);
        back_to_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentback_to_main = new Intent(MainActivityLoginTeachers.this, MainActivity.class);
                startActivity(intentback_to_main);
                finish();
            }
        });
    }

    /**
     * Does nothing beyond showing field errors when checkInsertEmpty reports an empty field. The
     * progress dialog cannot be cancelled, so both callbacks dismiss it first to unblock the
     * screen.
     */
    public void Login() {
        if (!checkInsertEmpty()) {
            final String usernameteacher = LUserNameTeacher.getText().toString().trim();
            final String passwordteacher = LPasswordTeacher.getText().toString().trim();
            // The hash is sent instead of the typed text. Trimming happens first, so " abc " and
            // "abc" give the same hash.
            final String passwordhashteacher = MD5Utils.md5(passwordteacher);
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(" \u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 ... ");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // enqueue runs the request off the main thread; on Android, Retrofit delivers both
            // callbacks on the main thread, so they may touch views directly.
            Call<ResponseBody> call = serviceGeneratorTeacher.getService().loginTeacher(usernameteacher, passwordhashteacher);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    try {
                        // For an unsuccessful HTTP status Retrofit leaves body() null. Turning
                        // that into an IOException with the status message routes it to the
                        // generic warning in the catch block.
                        if (response.body() == null) {
                            throw new IOException(response.message());
                        }
                        // string() consumes the whole body once. The matches below are exact and
                        // case-sensitive, so a reply such as "true" or "TRUE\n" hits neither
                        // branch: the progress dialog closes and nothing else is shown.
                        String responserresult = response.body().string();
                        if (responserresult.equals("TRUE")) {
                            Snackbar.make(content, " \u0645\u0631\u0628\u06cc \u0648\u0627\u0631\u062f \u0633\u0627\u0645\u0627\u0646\u0647 \u0634\u062f ", Snackbar.LENGTH_SHORT).show();
                            // The desktop opens only after this second request returns, not on the
                            // TRUE reply itself.
                            readingusernameteacher();

                        } else if (responserresult.equals("FALSE")) {
                            Snackbar.make(content, " \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a ", Snackbar.LENGTH_SHORT).show();
                            Text_dialog_title_warnig = "\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                            Text_dialog_content_warnig = "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a \u062f\u0631 \u0648\u0631\u0648\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0641\u062a \u0628\u0641\u0631\u0645\u0627\u06cc\u06cc\u062f";
                            // Icon 1 marks credential and reading errors; network failures use 2.
                            NumberImageWaring = 1;
                            showCustomDialogWarning();

                        }
                    } catch (IOException e) {
                        Text_dialog_title_warnig = "\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                        Text_dialog_content_warnig = "\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627 \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f";
                        NumberImageWaring = 1;
                        showCustomDialogWarning();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called when no HTTP response arrives at all, for example with no connection
                    // or a timeout. Both a toast and the warning dialog are shown.
                    progressDialog.dismiss();
                    Toast.makeText(MainActivityLoginTeachers.this, "  \u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                    Text_dialog_title_warnig = "\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                    Text_dialog_content_warnig = "\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0648 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f";
                    NumberImageWaring = 2;
                    showCustomDialogWarning();

                }
            });
        }
    }

    /**
     * Reads the user name field again when called, so the query uses whatever text the field holds
     * at that moment. A failure is only logged: the user stays on the login screen with no
     * message.
     */
    public void readingusernameteacher() {
        final String txtreadingusernameteacher = LUserNameTeacher.getText().toString().trim();
        Call<List<PersonTeacher>> call = serviceGeneratorTeacher.getService().getallTeacherNationalCode(txtreadingusernameteacher);
        call.enqueue(new Callback<List<PersonTeacher>>() {
            @Override
            public void onResponse(Call<List<PersonTeacher>> call, Response<List<PersonTeacher>> response) {
                if (response.body() != null) {
                    // An empty list saves nothing and opens nothing. For each record, every key is
                    // rewritten and the desktop is started. With two records, the stored values
                    // are the second one's and two desktop activities are started.
                    for (PersonTeacher persons : response.body()) {
                        sharedpreferences = getSharedPreferences(mypreferenceteacher,
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The id is stored with putInt, so readers must use getInt for this key.
                        editor.putInt(spteacherid, persons.getTeachersID());
                        editor.putString(spusernameteacher, persons.getTHUserName());
                        editor.putString(spnameteacher, persons.getTHName());
                        editor.putString(splastnameteacher, persons.getTHLastName());
                        editor.putString(spsexteacher, persons.getTHSex());
                        editor.putString(spmobilteacher, persons.getTHMobil());
                        editor.putString(spnationalcodeteacher, persons.getTHNationalCode());
                        editor.putString(spTHPhotoNameteacher, persons.getTHPhotoName());
                        editor.putString(spTHCulturalCentersIdteacher, persons.getTHCulturalCentersId());
                        editor.putString(spTHCentersNameteacher, persons.getTHCentersName());
                        editor.putString(spTHBonyadCentersIdteacher, persons.getTHBonyadCentersId());
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so the desktop started next already sees these values.
                        editor.apply();
                        Log.d("PERSON : ", persons.getTHLastName() + persons.getTHName());
                        Intent intentToDesktopTeacher = new Intent(MainActivityLoginTeachers.this, MainActivityDeskTopTeacher.class);
                        startActivity(intentToDesktopTeacher);

                    }
                }

            }

            @Override
            public void onFailure(Call<List<PersonTeacher>> call, Throwable t) {
                Log.d("ON GET PERSON BUG", t.toString());
            }
        });
    }

    /**
     * Returns true when at least one field is empty after trimming. Both fields are always
     * checked, so both errors can appear together: an empty user name and a password of "  " mark
     * both fields.
     */
    private boolean checkInsertEmpty() {
        final String teacherusername = LUserNameTeacher.getText().toString().trim();
        final String teacherpassword = LPasswordTeacher.getText().toString().trim();
        boolean isInvalid = false;
        if (TextUtils.isEmpty(teacherusername)) {
            LUserNameTeacher.setError("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            isInvalid = true;
        }
        if (TextUtils.isEmpty(teacherpassword)) {
            LPasswordTeacher.setError("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a");
            isInvalid = true;
        }
        if (isInvalid) return true;
        else return false;
    }

    /**
     * Builds a new dialog on every call from the shared warning fields, so repeated failures stack
     * separate dialogs.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(MainActivityLoginTeachers.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        // Cancelable, so the back key closes it as well as the close button.
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change.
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
        AppCompatButton btn_close = dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The wrap-content size is applied after show, once the window exists with its content
        // set.
        dialog.getWindow().setAttributes(lp);
    }
}

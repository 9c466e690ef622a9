/*
 * Lets a teacher reset a forgotten password by national code and mobile number. The national code
 * is first checked locally with a checksum, then sent with the mobile number to the server; on a
 * "TRUE" reply the teacher's ID is fetched and the password is reset to the MD5 of the national
 * code. Control moves through chained asynchronous Retrofit callbacks: ChekingNacionalCode, then
 * FindTeacheridByNatuionalcode, then ClassTeacher.ResetPasswordTeacher. Warning dialogs are built
 * from shared fields that callers set just before showCustomDialogWarning, and validateMelliCode
 * also writes the content field as a side effect.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.AppClass.ClassTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.Hashing.MD5Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForgetPasswordTeacher extends AppCompatActivity {
    TextView Ldialog_title_warnig, Ldialog_content_warnig, Ldialog_title_info, Ldialog_content_info, Lsign_up_teachers;
    SharedPreferences sharedpreferences;
    EditText REditTextTHNationalCodeForget, REditTextTHMobilForget;
    /**
     * These strings and NumberImageWaring are read only when a dialog is built, so they must be
     * assigned before showCustomDialogWarning or showCustomDialogInfo is called.
     */
    String Text_dialog_title_warnig, Text_dialog_content_warnig, Text_dialog_title_info, Text_dialog_content_info;
    /**
     * NumTeachersID carries the ID from the lookup callback into the password reset that follows
     * it.
     */
    int NumberImageWaring, NumTeachersID;
    ImageView IconWaring;
    ArrayList<PersonTeacher> personListteachers;
    private int txtTeacherId;
    ServiceGeneratorTeacher serviceGeneratorTeacher;
    String StatusNationalCode = "";
    Button btnChenghPasswordTeacher;
    TextView textView_hederforget;
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_teacher);
        // Keeps the soft keyboard closed when the screen opens until a field is tapped.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        REditTextTHNationalCodeForget = findViewById(R.id.EditTextTHNationalCodeForget);
        REditTextTHMobilForget = findViewById(R.id.EditTextTHMobilForget);
        // ChekingNacionalCode uses this shared instance, while FindTeacheridByNatuionalcode builds
        // its own.
        serviceGeneratorTeacher = new ServiceGeneratorTeacher();
        personListteachers = new ArrayList<>();

        btnChenghPasswordTeacher = findViewById(R.id.btnChenghPasswordTeacher);
        btnChenghPasswordTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the check as pending for this attempt; only a "TRUE" server reply changes
                // it.
                StatusNationalCode = "NULL";
                ChekingNacionalCode();

            }
        });
        Lsign_up_teachers = findViewById(R.id.sign_up_teachers);
        Lsign_up_teachers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is not finished, so Back from the login screen returns here.
                Intent intentlogin = new Intent(ActivityForgetPasswordTeacher.this, MainActivityLoginTeachers.class);
                startActivity(intentlogin);
            }
        });


    }

    /**
     * Asks the server for teachers with the given national code, then resets that teacher's
     * password inside the response callback, so the reset runs only after the lookup answers.
     */
    private void FindTeacheridByNatuionalcode(String getTeacheridByNatuionalcode) {
        ServiceGeneratorTeacher serviceGeneratorTeacher = new ServiceGeneratorTeacher();
        Log.d("ResetPasswordTeacher:70", "looking up teacher by national code");
        final Call<List<PersonTeacher>> call = serviceGeneratorTeacher.getService().getallTeacherNationalCode(getTeacheridByNatuionalcode);
        call.enqueue(new Callback<List<PersonTeacher>>() {
            @Override
            public void onResponse(Call<List<PersonTeacher>> call, Response<List<PersonTeacher>> response) {
                // Retrofit leaves the body null for non-success responses, so no reset is
                // attempted and nothing is shown to the user.
                if (response.body() == null) {
                    return;
                }
                // Each element overwrites the field, so the last teacher in the list wins. With an
                // empty list the field keeps its previous value, 0 if no lookup has filled it yet.
                for (PersonTeacher personTeacher : response.body()) {
                    NumTeachersID = personTeacher.getTeachersID();
                    Log.d("ResetPasswordTeacher:17", NumTeachersID + " " + response.body().toString());

                }
                ClassTeacher classTeacher = new ClassTeacher(ActivityForgetPasswordTeacher.this);
                Log.d("ResetPasswordTeacher:67", "resetting password from national code");
                Log.d("ResetPasswordTeacher:68", " " + NumTeachersID);
                // The new password is the MD5 of the trimmed national code, read from the field
                // when the callback runs rather than when the request was sent.
                String RUserPaswordTeacher = MD5Utils.md5(REditTextTHNationalCodeForget.getText().toString().trim());

                classTeacher.ResetPasswordTeacher(NumTeachersID, RUserPaswordTeacher);

            }

            @Override
            public void onFailure(Call<List<PersonTeacher>> call, Throwable t) {
                // A network failure is only logged; the user sees no message.
                Log.d("ResetPasswordTeacher:72", t.toString());

            }
        });

    }

    /**
     * Validates the entered national code, then asks the server whether it matches the entered
     * mobile number, showing a blocking progress dialog while the request runs.
     */
    private void ChekingNacionalCode() {
        final ProgressDialog progressDialogChekingNa = new ProgressDialog(ActivityForgetPasswordTeacher.this);
        progressDialogChekingNa.setMessage(" در حال پردازش اطلاعات ... ");
        // Not cancelable, so the user cannot dismiss it while the request is in flight; each
        // handled outcome below dismisses it.
        progressDialogChekingNa.setCancelable(false);
        progressDialogChekingNa.show();
        final String CRNationalCodeTeacher = REditTextTHNationalCodeForget.getText().toString().trim();
        final String CRMobilForget = REditTextTHMobilForget.getText().toString().trim();
        // An empty code gets its own title and content here, before validateMelliCode runs.
        if (CRNationalCodeTeacher.isEmpty() ) {
            progressDialogChekingNa.dismiss();
            Text_dialog_title_warnig = "اخطار سامانه ";
            Text_dialog_content_warnig = "کد ملی وارد نشده است  ";
            NumberImageWaring = 1;
            showCustomDialogWarning();

        } else {
            // The checksum check runs before any network call, so invalid codes never reach the
            // server.
            if (validateMelliCode(REditTextTHNationalCodeForget.getText().toString())) {
                Call<ResponseBody> call = serviceGeneratorTeacher.getService().GetTHNationalCodeandTHMobil(CRNationalCodeTeacher,CRMobilForget);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // A null body is turned into an IOException so it takes the same error
                            // path as a failed body read.
                            if (response.body() == null) {
                                throw new IOException(response.message());
                            }
                            String responserresult = response.body().string();
                            // The match is exact and case-sensitive, with no trimming of the
                            // reply.
                            if (responserresult.equals("TRUE")) {
                               StatusNationalCode = "TRUE";
                                progressDialogChekingNa.dismiss();
                                FindTeacheridByNatuionalcode(REditTextTHNationalCodeForget.getText().toString().trim());

                            } else if (responserresult.equals("FALSE")) {
                                progressDialogChekingNa.dismiss();
                                Text_dialog_title_warnig = "اخطار سامانه ";
                                Text_dialog_content_warnig = "این کد ملی  قبلا ثبت شده است برای ثبت نام از کد ملی معتبر استفاده نمایید";
                                // Icon 1 selects the person icon; icon 2 below selects the
                                // offline-cloud icon for server problems.
                                NumberImageWaring = 1;
                                showCustomDialogWarning();
                            }
                        } catch (IOException e) {
                            progressDialogChekingNa.dismiss();
                            Toast.makeText(ActivityForgetPasswordTeacher.this, " در ارتباط با سرور خطایی رخ داده است ", Toast.LENGTH_SHORT).show();
                            Text_dialog_title_warnig = "اخطار سامانه ";
                            Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                            NumberImageWaring = 2;
                            showCustomDialogWarning();
                            e.printStackTrace();


                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when no HTTP response arrives at all, as opposed to the catch
                        // above, which handles a response with no usable body.
                        progressDialogChekingNa.dismiss();
                        Toast.makeText(ActivityForgetPasswordTeacher.this, "  خطا در اتصال به سرور", Toast.LENGTH_SHORT).show();
                        Text_dialog_title_warnig = "اخطار سامانه ";
                        Text_dialog_content_warnig = "امکان اتصال به سرور وجود ندارد وضعیت اینترنت خود را چک نمایید";
                        NumberImageWaring = 2;
                        showCustomDialogWarning();

                    }
                });



            }
            else {
                // The warning content was already set by validateMelliCode, so only the title and
                // icon are assigned here.
                progressDialogChekingNa.dismiss();
                Text_dialog_title_warnig = "اخطار سامانه ";
                NumberImageWaring = 1;
                showCustomDialogWarning();

            }


        }
    }


    //---------------------------------------------------------------------------------- نمایش پیغام هشدار------------------------------------------------
    private void showCustomDialogWarning() {
        // A new dialog is built on every call from the current shared title, content and icon
        // fields.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //---initialize... textview
        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);
        // Values other than 1 or 2 leave the icon's background as the layout defines it.
        if (NumberImageWaring == 1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if (NumberImageWaring == 2) {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied after show(), once the dialog's window exists.
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Same pattern as the warning dialog, but it uses the info title and content fields and has no
     * icon.
     */
    private void showCustomDialogInfo() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

//---initialize... textview
        Ldialog_title_info = dialog.findViewById(R.id.title_dialog_info);
        Ldialog_content_info = dialog.findViewById(R.id.content_dialog_info);
        Ldialog_title_info.setText(Text_dialog_title_info);
        Ldialog_content_info.setText(Text_dialog_content_info);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Returns true only for a 10-character code that is not a repeated-digit code and whose tenth
     * digit matches the checksum. Each result also shows a toast and sets the warning content
     * field.
     */
    public boolean validateMelliCode(String melliCode) {
        // Every repeated-digit code passes the checksum, so these must be rejected explicitly. For
        // example, 1111111111 gives 54 % 11 = 10, 11 - 10 = 1, which matches its last digit.
        String[] invalidCodes = {"0000000000",
                "1111111111", "2222222222", "3333333333", "4444444444", "5555555555",
                "6666666666", "7777777777", "8888888888", "9999999999"};
        if (melliCode.trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "کد ملی وارد نشده است", Toast.LENGTH_LONG).show();
            Text_dialog_content_warnig = "کد ملی وارد نشده است";
            return false;
        }
        // Length is measured on the untrimmed string, so surrounding spaces count toward the 10.
        if (melliCode.length() != 10) {
            Toast.makeText(getApplicationContext(), "کد ملی باید دقیقا 10 رقمی باشد ", Toast.LENGTH_LONG).show();
            Text_dialog_content_warnig = "کد ملی باید دقیقا 10 رقمی باشد ";
            return false;
        }
        if (Arrays.asList(invalidCodes).contains(melliCode)) {
            Toast.makeText(getApplicationContext(), "کد ملی صحیح نمی باشد(جعلی)", Toast.LENGTH_LONG).show();
            Text_dialog_content_warnig = "کد ملی صحیح نمی باشد(جعلی)";
            return false;
        }
        // Weighted checksum over the first nine digits (weights 10..2), mod 11
        int sum = 0;
        // Example: for 0012345679 the sum is 0*10+0*9+1*8+2*7+3*6+4*5+5*4+6*3+7*2 = 112.
        for (int i = 0; i < 9; i++) {
            sum += Character.getNumericValue(melliCode.charAt(i)) * (10 - i);
        }
        int divideRemaining = sum % 11;
        int lastDigit = 0;
        // A remainder of 0 or 1 is used as is; otherwise the check digit is 11 - remainder, so 112
        // % 11 = 2 gives 11 - 2 = 9.
        if (divideRemaining < 2) {
            lastDigit = divideRemaining;
        } else {
            lastDigit = 11 - divideRemaining;
        }
        // For the example above, the tenth digit 9 equals the computed 9, so the code is valid.
        if (Character.getNumericValue(melliCode.charAt(9)) == lastDigit) {
            Toast.makeText(getApplicationContext(), "کد ملی معتبر است", Toast.LENGTH_LONG).show();
            Text_dialog_content_warnig = "کد ملی معتبر است";
            return true;


        } else {
            Toast.makeText(getApplicationContext(), "کد ملی وارد شده معتبر نمی باشد", Toast.LENGTH_LONG).show();
            Text_dialog_content_warnig = "کد ملی وارد شده معتبر نمی باشد";
            return false;
        }
    }
}

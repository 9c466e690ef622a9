/*
 * Collects a teacher's details from six text fields and a sex radio group, then sends them to the
 * server as a PersonTeacher through the Retrofit proxy held by ServiceGeneratorTeacher. The
 * register button first runs checkInsertEmpty, which marks every blank field, and calls
 * AddNewTeacher only when none is blank. AddNewTeacher passes the national code into two
 * constructor slots and hashes the password before queuing the call. A server reply returns to the
 * teacher login screen through BackToLogin, while a failed call shows a ClassDialogWarning.
 */
package com.example.myapplication.bonyadealmahdi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogWarning;
import com.example.myapplication.bonyadealmahdi.Hashing.MD5Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up form of a new teacher. The user name is the national code, the password goes as its MD5.
 */
public class ActivityTeacherRegistration extends AppCompatActivity {
    /**
     * Bound once in onCreate and read later by AddNewTeacher and checkInsertEmpty; RTHSex supplies
     * the label of its checked button as the sex text.
     */
    EditText RTHName, RTHLastName, RTHFatherName, RTHMobil, RTHNationalCode, RTHPassword;
    RadioGroup RTHSex;
    ServiceGeneratorTeacher serviceGeneratorTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_registration);
        // Created before any click can happen, so the register listener always has a proxy; the
        // server address is read at this point.
        serviceGeneratorTeacher = new ServiceGeneratorTeacher();
        RTHName = findViewById(R.id.EditTextTHNameRegister);
        RTHLastName = findViewById(R.id.EditTextTHLastNameRegister);
        RTHFatherName = findViewById(R.id.EditTextTHFatherNameRegister);
        RTHMobil = findViewById(R.id.EditTextTHMobilRegister);
        RTHNationalCode = findViewById(R.id.EditTextTHNationalCodeRegister);
        RTHPassword = findViewById(R.id.EditTextTHPasswordRegister);
        RTHSex = findViewById(R.id.RadioGroupTHSexRegister);
        Button btnRegisterTeacher = findViewById(R.id.btnRegisterTeacher);
        btnRegisterTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInsertEmpty returns true when any field is blank, so the request goes out
                // only when all six fields hold text.
                if (!checkInsertEmpty()) {
                    AddNewTeacher();
                }
            }
        });
        TextView back_to_login = findViewById(R.id.back_to_login_teachers);
        back_to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackToLogin();
            }
        });
    }

    private void AddNewTeacher() {
        String nationalCode = RTHNationalCode.getText().toString().trim();
        // The visible label of the checked radio button is sent as the sex value, not its view id.
        String sex = ((RadioButton) findViewById(RTHSex.getCheckedRadioButtonId())).getText().toString();
        // The national code fills two slots, since it also serves as the user name. Every text is
        // trimmed, and the trimmed password is turned by MD5Utils.md5 into 32 lower-case hex
        // characters.
        PersonTeacher personTeacher = new PersonTeacher(RTHName.getText().toString().trim(), RTHLastName.getText().toString().trim(),
                RTHFatherName.getText().toString().trim(), RTHMobil.getText().toString().trim(), nationalCode, nationalCode,
                MD5Utils.md5(RTHPassword.getText().toString().trim()), sex);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so BackToLogin and the dialog can touch views.
        serviceGeneratorTeacher.getService().AddNewTeacher(personTeacher).enqueue(new Callback<PersonTeacher>() {
            @Override
            public void onResponse(Call<PersonTeacher> call, Response<PersonTeacher> response) {
                // Reached for every HTTP reply the server sends; neither the body nor the status
                // is read before leaving the form.
                BackToLogin();
            }

            @Override
            public void onFailure(Call<PersonTeacher> call, Throwable t) {
                new ClassDialogWarning(ActivityTeacherRegistration.this).showCustomDialogWarning("اخطار سامانه ",
                        "ثبت نام انجام نشد؛ این کد ملی قبلا ثبت شده است یا اتصال به سرور برقرار نیست", R.drawable.ic_person);
            }
        });
    }

    /**
     * finish takes this form off the back stack, so pressing back on the login screen does not
     * return here.
     */
    private void BackToLogin() {
        startActivity(new Intent(ActivityTeacherRegistration.this, MainActivityLoginTeachers.class));
        finish();
    }

    /**
     * Checks every field instead of stopping at the first blank one, so a single press marks each
     * empty field with its own error. A field holding only spaces counts as blank because of trim.
     */
    private boolean checkInsertEmpty() {
        boolean isInvalid = false;
        for (EditText editText : new EditText[]{RTHName, RTHLastName, RTHFatherName, RTHMobil, RTHNationalCode, RTHPassword}) {
            if (editText.getText().toString().trim().isEmpty()) {
                editText.setError("این فیلد وارد نشده است");
                isInvalid = true;
            }
        }
        return isInvalid;
    }
}

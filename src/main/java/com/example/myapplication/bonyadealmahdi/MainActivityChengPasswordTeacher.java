/*
 * Lets a teacher set a new password. The teacher id is read once from private preferences in
 * onCreate. The change button then runs ChenghPasswordTeacherProfile, which first calls
 * checkInsertEmpty and then compares the two fields. Only when they match does it show the
 * progress dialog and call SetupChenghPasswordTeacherProfile, which passes the id and the hashed
 * password to ClassTeacher. The back button just finishes the activity.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.AppClass.ClassTeacher;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogWarning;
import com.example.myapplication.bonyadealmahdi.Hashing.MD5Utils;

public class MainActivityChengPasswordTeacher  extends AppCompatActivity {
    EditText  REditTextPasswordCheng_1, REditTextPasswordCheng_2;
    Button btnChenghPasswordTeacherProfile,btnbackPasswordTeacher;
    ServiceGeneratorTeacher serviceGeneratorTeacher;
    /**
     * Stays at the int field default of 0 when the preferences hold no teacher id, and that 0 is
     * then sent with the change request.
     */
    private int txtTeacherId;
    SharedPreferences sharedpreferences;
    /**
     * Preferences file name and the key for the teacher id; this screen only reads the id, so it
     * must already be stored under this key.
     */
    public static final String mypreferenceteacher = "profileteacher";
    public static final String spteacherid = "TeacherIdKey";

    ProgressDialog progressDialogChekingNa;
    ClassTeacher classTeacher;
    ClassDialogWarning classDialogWarning = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cheng_password_teacher);
        // Keeps the soft keyboard hidden when the screen opens, until a password field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        serviceGeneratorTeacher=new ServiceGeneratorTeacher();


        REditTextPasswordCheng_1=findViewById(R.id.EditTextPasswordCheng_1);
        REditTextPasswordCheng_2=findViewById(R.id.EditTextPasswordCheng_2);

        progressDialogChekingNa= new ProgressDialog(this);
        classTeacher=new ClassTeacher(this);
        classDialogWarning=new ClassDialogWarning(this);

        // Must run before any click, because the change handler sends whatever txtTeacherId holds
        // at that moment.
        SetupSharedPreferences();



        btnChenghPasswordTeacherProfile=findViewById(R.id.btnChenghPasswordTeacherProfile);
        btnChenghPasswordTeacherProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChenghPasswordTeacherProfile();
            }
        });

        btnbackPasswordTeacher = findViewById(R.id.btnbackPasswordTeacher);
        btnbackPasswordTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void SetupSharedPreferences() {
        sharedpreferences =MainActivityChengPasswordTeacher.this.getSharedPreferences(mypreferenceteacher, Context.MODE_PRIVATE);
        // Because of the contains check, the -1 default of getInt is not used for a missing key;
        // the field simply keeps its earlier value.
        if (sharedpreferences.contains(spteacherid)) {
            txtTeacherId = sharedpreferences.getInt(spteacherid,-1);
        }
    }

    private void ChenghPasswordTeacherProfile() {
        // checkInsertEmpty returns true when either field is empty, after marking those fields
        // with errors, so nothing else happens in that case.
        if (!checkInsertEmpty()) {

            final String txtpasswordcheng1=REditTextPasswordCheng_1.getText().toString().trim();
            final String txtpasswordcheng2=REditTextPasswordCheng_2.getText().toString().trim();

            // Both values are compared after trimming, so "abc " and "abc" count as the same
            // password.
            if (txtpasswordcheng1.equals(txtpasswordcheng2)){

                progressDialogChekingNa.setMessage(" در حال پردازش اطلاعات ... ");
                // Not cancelable, so the user cannot dismiss the dialog while the change is being
                // processed.
                progressDialogChekingNa.setCancelable(false);
                progressDialogChekingNa.show();
                SetupChenghPasswordTeacherProfile();

            } else {
                progressDialogChekingNa.dismiss();

                classDialogWarning.showCustomDialogWarning("اخطار سامانه ",
                        "رمز های وارد شده با هم تطابق ندارند", R.drawable.ic_person);
            }
        }

    }
    private void SetupChenghPasswordTeacherProfile() {

        // Re-reads the second field instead of taking a value from the caller; the two fields
        // already matched after trimming, so either one gives the same hash.
        final String CHTPserPaswordTeacher = MD5Utils.md5(REditTextPasswordCheng_2.getText().toString().trim());

        Log.d("ChenghPassTeacProf:2", " "+ txtTeacherId);
        classTeacher.ChenghPasswordTeacherProfile(txtTeacherId, CHTPserPaswordTeacher);

        // The dialog is closed as soon as ClassTeacher's method returns.
        progressDialogChekingNa.dismiss();

    }
    private boolean checkInsertEmpty (){
        final String txtpasswordcheng1=REditTextPasswordCheng_1.getText().toString().trim();
        final String txtpasswordcheng2=REditTextPasswordCheng_2.getText().toString().trim();

        // Both fields are checked without stopping at the first empty one, so each empty field
        // gets its own error mark; true means at least one field is empty.
        boolean flag=false;
        if(txtpasswordcheng1.isEmpty()){
            REditTextPasswordCheng_1.setError("رمز عبور وارد نشده است");
            flag=true;
        }

        if(txtpasswordcheng2.isEmpty()){
            REditTextPasswordCheng_2.setError(" تکرار رمز عبور وارد نشده است");
            flag=true;
        }

        return flag;
    }


}

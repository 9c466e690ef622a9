/*
 * Shows a contact form in which a teacher picks a subject from a list loaded from the server.
 * onCreate starts Readteachingsubjects, which fills two parallel lists of titles and ids when the
 * Retrofit response arrives. Tapping the subject field opens showContactDialog, which copies those
 * lists into arrays and stores the chosen id in numberitem. If the field is tapped before the
 * response arrives, the dialog has no items. The submit button only shows a toast.
 */
package com.example.myapplication.bonyadealmahdi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.bonyadealmahdi.TeachingSubjects.CustomAdapterTeachingSubject;
import com.example.myapplication.bonyadealmahdi.TeachingSubjects.ServiceGeneratorTeachingSubjects;
import com.example.myapplication.bonyadealmahdi.TeachingSubjects.TeachingSubjectsFilds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityContactTeacher extends AppCompatActivity {
    /**
     * Parallel lists: the title at index i in strBrandList belongs to the id at index i in
     * numstrBrandList, and the dialog relies on that pairing.
     */
    ArrayList<String> strBrandList = new ArrayList<String>();
    ArrayList<String> numstrBrandList = new ArrayList<String>();
    CustomAdapterTeachingSubject customAdapterTeachingSubject;
    ServiceGeneratorTeachingSubjects serviceGeneratorTeachingSubjects;
    ArrayList<TeachingSubjectsFilds> teachingsubjectsfildslist;

    /**
     * Id of the subject last chosen in the dialog; it stays 0 until a choice is made.
     */
    public int numberitem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_contact_teacher);

        serviceGeneratorTeachingSubjects=new ServiceGeneratorTeachingSubjects();
        teachingsubjectsfildslist =new ArrayList<>();

        // The request result arrives asynchronously, so the title and id lists may still be empty
        // when the user first taps the subject field.
        Readteachingsubjects();
        initComponent();

    }

    private void initComponent() {
        findViewById(R.id.ItemContactTeacherTitelSubject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog(v);
            }
        });

        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Submit", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Readteachingsubjects(){

        teachingsubjectsfildslist.clear();
        Call<List<TeachingSubjectsFilds>> call = serviceGeneratorTeachingSubjects.getServiceTeachingSubject().getallTeachingSubjects();

        call.enqueue(new Callback<List<TeachingSubjectsFilds>>() {
            @Override
            public void onResponse(Call<List<TeachingSubjectsFilds>> call, Response<List<TeachingSubjectsFilds>> response) {
                // A null body, for example on an error status, leaves the lists unchanged and
                // shows no message.
                if (response.body() != null) {
                    teachingsubjectsfildslist.addAll(response.body());
                    // Copying starts at index 1, so the first element of the response is not
                    // added; a response of 5 subjects yields 4 titles and 4 ids, kept at matching
                    // positions.
                    for(int i=1;i<teachingsubjectsfildslist.size();i++) {
                        strBrandList.add(teachingsubjectsfildslist.get(i).getTeachingSubjectFTitel());
                        numstrBrandList.add(String.valueOf(teachingsubjectsfildslist.get(i).getTeachingSubjectId()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TeachingSubjectsFilds>> call, Throwable t) {

                Log.d("Person:6",t.toString());
                Toast.makeText(MainActivityContactTeacher.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showContactDialog(final View v) {
        // Snapshots both lists at tap time; the adapter and the click handler both index into
        // these arrays with the same position.
        String[] array = strBrandList.toArray(new String[strBrandList.size()]);
        String[] arrayid = numstrBrandList.toArray(new String[numstrBrandList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("  انتخاب موضوع  ");

        // -1 means no item is preselected. When an item is picked, the tapped view v is cast to
        // EditText, so the subject field must be an EditText.
        builder.setSingleChoiceItems(new ArrayAdapter<>(this, R.layout.rtl_list_item, R.id.text, array), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((EditText) v).setText(array[which]);
                // The id string was built with String.valueOf from an int, so parsing it gives
                // back the same number.
                numberitem = Integer.parseInt(arrayid[which]);
                Toast.makeText(MainActivityContactTeacher.this, "" + arrayid[which] , Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        builder.show();
    }
}

/*
 * Lists the logged-in teacher's score board entries and shows their total score and the row count
 * above the list. The teacher id comes from the same preference file and key that the quiz screen
 * uses. read() fetches the entries through Retrofit, fills the list given to the adapter and then
 * calls GetSumTotal. Each edit in the search box lowercases the text, passes it to the adapter's
 * filter and recomputes the totals, so both header fields follow the adapter's current figures.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterScoreBoardTeachers;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorScoreBoardTeachers;
import com.example.myapplication.bonyadealmahdi.DataModel.ScoreBoardTeachersFilds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityScoreBoardTeachers extends AppCompatActivity implements CustomAdapterScoreBoardTeachers.customAdapterScoreBoardTeachers {


     RecyclerView recyclerviewcoreBoardTeachers;
     EditText textsearch;
     ServiceGeneratorScoreBoardTeachers serviceGeneratorScoreBoardTeachers;
     /**
      * This is the list handed to the adapter; read() clears it and adds to it in place.
      */
     ArrayList<ScoreBoardTeachersFilds> scoreBoardTeachersFilds;
     SharedPreferences sharedpreferences;
     public static final String mypreferenceteacher = "profileteacher";
     public static final String spteacherid = "TeacherIdKey";
     /**
      * Stays 0 when the preference key is missing, and is sent as the id in that case.
      */
     private int txtTeacherId ;
     CustomAdapterScoreBoardTeachers customAdapterScoreBoardTeachers;
     SwipeRefreshLayout swplayot;
     TextView ItemTotalSBTScore;
    TextView ItemTotalCountScore;
     /**
      * Holds the string form of the last total that was written to ItemTotalSBTScore.
      */
     String gettotalSBTScore;






     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_score_board_teachers);
        Toolbar toolbar = findViewById(R.id.toolbar_course_ScoreBoardTeachers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        serviceGeneratorScoreBoardTeachers = new ServiceGeneratorScoreBoardTeachers();
        getSupportActionBar() ;

        //// total views
            ItemTotalSBTScore = findViewById(R.id.ItemTotalSBTScore);
            ItemTotalCountScore = findViewById(R.id.ItemTotalCountScore);

        sharedpreferences = getSharedPreferences(mypreferenceteacher, Context.MODE_PRIVATE);
        if(sharedpreferences.contains(spteacherid)) {
            // The -1 default is never used, because contains has already confirmed the key exists.
            txtTeacherId  = sharedpreferences.getInt(spteacherid, -1);
        }



        /// Recycel view
        textsearch = findViewById(R.id.textsearchrecycelScoreBoardTeachers);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                customAdapterScoreBoardTeachers.setFilterreg(s.toString().toLowerCase()) ;
                // The totals are recomputed right after the filter changes, so they reflect the
                // filtered rows. For example, if a search leaves 3 rows, the count field shows 3.
                GetSumTotal();

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        recyclerviewcoreBoardTeachers = findViewById(R.id.RecyclerViewScoreBoardTeachers) ;
        scoreBoardTeachersFilds = new ArrayList<>();
        customAdapterScoreBoardTeachers = new CustomAdapterScoreBoardTeachers(scoreBoardTeachersFilds , this);
        recyclerviewcoreBoardTeachers.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewcoreBoardTeachers.setAdapter(customAdapterScoreBoardTeachers);
        // A swipe gesture reloads the entries, and the totals are recalculated in onResponse.
        swplayot = findViewById(R.id.swplayauotScoreBoardTeachers);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                read() ;
                swplayot.setRefreshing(true);
            }
        });
        read();




        ImageButton btn_back_page_education_course = findViewById(R.id.back_page_ScoreBoardTeachers);
        btn_back_page_education_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the teacher desktop screen and finishes this activity, so this screen is
                // not kept behind it.
                Intent intentTeacherQuizSeting  = new Intent(MainActivityScoreBoardTeachers.this, MainActivityDeskTopTeacher.class);
                startActivity(intentTeacherQuizSeting);
                finish();
            }
        });

    }



    /// Sum of scores & item count shown above the list
    public int GetSumTotal() {
        // Both figures come from the adapter, not from scoreBoardTeachersFilds, so they follow
        // what the adapter reports after filtering. For example, an empty response gives a count
        // of 0 and the total the adapter returns for no rows.
        int totalSBTScore = customAdapterScoreBoardTeachers.GetSumTotal();
        ItemTotalCountScore.setText(String.valueOf(customAdapterScoreBoardTeachers.getItemCount()));
        //// Set value to textbox total score


        gettotalSBTScore = String.valueOf(totalSBTScore);
        ItemTotalSBTScore.setText(gettotalSBTScore);
        return totalSBTScore;

    }



    //// Get all scores & display in Recycel view
    public void read() {
        // Runs a modal progress dialog while the request is in flight, and clears the current rows
        // before sending it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
        scoreBoardTeachersFilds.clear();
        customAdapterScoreBoardTeachers.notifyDataSetChanged();


        // The stored teacher id selects the entries that the server returns.
        Call<List<ScoreBoardTeachersFilds>> call = serviceGeneratorScoreBoardTeachers.getService().getScoreBoardTeachersID(txtTeacherId);
        call.enqueue(new Callback<List<ScoreBoardTeachersFilds>>() {
            @Override
            public void onResponse(Call<List<ScoreBoardTeachersFilds>> call, Response<List<ScoreBoardTeachersFilds>> response) {
                // Error statuses also arrive here with a null body. The list then stays empty, but
                // GetSumTotal still runs and updates the header fields.
                progressDialog.dismiss();
                if (response.body() != null) {
                    for(  ScoreBoardTeachersFilds person : response.body())
                    {
                        scoreBoardTeachersFilds.add(person);
                        customAdapterScoreBoardTeachers.notifyDataSetChanged();

                    }
                }
                // Runs after all rows are added, so the total covers the full result.
                GetSumTotal() ;

                swplayot.setRefreshing(false);

            }
            @Override
            public void onFailure(Call<List<ScoreBoardTeachersFilds>> call, Throwable t) {
                // A network failure logs the error, shows a short toast and stops both loading
                // indicators. The list stays empty after the earlier clear.
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityScoreBoardTeachers.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                swplayot.setRefreshing(false);
            }
        });
    }




    @Override
    public void onCoustomListitemClick(int position) {

    }

}

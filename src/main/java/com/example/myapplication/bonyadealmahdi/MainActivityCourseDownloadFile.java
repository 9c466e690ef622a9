/*
 * Lists the downloadable files of one training course. onCreate reads the toolbar title and the
 * course id from the intent extras, connects the RecyclerView to CustomAdapterCourseDownloadFile
 * over trainingCourseDownloadFileslist, and calls read. read shows a blocking progress dialog and
 * fetches the files with Retrofit. A response fills the shared list in place and notifies the
 * adapter; a failure shows a toast and a warning dialog built from the Text_dialog_* and
 * NumberImageWaring fields. The pending call, the dialog and the adapter's MediaPlayer are stopped
 * or released in onBackPressed and onDestroy.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseDownloadFile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityCourseDownloadFile extends AppCompatActivity implements CustomAdapterCourseDownloadFile.customadpterinterfacedownloadfile, View.OnClickListener {
    private View parent_view;
    RecyclerView ctcourserecyclerviewdownloadfile;
    SwipeRefreshLayout swplayot;
    EditText textsearch;

    ServiceGeneratorCourseDownloadFile serviceGeneratorCourseDownloadFile;
    /**
     * Handed to the adapter, which reads this same list, so it is changed in place and the adapter
     * is notified rather than the list being replaced.
     */
    ArrayList<TrainingCourseDownloadFile> trainingCourseDownloadFileslist;
    CustomAdapterCourseDownloadFile customAdapterCourseDownloadFile;


    Context context;
    TextView Titel_List_file_download;
    Toolbar mToolbar;

    /**
     * Inputs for showCustomDialogWarning: the caller sets these three fields first and then calls
     * it.
     */
    String Text_dialog_title_warnig;
    String Text_dialog_content_warnig;
    /**
     * 1 selects the person icon and 2 the cloud-off icon; any other value leaves the icon unset.
     */
    int NumberImageWaring;

    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;
    ImageView IconWaring;
    private int GettrainingCourseId;
    ProgressDialog progressDialog;
    /**
     * Kept as a field so onDestroy can cancel the request if it is still in flight.
     */
    Call<List<TrainingCourseDownloadFile>> call;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_course_download_file);

        context = this ;
        Toolbar toolbar = findViewById(R.id.toolbar_downloadfile);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
            Titel_List_file_download=findViewById(R.id.Titel_List_file_download);
            // The launching intent must carry both string extras; if getExtras() is null or a key
            // is missing, the call chain here or in read throws.
            String StritrainingCourseId=getIntent().getExtras().getString("key_downloadfile_toolbar_titel");
            Titel_List_file_download.setText(StritrainingCourseId.toString());

        Log.d("Downloadlist:", getIntent().getExtras().getString("key_downloadfile_trainingCourseId"));

        serviceGeneratorCourseDownloadFile=new ServiceGeneratorCourseDownloadFile();
        ctcourserecyclerviewdownloadfile =  findViewById(R.id.RecyclerViewdownloadfile);

        trainingCourseDownloadFileslist= new ArrayList<>();
        // The activity itself is the adapter's listener, through the
        // customadpterinterfacedownloadfile interface.
        customAdapterCourseDownloadFile=new CustomAdapterCourseDownloadFile(trainingCourseDownloadFileslist,this);

        ctcourserecyclerviewdownloadfile.setLayoutManager(new LinearLayoutManager(this));
        ctcourserecyclerviewdownloadfile.setAdapter(customAdapterCourseDownloadFile);


        // read must run after the list and adapter exist, because it clears the list and notifies
        // the adapter.
        read();

        ImageButton btn_back_page_downloadfile=findViewById(R.id.back_page_downloadfile);
        btn_back_page_downloadfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public void read(){

        // Each call creates a new non-cancelable dialog, which stays up until a callback dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String StritrainingCourseId=getIntent().getExtras().getString("key_downloadfile_trainingCourseId");
        // The id arrives as a string, so "12" becomes 12; a non-numeric value throws
        // NumberFormatException before any request is made.
        GettrainingCourseId=Integer.parseInt(StritrainingCourseId.toString());


        // Clearing and notifying first empties the visible list, so a reload does not add rows
        // below the old ones.
        trainingCourseDownloadFileslist.clear();
        customAdapterCourseDownloadFile.notifyDataSetChanged();

        call= serviceGeneratorCourseDownloadFile.getServiceDownloadFile().getDownloadCourseTrainingCourseId(GettrainingCourseId);
        Log.d("Downloadlist:Call:", getIntent().getExtras().getString("key_downloadfile_trainingCourseId"));
        call.enqueue(new Callback<List<TrainingCourseDownloadFile>>() {
            @Override
            public void onResponse(Call<List<TrainingCourseDownloadFile>> call, Response<List<TrainingCourseDownloadFile>> response) {
                // The dialog is dismissed before the body is examined, so it closes even when the
                // body is empty or null.
                progressDialog.dismiss();
                Log.d("Downloadlist:C:", response.message());
                try {
                    // A null body, such as on an error status, makes this loop throw; the catch
                    // reports it with a long toast instead of crashing.
                    for (TrainingCourseDownloadFile person: response.body()) {
                        trainingCourseDownloadFileslist.add(person);
                        // The adapter is notified once per added row, so 3 files mean 3 refreshes.
                        customAdapterCourseDownloadFile.notifyDataSetChanged();
                        Log.d("Downloadlist:R:", person.toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(MainActivityCourseDownloadFile.this, "  فایلی برای نمایش وجود ندارد "+e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<TrainingCourseDownloadFile>> call, Throwable t) {
                // A load cancelled as the screen closed has no screen to report to.
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                Log.d("Downloadlist:t:", t.toString());

                 Toast.makeText(MainActivityCourseDownloadFile.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();

                Text_dialog_title_warnig="اخطار سامانه ";
                Text_dialog_content_warnig="در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                // 2 picks the cloud-off icon in showCustomDialogWarning.
                NumberImageWaring=2;
                showCustomDialogWarning();
            }
        });


    }

    @Override
    public void onCoustomListitemClick(int position) {

    }
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        // No title bar; the dialog_warning layout has its own title view, filled below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // Copies the window's current attributes so that only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        IconWaring=dialog.findViewById(R.id.dialog_icon_warnig);
        if (NumberImageWaring == 1)  {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if(NumberImageWaring == 2) {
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
        // The attributes are applied after show, once the dialog window has been created.
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen the same way as the back button.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The player belongs to the adapter; stopping it here ends playback when the user leaves
        // with the back key.
        MediaPlayer mediaplayer = customAdapterCourseDownloadFile.mediaplayer;
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load still running goes with the screen, and so do its dialog and the rows' player.
        progressDialog.dismiss();
        // A cancelled Retrofit call still reaches onFailure, where the isCanceled check returns
        // before the dialog and toast code runs.
        call.cancel();
        // Release frees the player's resources, whether or not onBackPressed stopped it first.
        if (customAdapterCourseDownloadFile.mediaplayer != null) {
            customAdapterCourseDownloadFile.mediaplayer.release();
        }
    }
}

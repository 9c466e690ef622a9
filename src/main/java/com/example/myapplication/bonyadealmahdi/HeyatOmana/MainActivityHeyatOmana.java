/*
 * Lists board records fetched from the server and lets the user reload them by pulling down.
 * onCreate wires the RecyclerView to an adapter that shares heyatOmanaFildsArrayList, then starts
 * the first load. readlistheyatomana empties that list, enqueues a Retrofit call and refills the
 * list in the callback, so the adapter sees the new rows through the shared object. A failed call
 * shows a toast and a warning dialog whose texts and icon are stored in fields just before
 * showCustomDialogWarning reads them. onDestroy closes the latest progress dialog and cancels the
 * latest call.
 */
package com.example.myapplication.bonyadealmahdi.HeyatOmana;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityHeyatOmana extends AppCompatActivity implements CustomAdapterHeyatOmana.customadpterinterfaceheyatomana, View.OnClickListener {
    RecyclerView ctcourserecyclerviewteacher;
    CustomAdapterHeyatOmana customAdapterHeyatOmana;
    /**
     * Shared with the adapter. Every load clears and refills this same object rather than
     * replacing it, which keeps the adapter's unfiltered view in step.
     */
    ArrayList<HeyatOmanaFilds> heyatOmanaFildsArrayList;
    /**
     * Selects the dialog icon: 1 gives ic_person, 2 gives ic_cloud_off, and any other value leaves
     * the icon unset.
     */
    int NumberImageWaring;
    ServiceGeneratorHeyatOmana serviceGeneratorHeyatOmana;
    SwipeRefreshLayout swplayot;
    ProgressDialog progressDialog;
    /**
     * The latest request, which onDestroy cancels.
     */
    Call<List<HeyatOmanaFilds>> call;
    private View parent_view;
    EditText textsearch;
    Toolbar mToolbar;
    String Text_dialog_title_warnig, Text_dialog_content_warnig;
    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    ImageView IconWaring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_heyat_omana);


        Toolbar mToolbar = findViewById(R.id.toolbar_heyatomana);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        serviceGeneratorHeyatOmana = new ServiceGeneratorHeyatOmana();
        getSupportActionBar();


        ctcourserecyclerviewteacher = findViewById(R.id.RecyclerViewHeyatOmana);
        heyatOmanaFildsArrayList =new ArrayList<>();
        // The adapter keeps this list object, so the list must exist before the adapter is built.
        customAdapterHeyatOmana = new CustomAdapterHeyatOmana(heyatOmanaFildsArrayList, this);
        ctcourserecyclerviewteacher.setLayoutManager(new LinearLayoutManager(this));
        ctcourserecyclerviewteacher.setAdapter(customAdapterHeyatOmana);

        ImageButton btn_back_page_heyatomana = findViewById(R.id.back_page_heyatomana);
        // The layout's back button closes the screen the same way as the toolbar's up arrow.
        btn_back_page_heyatomana .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The refresh listener is attached once, so a pull retries even a failed first load.
        swplayot = findViewById(R.id.swplayauot);


        /**
         * Listener used to get notified on swipe refresh
         */
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // get new data from server
                readlistheyatomana();
                // Keeps the spinner visible until a callback turns it off.
                swplayot.setRefreshing(true);
            }
        });

        readlistheyatomana();
    }

    /**
     * Empties the list and loads it again from the server. It runs on the first load and on every
     * pull-to-refresh. The progress dialog cannot be cancelled and is dismissed in one of the
     * two callbacks, or with the screen.
     */
    public void readlistheyatomana() {
        // A new progress dialog is made for each load and the field then points at it, so the
        // callbacks and onDestroy dismiss the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" \u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Clearing and notifying first blanks the rows while the request is in flight.
        heyatOmanaFildsArrayList.clear();
        customAdapterHeyatOmana.notifyDataSetChanged();

        // Retrofit runs the request off the main thread and, on Android, delivers both callbacks
        // on the main thread, so they can touch views directly.
        call = serviceGeneratorHeyatOmana.getService().getallHyatOmana();

        call.enqueue(new Callback<List<HeyatOmanaFilds>>() {
            @Override
            public void onResponse(Call<List<HeyatOmanaFilds>> call, Response<List<HeyatOmanaFilds>> response) {
                progressDialog.dismiss();
                // response.body() is null for a non-2xx status; the list then stays empty.
                if (response.body() != null) {
                    // Items are appended in the order the server returned them.
                    for (HeyatOmanaFilds person : response.body())
                    {
                        heyatOmanaFildsArrayList.add(person);
                        customAdapterHeyatOmana.notifyDataSetChanged();
                    }
                }

                // Stops the pull-to-refresh spinner whether or not a body came back.
                swplayot.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<List<HeyatOmanaFilds>> call, Throwable t) {
                // A call cancelled as the screen closes has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityHeyatOmana.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                swplayot.setRefreshing(false);
                // These texts must be set before showCustomDialogWarning runs, since it reads them
                // from these fields.
                Text_dialog_title_warnig = "\u0627\u062e\u0637\u0627\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 ";
                Text_dialog_content_warnig = "\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0648 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f";
                NumberImageWaring = 2;
                showCustomDialogWarning();
            }


        });
    }

    /**
     * Builds a dismissible warning dialog with a close button from the title, content and icon
     * number stored in fields. Its window is sized to wrap its content.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only the width and height change.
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

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The sizes are applied after show(), over the attributes copied before it.
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load in flight ends with the screen: its progress window closes and its reply is
        // dropped.
        progressDialog.dismiss();
        // call and progressDialog are set by the load started in onCreate, so both exist here.
        call.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onCoustomListitemClick(int position) {

    }

    @Override
    public void onClick(View view) {

    }
}

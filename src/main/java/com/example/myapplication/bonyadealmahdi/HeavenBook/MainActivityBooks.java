/*
 * Shows every book from the server in a two-column grid with a search box that narrows it by
 * title. onCreate builds the service, wires the search box, grid, pull-to-refresh and back button,
 * then starts the first load. readlistheyatomana empties the shared list, sends the request and,
 * on reply, fills the same list the adapter draws from; on failure it shows a toast and a warning
 * dialog. That dialog reads its title, text and icon choice from fields the failure callback sets
 * just before calling it. onDestroy closes the latest progress dialog and cancels the latest
 * request.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBook;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityBooks extends AppCompatActivity implements CustomAdapterHeavenBooks.customadpterinterfaceheavenbooks, View.OnClickListener {

    Toolbar mToolbar;
    RecyclerView ctcourserecyclerviewteacher;
    CustomAdapterHeavenBooks customAdapterHeavenBooks;
    /**
     * The same list object is handed to the adapter, so clearing and filling it here changes what
     * the grid shows once the adapter is notified.
     */
    ArrayList<HeavenBooksFilds> heavenBooksFildsArrayList;
    private View parent_view;


    /**
     * Inputs to showCustomDialogWarning, which must be set before it is called.
     */
    String Text_dialog_title_warnig;
    String Text_dialog_content_warnig;
    /**
     * 1 picks the person icon, 2 the cloud-off icon; any other value leaves the icon without a
     * background.
     */
    int NumberImageWaring;
    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;
    ImageView IconWaring;

    ServiceGeneratorHeavenBooks serviceGeneratorHeavenBooks;

    EditText textsearch;

    SwipeRefreshLayout swplayot;
    ProgressDialog progressDialog;
    /**
     * Keeps only the latest request, which onDestroy cancels.
     */
    Call<List<HeavenBooksFilds>> call;

    public MainActivityBooks() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_books);

        Toolbar toolbar = findViewById(R.id.toolbar_heavenbooks);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must exist before the first readlistheyatomana call below, which asks it for the
        // service.
        serviceGeneratorHeavenBooks = new ServiceGeneratorHeavenBooks();
        getSupportActionBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        textsearch = findViewById(R.id.textsearchrecycelteacher);
        // The adapter this watcher calls is created a few lines below; edits only reach it after
        // onCreate. setFilter lowercases the text again, so case never matters.
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                customAdapterHeavenBooks.setFilter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ctcourserecyclerviewteacher = findViewById(R.id.HeavenBookRecyclerView);
        heavenBooksFildsArrayList = new ArrayList<>();
        customAdapterHeavenBooks = new CustomAdapterHeavenBooks(heavenBooksFildsArrayList, this);
        ctcourserecyclerviewteacher.setLayoutManager(new GridLayoutManager(this, 2));
        ctcourserecyclerviewteacher.setHasFixedSize(true);
        // Up to 20 views that scroll off screen are kept ready, so scrolling back to them needs no
        // rebind.
        ctcourserecyclerviewteacher.setItemViewCacheSize(20);
        ctcourserecyclerviewteacher.setDrawingCacheEnabled(true);
        ctcourserecyclerviewteacher.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ctcourserecyclerviewteacher.setAdapter(customAdapterHeavenBooks);
        // The refresh listener and colours are attached once, so a pull retries even a failed
        // first load. setRefreshing(false) in the callbacks stops the spinner that a pull started.
        swplayot = findViewById(R.id.swplayauot);

        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readlistheyatomana();
                // The pull itself already shows the spinner; this keeps it on until a callback
                // turns it off.
                swplayot.setRefreshing(true);
            }
        });
        swplayot.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
        // First load; it shows the progress dialog and fills the grid when the reply arrives.
        readlistheyatomana();

        ImageButton btn_back_page_heyatomana = findViewById(R.id.back_book);
        btn_back_page_heyatomana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen the same way as the toolbar's home arrow.
                finish();
            }
        });


    }


    /**
     * Called from onCreate and from pull-to-refresh. The progress dialog cannot be cancelled and
     * closes in the callbacks, or with the screen. The list is cleared before the request is sent, so a failed
     * request leaves the grid empty.
     */
    public void readlistheyatomana() {
        // A new dialog is made on each load, and the field keeps only the newest one for the
        // callbacks and onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        heavenBooksFildsArrayList.clear();
        // Redraws the now empty grid at once, so old books do not stay visible during the request.
        customAdapterHeavenBooks.notifyDataSetChanged();

        // Replaces the field with a new call; enqueue runs it off the main thread, and Retrofit
        // delivers both callbacks back on the main thread.
        call = serviceGeneratorHeavenBooks.getService().getallHeavenBooks();
        call.enqueue(new Callback<List<HeavenBooksFilds>>() {
            @Override
            public void onResponse(Call<List<HeavenBooksFilds>> call, Response<List<HeavenBooksFilds>> response) {
                progressDialog.dismiss();

                // A null body, for example on an error status, leaves the grid empty.
                if (response.body() != null) {
                    // Books are appended in the order of the reply.
                    for (HeavenBooksFilds Persons : response.body()) {
                        heavenBooksFildsArrayList.add(Persons);
                        customAdapterHeavenBooks.notifyDataSetChanged();
                    }
                }

                swplayot.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<List<HeavenBooksFilds>> call, Throwable t) {
                // A call cancelled as the screen closes has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityBooks.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();

                progressDialog.dismiss();
                swplayot.setRefreshing(false);

                Text_dialog_title_warnig = "اخطار سامانه ";
                Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                // 2 selects the cloud-off icon in the dialog.
                NumberImageWaring = 2;

                showCustomDialogWarning();
            }
        });
    }

    /**
     * Builds a fresh dialog on each call from the warning fields; its close button and, since it
     * is cancelable, the back key dismiss it.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // The window's current attributes are copied and sized to wrap their content; they are
        // applied after show() below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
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
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // progressDialog and call are set once onCreate has run, because onCreate always starts a
        // load.
        super.onDestroy();
        // The load in flight ends with the screen: its progress window closes and its reply is
        // dropped.
        progressDialog.dismiss();
        call.cancel();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onCoustomListitemClick(int position) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen; other items go to the default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a list of cultural centers fetched from the server, with a search box and four radio
 * buttons that pick which field the search text filters on. onCreate wires the views, hands one
 * list to the adapter and starts the first load. The search button, swipe-to-refresh and that
 * startup all go through ReadListCulturalCenters. Each load empties the list, blocks the screen
 * with a progress dialog and queues the request. The reply refills the list, applies the current
 * text and field code through the adapter's setFilter and shows the resulting row count, while a
 * failed load fills the warning fields and opens a warning dialog built from them.
 */
package com.example.myapplication.bonyadealmahdi.CentersList;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.AppClass.FarsiNamber;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityCentersList extends AppCompatActivity implements CustomAdapterCulturalCenters.customadpterinterfaceculturalcenters, View.OnClickListener{

    private View parent_view;
    RecyclerView CCLrserecyclerviewteacher;
    /**
     * Rows of the last reply; this list object is given to the adapter in onCreate, so it is
     * cleared and refilled here and each change is followed by notifyDataSetChanged.
     */
    ArrayList<CulturalCentersFilds> culturalCentersFildsArrayList;
    ServiceGeneratorCulturalCenters serviceGeneratorCulturalCenters;
    CustomAdapterCulturalCenters customAdapterCulturalCenters;
    ImageButton btn_textsearchrecycelteacher;
    RadioButton RBtn_itemCentersName, RBtn_itemBonyadCentersId, RBtn_itemGender, RBtn_itemAreaTitel;

    EditText textsearch;
    TextView itemTotalListcenter;
    FarsiNamber farsiNamber = new FarsiNamber();
    /**
     * Field code passed to setFilter with the search text: 1 for RBtn_itemCentersName, 2 for
     * RBtn_itemBonyadCentersId, 3 for RBtn_itemGender, 4 for RBtn_itemAreaTitel; it starts at 1,
     * so the first load uses code 1.
     */
    int NumRadioGroup=1;

    SwipeRefreshLayout swplayot;
    Toolbar mToolbar;
    ProgressDialog progressDialog;
    /**
     * The latest queued request, kept so onDestroy can cancel it; each load replaces it.
     */
    Call<List<CulturalCentersFilds>> call;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_centers_list);
        // Keeps the keyboard hidden when the screen opens even though the search box is on it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        serviceGeneratorCulturalCenters = new ServiceGeneratorCulturalCenters();


        RBtn_itemCentersName = findViewById(R.id.RBtn_itemCentersName);
        RBtn_itemBonyadCentersId = findViewById(R.id.RBtn_itemBonyadCentersId);
        RBtn_itemGender = findViewById(R.id.RBtn_itemGender);
        RBtn_itemAreaTitel = findViewById(R.id.RBtn_itemAreaTitel);

        btn_textsearchrecycelteacher = findViewById(R.id.btn_textsearchrecycelteacher);

        itemTotalListcenter = findViewById(R.id.itemTotalListcenter);


        textsearch = findViewById(R.id.textsearchrecycelteacher);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        btn_textsearchrecycelteacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buttons are tested in this order and the first checked one wins; with none
                // checked the code falls back to 1, and with RBtn_itemGender checked it becomes 3.
                if (RBtn_itemCentersName.isChecked()) {
                    NumRadioGroup = 1;
                } else if (RBtn_itemBonyadCentersId.isChecked()) {
                    NumRadioGroup = 2;
                } else if (RBtn_itemGender.isChecked()) {
                    NumRadioGroup = 3;
                } else if (RBtn_itemAreaTitel.isChecked()) {
                    NumRadioGroup = 4;
                } else { NumRadioGroup=1;}

                // The rows are loaded afresh; the reply is filtered, counted and checked for no
                // data when it arrives.
                ReadListCulturalCenters();

            }});

        CCLrserecyclerviewteacher  = findViewById(R.id.RecyclerViewCulturalCenters);

        culturalCentersFildsArrayList = new ArrayList<>();
        customAdapterCulturalCenters = new CustomAdapterCulturalCenters(culturalCentersFildsArrayList, this);
        CCLrserecyclerviewteacher.setLayoutManager(new LinearLayoutManager(this));
        CCLrserecyclerviewteacher.setAdapter(customAdapterCulturalCenters);

        // Swipe refresh reloads the list
        swplayot = findViewById(R.id.swplayauot);
        swplayot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ReadListCulturalCenters();
                // ReadListCulturalCenters does not stop the spinner itself; it stays on until
                // onResponse or onFailure turns it off.
                swplayot.setRefreshing(true);

            }
        });
        // First load at startup; it also sets call and progressDialog, which onDestroy uses.
        ReadListCulturalCenters();

        ImageButton btn_back_page_heyatomana = findViewById(R.id.back_page_center_list);
        btn_back_page_heyatomana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen leads to onDestroy, which cancels any load still running.
                finish();

            }
        });

    }




    //****************************************************************************
    // Read list culturalcenter information
    //****************************************************************************

    public void ReadListCulturalCenters() {

        // Non-cancelable, so the screen stays blocked until onResponse or onFailure dismisses it,
        // or the screen closes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Emptying the list before the request means old rows are gone while waiting, and a failed
        // load leaves the list empty.
        culturalCentersFildsArrayList.clear();
        customAdapterCulturalCenters.notifyDataSetChanged();

        // Every load asks for the whole list with no search term; narrowing happens only on this
        // side through setFilter.
        call = serviceGeneratorCulturalCenters.getService().getallCentersList();
        Log.d("CulturalCenters:1", call.toString());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, which is why both touch views directly.
        call.enqueue(new Callback<List<CulturalCentersFilds>>() {
            @Override
            public void onResponse(Call<List<CulturalCentersFilds>> call, Response<List<CulturalCentersFilds>> response) {
                progressDialog.dismiss();
                Log.d("CulturalCenters:2", response.message());

                // Retrofit gives a null body for an unsuccessful HTTP status, in which case the
                // list stays empty and the count below comes out as zero.
                List<CulturalCentersFilds> body = response.body();
                if (body != null) {
                    for (CulturalCentersFilds person : body) {
                        culturalCentersFildsArrayList.add(person);
                        customAdapterCulturalCenters.notifyDataSetChanged();
                    }
                }
                // The filter reads the search text, lower-cased, and the field code as they stand
                // when the reply arrives, not as they were when the load began.
                customAdapterCulturalCenters.setFilter(textsearch.getText().toString().toLowerCase(), NumRadioGroup);
                // The label shows the adapter's item count after setFilter, not the size of the
                // reply, passed through farsiNamber.convert.
                String TotalItemCount = String.valueOf(customAdapterCulturalCenters.getItemCount());
                itemTotalListcenter.setText(farsiNamber.convert(TotalItemCount));
                // A count of zero or less raises the no-data toast; the list area is simply left
                // empty.
                if ( customAdapterCulturalCenters.getItemCount()<=0) {
                    Toast.makeText(MainActivityCentersList.this, " اطلاعاتی برای نمایش وجود ندارد", Toast.LENGTH_SHORT).show();

                }
                // hide refresh indicator
                swplayot.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<CulturalCentersFilds>> call, Throwable t) {
                // A call cancelled as the screen closes has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                Log.d("CulturalCenters:3", t.toString());
                Toast.makeText(MainActivityCentersList.this, "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                swplayot.setRefreshing(false);
                // These three fields must be set before showCustomDialogWarning, which reads them;
                // icon code 2 selects the cloud-off image.
                Text_dialog_title_warnig = "اخطار سامانه ";
                Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                NumberImageWaring = 2;

                showCustomDialogWarning();
            }
        });

    }



    //***************************************************************
    //=====================Dialog Waring==============================================================
    //***************************************************************
    TextView Ldialog_title_warnig, Ldialog_content_warnig;
    /**
     * Inputs for showCustomDialogWarning, set by the caller just before it runs; the TextViews
     * above are bound again to each new dialog.
     */
    String Text_dialog_title_warnig, Text_dialog_content_warnig;
    ImageView IconWaring;
    /**
     * Icon choice: 1 gives the person image, 2 the cloud-off image, and any other value leaves the
     * icon's background as the layout defines it.
     */
    int NumberImageWaring;

    /**
     * Builds a new dialog on each call from the warning fields; it closes by the close button or,
     * being cancelable, by the back key.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // lp starts as a copy of the dialog window's attributes so only width and height change,
        // and it is applied after show().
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
        super.onDestroy();
        // The load in flight ends with the screen: its progress window closes and its reply is
        // dropped.
        progressDialog.dismiss();
        call.cancel();
    }

    //----------Recycle Adapter List----------------------
    @Override
    public void onCoustomListitemClick(int poision) {

    }

    @Override
    public void onClick(View view) {

    }
}

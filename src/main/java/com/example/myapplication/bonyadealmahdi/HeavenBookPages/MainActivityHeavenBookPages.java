/*
 * Shows the pages of one book in a three-column grid. onCreate reads the book title and the book
 * id, a numeric string, from the launching intent, wires the shared list into the adapter and
 * calls readlistbookpage. That method posts the id to the server and appends each returned page to
 * the list. A failed connection shows a toast and a warning dialog whose icon and texts come from
 * fields set just before it opens. The request and its progress dialog are kept in fields so
 * onDestroy can close both.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityHeavenBookPages extends AppCompatActivity implements CustomAdapterHeavenBookPages.customadpterinterfaceHeavenBookPages,View.OnClickListener  {
    /**
     * Icon selector read by showCustomDialogWarning: 1 shows a person icon, 2 a cloud-off icon,
     * and any other value leaves the icon as laid out.
     */
    int NumberImageWaring;
    /**
     * Title and body for the next warning dialog; set these before calling
     * showCustomDialogWarning.
     */
    String Text_dialog_title_warnig;
    String Text_dialog_content_warnig;
    ImageView IconWaring;
    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;
    private View parent_view;
    Toolbar mToolbar;
    TextView textnamebookpage;
    /**
     * Book id parsed from the intent and sent as the HeavenBookId form field.
     */
    int NumberHeavenBookId;
    @Override
    public void onClick(View view) {

    }
    //HeavenBookPages Part
    ArrayList<HeavenBookPagesFilds> HeavenBookPagesFildsArrayList;
    RecyclerView bookpageserecyclerviewteacher;
    CustomAdapterHeavenBookPages customAdapterHeavenBookPages;
    ServiceGeneratorHeavenBookPages serviceGeneratorHeavenBookPages;
    ProgressDialog progressDialog;
    /**
     * The latest request, kept so onDestroy can cancel it.
     */
    Call<List<HeavenBookPagesFilds>> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_heaven_book_pages);
        //ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar ToolBar
        Toolbar toolbar = findViewById(R.id.toolbar_heavenbookpage);
        setSupportActionBar(toolbar);
        //Edit BackPage on Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //hiding keyboard on create time
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //Retorfit=======Retorfit=======Retorfit=======Retorfit=======Retorfit=======Retorfit=======Retorfit====
        serviceGeneratorHeavenBookPages=new ServiceGeneratorHeavenBookPages();
        getSupportActionBar();

        //تعریف TextView برای نمایش عنوان کتاب در صفحه جدید
        TextView TextHeavenBookTitel=findViewById(R.id.texthedernamebookpage);
        // The intent must carry both key_toolbar_titel_HeavenBookTitel and key_HeavenBookId; if an
        // extra is missing, getString returns null and the toString call throws.
        String HBPHeavenBookTitel=getIntent().getExtras().getString("key_toolbar_titel_HeavenBookTitel");
        TextHeavenBookTitel.setText(HBPHeavenBookTitel.toString());
        //دریافت آی دی کتاب از اداپتور انتخاب شده
        String HBPHeavenBookId=getIntent().getExtras().getString("key_HeavenBookId");
        // A string such as "12" becomes 12; text that is not a whole number throws
        // NumberFormatException and the screen fails to open.
        NumberHeavenBookId= Integer.parseInt(HBPHeavenBookId.toString());
        //Binding XML Binding XML Binding XML Binding XML Binding XML Binding XML Binding

        bookpageserecyclerviewteacher=findViewById(R.id.HeavenBookPagesRecyclerView);
        //ArrayList Variable
        HeavenBookPagesFildsArrayList=new ArrayList<>();
        // The adapter reads this same list object, so the request callback only has to add to it
        // and notify.
        customAdapterHeavenBookPages=new CustomAdapterHeavenBookPages(HeavenBookPagesFildsArrayList,this);
        //Grid=========Grid=========Grid=========Grid=========Grid=========Grid=========Grid==========Grid
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        bookpageserecyclerviewteacher.setLayoutManager(mLayoutManager);
        //Make RecyclerViewFeaturePerformance
        bookpageserecyclerviewteacher.setHasFixedSize(true);
        // Up to 20 off-screen cells stay bound before they go back to the recycled pool.
        bookpageserecyclerviewteacher.setItemViewCacheSize(20);
        bookpageserecyclerviewteacher.setDrawingCacheEnabled(true);
        bookpageserecyclerviewteacher.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        bookpageserecyclerviewteacher.setAdapter(customAdapterHeavenBookPages);

        // Runs after setAdapter, so clearing and refilling the list show up in the grid that is
        // already attached.
        readlistbookpage();
        //BackPage============Back Page ============Back Page ============Back Page ============Back Page ============
        ImageButton  btn_back_page_heyatomana=findViewById(R.id.back_book_page);

        // The layout's own back button closes the screen, after which the Activity runs onDestroy.
        btn_back_page_heyatomana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    //ReadList ReadList ReadList ReadList ReadList ReadList ReadList ReadList ReadList ReadList
    public void readlistbookpage() {
        // The dialog cannot be cancelled by the user and is dismissed in both callbacks, so every
        // outcome unblocks the screen; onDestroy dismisses it when the screen closes first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" در حال بارگزاری ... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Emptying first means a repeated load replaces the pages instead of appending a second
        // copy.
        HeavenBookPagesFildsArrayList.clear();
        customAdapterHeavenBookPages.notifyDataSetChanged();

        call = serviceGeneratorHeavenBookPages.getServiceHeavenBookPages().findHeavenBookPagesHeavenBookId(NumberHeavenBookId);
        // Retrofit runs the request off the main thread and on Android delivers both callbacks on
        // the main thread, so they can touch the list and views directly.
        call.enqueue(new Callback<List<HeavenBookPagesFilds>>() {
            @Override
            public void onResponse(Call<List<HeavenBookPagesFilds>> call, Response<List<HeavenBookPagesFilds>> response) {
                // Closed before the body check so an HTTP error reply also clears the progress
                // window.
                progressDialog.dismiss();
                // body is null on an HTTP error response
                if (response.body() == null) {
                    return;
                }
                // Pages are appended in the order the server sent them, and the grid refreshes
                // after each one.
                for (HeavenBookPagesFilds person : response.body()) {
                    HeavenBookPagesFildsArrayList.add(person);
                    customAdapterHeavenBookPages.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<List<HeavenBookPagesFilds>> call, Throwable t) {
                // A call cancelled as the screen closes has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                //Show Dialog Warning
                Log.d("TrainingCourseEducation", t.toString());
                Toast.makeText(MainActivityHeavenBookPages.this,
                        "خطا در اتصال به سرور ", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // These three fields must be set before showCustomDialogWarning, which reads them;
                // 2 selects the cloud-off icon.
                Text_dialog_title_warnig = "اخطار سامانه ";
                Text_dialog_content_warnig = "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید";
                NumberImageWaring = 2;
                showCustomDialogWarning();
            }
        });
    }

    /**
     * Builds a dismissible dialog from dialog_warning and fills it from the warning fields.
     */
    private void showCustomDialogWarning() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        // The back key closes it as well as the close button.
        dialog.setCancelable(true);

        // Starts from the dialog window's current attributes and changes only the size so the
        // window wraps its content; the attributes are applied only after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Ldialog_title_warnig = dialog.findViewById(R.id.dialog_title_warnig);
        Ldialog_content_warnig = dialog.findViewById(R.id.dialog_content_warnig);
        AppCompatButton appCompatButton = dialog.findViewById(R.id.bt_close);
        IconWaring = dialog.findViewById(R.id.dialog_icon_warnig);

        if (NumberImageWaring == 1) {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        } else if (NumberImageWaring == 2) {
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);
        }
        Ldialog_title_warnig.setText(Text_dialog_title_warnig);
        Ldialog_content_warnig.setText(Text_dialog_content_warnig);

        appCompatButton.setOnClickListener(new View.OnClickListener() {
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
        // Cancelling sends the pending callback to onFailure with isCanceled true, where it
        // returns early.
        call.cancel();
    }

    //For Using BackPage on Android
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen like the back
            // button.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //For Using Interface From CustomAdapterHeavenBookPages
    @Override
    public void onCoustomListitemClick(int position) {

    }
}

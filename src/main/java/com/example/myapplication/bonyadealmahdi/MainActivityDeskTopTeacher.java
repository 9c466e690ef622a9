/*
 * Runs the teacher's dashboard screen: it fills the header from the "profileteacher" preferences,
 * wires tiles that each open another screen, loads the summary counts and a rotating message pager
 * from the server, and lets the teacher replace the profile photo. onCreate has to read the stored
 * teacher id and photo name before it calls loadImageProfile and ReadingStatusScoreBoardTeachers,
 * because both use those fields. A new photo comes back through onActivityResult and is uploaded
 * by UploadImagetoserver as a multipart part named after the teacher id. A successful upload runs
 * CheckFile, which writes the shown image to PhotoTeachers/<id>.jpg under the app's files
 * directory and reads it back into the view. Permission prompts go through
 * verifyStoragePersissions and requestAppPermissions, which keep a flag in the "permsStatus"
 * preferences.
 */
package com.example.myapplication.bonyadealmahdi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myapplication.bonyadealmahdi.Api.ApiClint;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorCourserRegister;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.Api.UploadServiceAsp;
import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacherCourseRegister;
import com.example.myapplication.bonyadealmahdi.DataModel.StatusScoreBoardTeachers;
import com.example.myapplication.bonyadealmahdi.MessageTeacher.CustomAdapterMessageTeacher;
import com.example.myapplication.bonyadealmahdi.MessageTeacher.MessageTeacherFilds;
import com.example.myapplication.bonyadealmahdi.MessageTeacher.TaskServiceMessageTeacher;
import com.example.myapplication.bonyadealmahdi.datatime.ChangeDate;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityDeskTopTeacher extends AppCompatActivity {

    //////////////////////////File////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private String ImagePath;
    /**
     * Teacher id read from preferences in onCreate; it stays 0 when the id key is absent. It names
     * the local photo file and the uploaded part, and it is the argument of the scoreboard
     * request.
     */
    private int txtTeacherId;
    TextView tname_profile_teacher;
    /**
     * Photo file name from preferences that loadImageProfile appends to its URL; it stays null
     * when the id key is absent.
     */
    private String THPhotoNameteacher;
    ImageView image_profil_teacher,imageViewPhotoTeacer;
    /**
     * Request code that selectImage2 passes. onActivityResult has no branch for 0.
     */
    private static final int SELECT_PICTURE = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The "permsStatus" preferences. requestAppPermissions reads a boolean from it, keyed by the
     * camera permission name, and sets that boolean to true at the end of every call.
     */
    SharedPreferences permissionStatus;
    /**
     * Request code for the app settings screen. onActivityResult matches only 1 and 2, so the
     * return from settings falls through both branches.
     */
    private static final int REQUEST_PERMISSION_SETTINGS = 101;
    private String imagepath = null;
    private InputStream inputStreamImg;
    /**
     * Request code 1 for the camera capture. onActivityResult treats any result with this code as
     * a camera result and reads a bitmap from the "data" extra.
     */
    final int request = 1;
    /**
     * Last image decoded or captured; shared by onActivityResult and loadImagebitmapFile.
     */
    Bitmap bitmap;
    private Button requestButton;

    //////////////////////////قسمت ارسال پیغام////////////////////////////////////////////////////////////////////////////////////////////////////////
    private static int currentPage = 0;
    /**
     * Message count set in init; the auto-scroll wraps currentPage back to 0 once it equals this
     * value.
     */
    private static int NUM_PAGES = 0;
    private WormDotsIndicator dotsIndicator;
    private ViewPager2 viewPager2_messgeteacher;
    CustomAdapterMessageTeacher adapter_messgeteacher;
    /**
     * Created in init and cancelled in onDestroy.
     */
    Timer swipeTimer;
    TaskServiceMessageTeacher request_messgeteacher;
    /**
     * Code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Order matters: index 0 is CAMERA, 1 is READ and 2 is WRITE external storage. Index 0 is also
     * the key of the flag in permissionStatus.
     */
    String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Starts empty and is replaced by the message list from the server response. init sizes the
     * pager's rotation from it.
     */
    List<MessageTeacherFilds> listmessage = new ArrayList<>();
    private final String url_messgeteacher= new GlobalsTeacher().getSessioneUrlServer().toString();
    String url = "https://10.0.2.2:9737/";

    /**
     * PICK_IMAGE_GALLERY (2) has to differ from request (1), so that onActivityResult can tell a
     * gallery pick from a camera capture.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2;
    /**
     * File that receives the compressed camera bytes; the gallery branch points it at the picked
     * image's own path instead.
     */
    private File destination = null;
    private String imgPath = null;
    private final int CAMERA_REQUEST_CODE = 100;
    ////////////////////////////////////////////////////////////////////////////////////
    //////برای چک کردن نام و کد ملی معلم ذخیره شده
    SharedPreferences sharedpreferences;
    /**
     * Keys in the "profileteacher" preferences. onCreate reads the name, last name, id and photo
     * name keys from that file.
     */
    public static final String spnameteacher="NameTeacherKey";
    public static final String splastnameteacher="LastNameTeacherKey";
    public static final String spsexteacher="SexTeacherKey";
    public static final String spteacherid="TeacherIdKey";
    public static final String spmobilteacher="MobilTeacherKey";
    public static final String spTHCentersNameteacher="THCentersNameTeacherKey";
    public static final String spTHCulturalCentersIdteacher="THCulturalCentersIdCodeTeacherKey";
    public static final String spTHBonyadCentersIdteacher="THBonyadCentersIdTeacherKey";
    public static final String spusernameteacher="UserNameTeacherKey";
    public static final String spnationalcodeteacher="NationalCodeTeacherKey";
    public static final String spTHPhotoNameteacher="THPhotoNameTeacherKey";

    /**
     * Name of the preferences file that holds the keys above.
     */
    public static final String mypreferenceteacher="profileteacher";
    ImageView imageViewRegistertrainingcourse;

    /**
     * Assigned twice in onCreate. The scoreboard callback writes the server values into these
     * labels once the response arrives.
     */
    TextView LabelView_TotalRanking,LabelView_TotalCourseRegister,LabelView_TotalSumQuizScore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_desk_top_teacher);

        Toolbar toolbar = findViewById(R.id.toolbar_DeskTopTeacher);
        setSupportActionBar(toolbar);

            // Has to be set before any click can reach requestAppPermissions, which reads and
            // writes these preferences.
            permissionStatus = getSharedPreferences("permsStatus", MODE_PRIVATE);
            //////////////////////////////////////_______فیر با ارسال پیخام////////////////////////////////////////////////////////////////////////////
            serviceGeneratorTeacher = new ServiceGeneratorTeacher();
            // Message service used by getDataUsePathMessgeTeacher. The request is asynchronous, so
            // the pager is set up in its callback after onCreate has returned.
            request_messgeteacher = ApiClint.getClient().create(TaskServiceMessageTeacher.class);
            viewPager2_messgeteacher = findViewById(R.id.viewpager2_MessageTeacher);
            Log.d("MessageTeacher:6",request_messgeteacher.toString());
            getDataUsePathMessgeTeacher();
            //////////////////////////////////////_______فیر با ارسال پیخام تا اینجا ////////////////////////////////////////////////////////////////////////////
            ///
            //**************************************************************************************************
            //بخش تامین اسم معلم درج شد این دارد از کمپ پرس اسم معلم بر روی صفحه منیو
            sharedpreferences=getSharedPreferences(mypreferenceteacher,
                    Context.MODE_PRIVATE);
            // The name is shown only when the first-name key exists. A missing last name reads as
            // "", so the text is the first name followed by a single space.
            if (sharedpreferences .contains(spnameteacher))
            {

//ست کردن اسم معلم در جای خالی تی اکسی

                String npteacher = sharedpreferences.getString(spnameteacher, "")
                        +" "+sharedpreferences.getString(splastnameteacher, "");
                tname_profile_teacher = findViewById(R.id.name_profile_teacher);
                // The placeholder is replaced straight away by the next line.
                tname_profile_teacher.setText("...");
                tname_profile_teacher.setText(npteacher);

            }


            sharedpreferences=getSharedPreferences(mypreferenceteacher,
                    Context.MODE_PRIVATE);
            // The id and photo name are read only when the id key exists. Otherwise txtTeacherId
            // stays 0, so the local photo file becomes PhotoTeachers/0.jpg, and THPhotoNameteacher
            // stays null.
            if (sharedpreferences .contains(spteacherid))
            {

                txtTeacherId=sharedpreferences .getInt(spteacherid,-1);
                THPhotoNameteacher=sharedpreferences .getString(spTHPhotoNameteacher,"");

            }


        //////////////////////////**************************************************************************
        TextView tvdataday_profile_teacher = findViewById(R.id.dataday_profile_teacher);
        // Header date text comes from ChangeDate.getDayMounthYear.
        tvdataday_profile_teacher.setText(ChangeDate.getDayMounthYear());
        //**************************************************************************************************
        ImageView bannerimage_desk_top_teacher= findViewById(R.id.bannerimage_desk_top_teacher);
        //با کلیک روی بنر فرستاده میشود با ام  ای سی تی مربوط به کلاس های آموزشی
        bannerimage_desk_top_teacher.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The banner opens the same screen as the register tile below,
                        // MainActivityEducationCourses.
                        Intent intentListtrainingcourse = new Intent(MainActivityDeskTopTeacher.this, MainActivityEducationCourses.class);
                        startActivity(intentListtrainingcourse);

                    }
                }
        );
        //کلیک شدن روی لیست دوره های آموزشی
        ImageView imbtn_Listtrainingcourseteacher = findViewById(R.id.btn_Listtrainingcourseteacher);
        // Opens the teacher's course list; the course-count label further down opens the same
        // screen.
        imbtn_Listtrainingcourseteacher.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intentListtrainingcourse = new Intent(MainActivityDeskTopTeacher.this, MainActivityCoursesTeacher.class);
                        startActivity(intentListtrainingcourse);

                    }
                }
        );
        //**************************************************************************************************
        final ImageView btn_Registertrainingcourse = findViewById(R.id.btn_Registertrainingcourse);
        // Register tile, which starts the same activity as the banner.
        btn_Registertrainingcourse.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentRegistertrainingcourse = new Intent(MainActivityDeskTopTeacher.this, MainActivityEducationCourses.class);
                        startActivity(intentRegistertrainingcourse);
                    }
                }
        );
        //**************************************************************************************************
        final ImageView btn_TeacherQuizSeting = findViewById(R.id.btn_TeacherQuizSeting);
        btn_TeacherQuizSeting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityQuizSeting.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //** btn_ListQuizTeacher
//**************************************************************************************************
        final ImageView btn_ListQuizTeacher = findViewById(R.id.btn_ListQuizTeacher);
        btn_ListQuizTeacher.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityQuizExam.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //**************************************************************************************************
        final ImageView btn_ScoreBoardTeachers = findViewById(R.id.btn_ScoreBoardTeachers);
        // The scoreboard tile and the quiz-score and ranking labels below all open
        // MainActivityScoreBoardTeachers.
        btn_ScoreBoardTeachers.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityScoreBoardTeachers.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //**************************************************************************************************
        LabelView_TotalSumQuizScore= findViewById(R.id.View_TotalSumQuizScore);
        LabelView_TotalSumQuizScore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityScoreBoardTeachers.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //**************************************************************************************************
        LabelView_TotalRanking= findViewById(R.id.View_TotalRanking);
        LabelView_TotalRanking.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityScoreBoardTeachers.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //**************************************************************************************************
        LabelView_TotalCourseRegister= findViewById(R.id.View_TotalCourseRegister);
        // Tapping the course count opens the course list, the same target as the list tile.
        LabelView_TotalCourseRegister.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityCoursesTeacher.class);
                        startActivity(intentTeacherQuizSeting);
                    }
                }
        );

        //پروفایل کاربر
        image_profil_teacher = findViewById(R.id.image_profil_teacher);
        image_profil_teacher.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The permission request is asynchronous, so SelectImage runs at once
                        // without waiting for the user's answer. SelectImage itself checks only
                        // the camera permission.
                        verifyStoragePersissions(MainActivityDeskTopTeacher.this);
                      SelectImage();
                     }
                }
        );
        //**************************************************************************************************
        final ImageButton btn_back_page_DeskTopTeacher = findViewById(R.id.back_page_DeskTopTeacher);
        // Back opens the login screen and finishes this one, so pressing system back afterwards
        // does not return here.
        btn_back_page_DeskTopTeacher.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentTeacherQuizSeting = new Intent(MainActivityDeskTopTeacher.this, MainActivityLoginTeachers.class);
                        startActivity(intentTeacherQuizSeting);
                        MainActivityDeskTopTeacher.this.finish();
                    }
                }
        );

        servicegeneratorcourserregister = new ServiceGeneratorCourserRegister();

        // Opens the teaching history screen.
        ImageView btn_TeachingHistory = findViewById(R.id.btn_TeachingHistory);
        btn_TeachingHistory .setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intentTeachingHistory = new Intent(MainActivityDeskTopTeacher.this, MainActivityTeachingHistory.class);
                        startActivity(intentTeachingHistory);
                    }
                }






        );
        //////////////////////////////////------------لود عکس برای نما

        loadImageProfile();

        // These lookups return the same views already assigned above; the scoreboard callback
        // writes into them.
        LabelView_TotalRanking= findViewById(R.id.View_TotalRanking);
       LabelView_TotalCourseRegister= findViewById(R.id.View_TotalCourseRegister);
       LabelView_TotalSumQuizScore= findViewById(R.id.View_TotalSumQuizScore);

        // Needs txtTeacherId from preferences and serviceGeneratorTeacher, both set earlier in
        // onCreate.
        ReadingStatusScoreBoardTeachers();
    }



    ServiceGeneratorTeacher serviceGeneratorTeacher;
    ServiceGeneratorCourserRegister servicegeneratorcourserregister;
    ArrayList<PersonTeacherCourseRegister> personteachercourseregisterList;
    /**
     * Fetches the teacher's ranking, registered-course count and quiz-score total, and writes them
     * into the three labels when the response arrives.
     */
    public void ReadingStatusScoreBoardTeachers() {
        int GettxtTeacherId = txtTeacherId;
        Log.d("StatusScore : 120 "
                , String.valueOf(GettxtTeacherId));
        // The id is the one read from preferences; it is 0 when no id was stored.
        Call<List<StatusScoreBoardTeachers>> call = serviceGeneratorTeacher.getService().getStatusScoreBoardTeachersTeachersID(GettxtTeacherId);
        call.enqueue(
                new Callback<List<StatusScoreBoardTeachers>>() {
                    @Override
                    public void onResponse(Call<List<StatusScoreBoardTeachers>> call, Response<List<StatusScoreBoardTeachers>> response) {
                        Log.d("StatusScore : 121 "
                                , String.valueOf(response.body()));
                        // Each element overwrites the three labels, so with several rows the last
                        // one wins. An empty list, or no body on an error status, leaves the layout text.
                        if (response.body() != null) {
                            for (StatusScoreBoardTeachers person : response.body()) {
                                Log.d("StatusScore : 158 "
                                        , String.valueOf(person.getTotalRanking()));
                                LabelView_TotalRanking.setText(String.valueOf(person.getTotalRanking()));
                                LabelView_TotalCourseRegister.setText(person.getTotalCourseRegister());
                                LabelView_TotalSumQuizScore.setText(person.getTotalSumQuizScore());
                                Log.d("StatusScore : 122 "
                                        , String.valueOf(person.getTotalCourseRegister() + person.getTotalRanking()));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StatusScoreBoardTeachers>> call, Throwable t) {
                        Log.d("StatusScore : 125 "
                                , t.toString());
                    }
                });

    }


    /////////////////////////////////////////////////////////////////---------------اینجا عکس و گالری

    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("uploadAsp:3",requestCode+" "+resultCode+" "+data);
        // Handles only request code 1 with a successful result and data. It resolves the file path
        // from the returned URI, shows the image and uploads it, and any exception from the upload
        // is only printed.
        if (requestCode == request && resultCode == RESULT_OK && data != null) {

            Uri uri = data.getData();
            ImagePath = getRealPathFromURI(uri);
            image_profil_teacher.setImageURI(uri);
            try {
                UploadImagetoserver();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads the DATA column of the first row returned for the URI. managedQuery leaves the
     * cursor's lifecycle to the activity.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        Log.e("uploadAsp:4",String.valueOf(column_index));
        return cursor.getString(column_index);
    }
    /**
     * loadInBackground is called directly, so the query runs synchronously on the calling thread.
     * It returns the DATA path of the first row and then closes the cursor. getColumnIndexOrThrow
     * throws IllegalArgumentException when the provider has no such column.
     */
    private String getRealPathFromURI(Uri contentUri) {


        String[] proj = {MediaStore.Images.Media.DATA};

        CursorLoader loader = new CursorLoader(getApplicationContext(), contentUri, proj, null, null, null);

        Cursor cursor = loader.loadInBackground();

        int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        String result = cursor.getString(colum_index);

        cursor.close();


        return result;
    }

    /**
     * Calls requestAppPermissions when any one of the three permissions is missing. The single |
     * evaluates all three comparisons, and the local names do not follow the array order: index 0
     * is CAMERA.
     */
    private void verifyStoragePersissions(Activity activity) {
        // Check the camera and storage permissions
        int permissionWrite = ContextCompat.checkSelfPermission(activity, requiredPermissions[0]);
        int permissionRead = ContextCompat.checkSelfPermission(activity, requiredPermissions[1]);
        int permissionReadCamera = ContextCompat.checkSelfPermission(activity, requiredPermissions[2]);
        if (permissionWrite != PackageManager.PERMISSION_GRANTED | permissionRead != PackageManager.PERMISSION_GRANTED | permissionReadCamera != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestAppPermissions();
        }

    }
    /**
     * Shows the three-option source dialog only if PackageManager reports CAMERA as granted;
     * otherwise it shows a toast. The branches match the tapped option by string equality with the
     * same literals.
     */
    private void SelectImage() {
        try {
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {"دوربین", "گالری", "انصراف"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("انتخاب تصویر");
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals("دوربین")) {
                            dialog.dismiss();
                            Intent intent = new

                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // No EXTRA_OUTPUT is set, so the camera returns only a small thumbnail
                            // bitmap in the "data" extra, which the request-code-1 branch of
                            // onActivityResult reads.
                            startActivityForResult(intent, request);

                        } else if (options[item].equals("گالری")) {
                            dialog.dismiss();

                            Intent pickPhoto = new

                                    Intent(Intent.ACTION_PICK,

                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // onActivityResult takes the picked image from the returned URI; it
                            // does not read this extra.
                            pickPhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("fileName.jpg")));
                            // Code 2 routes the result to the gallery branch of onActivityResult.
                            startActivityForResult(pickPhoto, PICK_IMAGE_GALLERY);

                        } else if (options[item].equals("انصراف")) {

                            dialog.dismiss();

                        }

                    }

                });

                builder.show();
            } else

                Toast.makeText(this, "خطا در دسترسی به مجوز دوربین", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

            // Any exception while the dialog is being built ends here.
            Toast.makeText(this, "دسترسی به مجوز دوربین وجود ندارد", Toast.LENGTH_SHORT).show();

            e.printStackTrace();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputStreamImg = null;

        // Runs for any result code under request 1, including a cancel. When the camera returns
        // null data, the NullPointerException is caught below and only logged.
        if (requestCode == request) {
            try {
                data.getData();
                 bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // JPEG at quality 50 into memory. These bytes go to the local file, and the file
                // is what gets uploaded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);

                Log.e("Activity", "Pick from Camera::>>> ");



                ///**********************************************************************************************
                File file = new File(getFilesDir().getPath(),"PhotoTeachers");
                if (! file.exists()) {
                    file.mkdirs();
                }

                // One file per teacher: with id 42 the path ends in PhotoTeachers/42.jpg, so each
                // new photo overwrites the previous one.
                destination= new File(file.getAbsolutePath() + "/" + txtTeacherId+".jpg");

                FileOutputStream fo;
                try {
                    // createNewFile does nothing when the file exists. FileOutputStream then
                    // truncates it before the write.
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    fo.write(bytes.toByteArray());
                    fo.close();
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                catch (IOException e) {

                    e.printStackTrace();

                }
                ///**********************************************************************************************

                ImagePath = getFilename();
                Log.e("uploadServiceAsp:121212", "setImageBitmap");
                Log.e("uploadServiceAsp:555222", "setImageURI");
                image_profil_teacher.setImageBitmap(bitmap);
                Log.e("uploadServiceAsp:777777", "selectedImage.toString()");

                UploadImagetoserver();
                Log.e("uploadServiceAsp:999999", "UploadImagetoserver");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("uploadServiceAsp:33333", e.toString());
            }
        } else if (requestCode == PICK_IMAGE_GALLERY) {

            try {
                Uri selectedImage = data.getData();
                // Decodes the full-size image through the content resolver, unlike the camera
                // branch, which gets only a thumbnail.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                Log.e("Activity", "Pick from Gallery::>>> ");

                // The path comes from the media store DATA column, so destination points at the
                // original gallery file and nothing is copied.
                imgPath = getRealPathFromURI(selectedImage);

                destination = new File(imgPath.toString());

                image_profil_teacher.setImageBitmap(bitmap);

                Uri uri = data.getData();
                 ImagePath =getRealPathFromURI(uri);
                // Shows the image from its URI, replacing the bitmap set two lines above.
                image_profil_teacher.setImageURI(uri);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Kept in its own try so the upload is attempted even if the block above failed.
            // ImagePath then holds its earlier value; if that is null, UploadImagetoserver's own
            // catch shows the exception as a toast.
            try {

                UploadImagetoserver();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
    /**
     * Same query as getPath: the DATA column of the first row, through an activity-managed cursor.
     */
    public String getRealPathFromURI2(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);

    }

    private void SelectImage2() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("fileName.jpg")));
                startActivityForResult(Intent.createChooser(intent, "انتخاب تصویر"),request);
                Log.e("uploadServiceAsp:550",String.valueOf(intent));
        }


    /**
     * The capture intent's action is replaced by GET_CONTENT. The result arrives with code
     * SELECT_PICTURE (0), which has no branch in onActivityResult.
     */
    private void selectImage2() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera_intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(camera_intent, "انتخاب تصویر"), SELECT_PICTURE);
        Log.e("uploadServiceAsp:5",String.valueOf(camera_intent));

    }


    /**
     * A public method taking one View, which is the form a layout onClick attribute calls. It
     * opens the same source dialog as the click listener set in onCreate.
     */
    public void image_profil_teacher(View view) {
        SelectImage();

    }
    /**
     * Builds a multipart request with the image file and a text/plain description, then sends it
     * asynchronously. A successful response runs CheckFile, and a network failure shows its
     * message as a toast. Exceptions thrown while the request is being built, for example a null
     * ImagePath, are caught and shown as a toast.
     */
    void UploadImagetoserver() {
        Log.e("uploadServiceAsp:4545","ImagePath.toString()");


        try {
            Log.e("uploadServiceAsp:4566","4566");
            File file = new File(ImagePath);
            Log.e("uploadServiceAsp:12",ImagePath.toString());
            Log.e("uploadServiceAsp:122",file.toString());
            RequestBody photoContent = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData(
                    "photo", txtTeacherId+".jpg", photoContent);
            Log.e("uploadServiceAsp:45",file.getName()+" - "+photoContent.toString());
            //////////////////////////////////
            RequestBody descriptin= RequestBody.create(MediaType.parse("text/plain"), "توضیحات");
            Log.e("uploadServiceAsp:14",photo.toString());
            //////////////////////////////////
            UploadServiceAsp uploadServiceAsp = ApiClint.getClient().create(UploadServiceAsp.class);
            Log.e("uploadServiceAsp:17", uploadServiceAsp.toString());
            Call<ResponseBody> req = uploadServiceAsp.Upload(photo, descriptin);
            // Retrofit on Android delivers these callbacks on the main thread, so CheckFile may
            // touch the views.
            req.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        Log.e("uploadServiceAsp:13", "success");
                        CheckFile(image_profil_teacher);
                    }
                    // Logged for every response, successful or not. A non-2xx status only reaches
                    // this log.
                    Log.e("uploadServiceAsp:34", "nooooooo"+response.toString());

                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(MainActivityDeskTopTeacher.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("uploadServiceAsp:14789", t.toString());
                }
            });
        }
        catch (Exception e)
         {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            Log.e("uploadServiceAsp:15", e.toString());
        }
    }


    private void loadImageProfile() {
        // Loads the photo by its stored name. Both the memory and network cache are skipped, so a
        // replaced photo with the same name is fetched again. A failed load shows the nopicture2
        // drawable.
        String urlServer = "http://photos.example/PhotoTeachers/"+THPhotoNameteacher;
        Picasso.get()
                .load(urlServer)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.nopicture2)
                 .into(image_profil_teacher);
    }
    /**
     * save has to run first: loadImagebitmapFile decodes the file that save writes.
     */
    private void CheckFile(View view) {
      save();
                    loadImagebitmapFile();
              }

    private void save() {

        // The cast needs the view to hold a BitmapDrawable, which is what setImageBitmap leaves in
        // it. Any other drawable type throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)image_profil_teacher.getDrawable()).getBitmap();

        try {

            // Writes to the same PhotoTeachers/<id>.jpg path, replacing what is there with a JPEG
            // at quality 50.
            FileOutputStream out = new FileOutputStream(getFilename());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            Snackbar.make(image_profil_teacher, "تصویر بارگزاری شد", Snackbar.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

            Snackbar.make(image_profil_teacher, "خطایی در ذخیره سازی رخ داد", Snackbar.LENGTH_SHORT).show();

        }

        Log.e("uploadServiceAsp:456",getFilename());

    }
    //get the file name
    private String getFilename() {
        // Creates PhotoTeachers under the files directory if needed and returns the per-teacher
        // path, for example .../PhotoTeachers/42.jpg for id 42. onActivityResult and
        // loadImagebitmapFile build the same path.
        File file = new File(getFilesDir().getPath(),"PhotoTeachers");
        if (! file.exists()) {
            file.mkdirs();
        }

        String uriSting = file.getAbsolutePath() + "/" + txtTeacherId+".jpg";
        Log.e("uploadServiceAsp:444",uriSting);
        return uriSting;
    }
    private void loadImagebitmapFile() {
        File file = new File(getFilesDir().getPath(),"PhotoTeachers");
        String uri2= file.getAbsolutePath() + "/" + txtTeacherId+".jpg";
        Log.e("uploadServiceAsp:244",uri2.toString());
        // decodeFile returns null when the file is missing or cannot be decoded.
        // setImageBitmap(null) then clears the view.
        bitmap = BitmapFactory.decodeFile(uri2);

        // The parsed Uri is only used for the log line.
        Uri uri = Uri.parse(uri2);

        Log.e("uploadServiceAsp:344", uri.toString());
        image_profil_teacher.setImageBitmap(bitmap);
    }
    /**
     * Returns null when the file does not exist or decoding throws; otherwise returns the decoded
     * bitmap, which may itself be null.
     */
    public static Bitmap loadFromFile(String filename) {
        try {
            File f = new File(filename);
            if (! f.exists())
                return null;
            return BitmapFactory.decodeFile(filename);
        }
        catch (Exception e) {
            return null;
        }
    }

//**************************************************************************************************
//**************************************************************************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_teacher_course, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // help opens the password change screen and setting opens the contact screen. logout only
        // finishes this activity, without opening the login screen as the back button does.
        // notification uploads the current ImagePath again.
        switch (item.getItemId()) {
            case R.id.help:
                Toast.makeText(this, "تغییر رمز عبور", Toast.LENGTH_SHORT).show();
                Intent intentChengPasswordTeacher = new Intent(MainActivityDeskTopTeacher.this, MainActivityChengPasswordTeacher.class);
                startActivity(intentChengPasswordTeacher);
                break;
            case R.id.logout:
                Toast.makeText(this, "خروج", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case R.id.setting:
                Toast.makeText(this, " ارسال درخواست", Toast.LENGTH_SHORT).show();
                 Intent intentContactTeacher = new Intent(MainActivityDeskTopTeacher.this, MainActivityContactTeacher.class);
                 startActivity(intentContactTeacher);
                break;
            case R.id.notification:

                 UploadImagetoserver();
                Toast.makeText(this, " ویرایش پرفایل", Toast.LENGTH_SHORT).show();
                break;


            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

//**************************************************************************************************
//**************************************************************************************************
    //////////////////////////////////////_______فیر با ارسال پیخام////////////////////////////////////////////////////////////////////////////
    private void getDataUsePathMessgeTeacher() {
        // The list in the body replaces listmessage; with no body (an error status) it stays empty.
        // The adapter set here is replaced again inside init.
        request_messgeteacher.getallMessageTeacher("MessageTeacher/getallMessageTeacher").enqueue(new Callback<List<MessageTeacherFilds>>() {
            @Override
            public void onResponse(Call<List<MessageTeacherFilds>> call, Response<List<MessageTeacherFilds>> response) {
                Log.d("MessageTeacher:1", response.message());
                if (response.body() != null) {
                    listmessage = response.body();
                }
                Log.d("MessageTeacher:2", String.valueOf(response.body()));
                adapter_messgeteacher = new CustomAdapterMessageTeacher(getApplicationContext(), listmessage);
                Log.d("MessageTeacher:7", response.message());
                viewPager2_messgeteacher.setAdapter(adapter_messgeteacher);
                // Looked up here and again in init, which binds the same indicator to the pager a
                // second time.
                dotsIndicator = findViewById(R.id.dots_indicator_MessageTeacher);
                dotsIndicator.setViewPager2(viewPager2_messgeteacher);
                Log.d("MessageTeacher:8", response.message());
                // init sets a fresh adapter over the same list and starts the auto-scroll timer.
                init();

                // Registered after init. A user swipe moves currentPage to the selected page, and
                // the next timer tick continues from there.
                viewPager2_messgeteacher.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        currentPage = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });
            }

            @Override
            public void onFailure(Call<List<MessageTeacherFilds>> call, Throwable t) {
                // On a network failure the pager gets no adapter and no timer is started.
                Toast.makeText(MainActivityDeskTopTeacher.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("MessageTeacher:3", ""+t.getMessage());
            }
        });
    }

    /**
     * With 3 messages NUM_PAGES is 3, and once currentPage reaches 3 the next tick resets it to 0,
     * so the pager cycles. With an empty list NUM_PAGES is 0 and every tick resets currentPage to
     * 0.
     */
    private void init() {
        viewPager2_messgeteacher.setAdapter(new CustomAdapterMessageTeacher(this, listmessage));
        Log.e("MessageTeacher:11","MessageTeacher:11");
        dotsIndicator = findViewById(R.id.dots_indicator_MessageTeacher);
        Log.e("MessageTeacher:12","MessageTeacher:12");
        dotsIndicator.setViewPager2(viewPager2_messgeteacher);
        float density = getResources().getDisplayMetrics().density;
        Log.e("MessageTeacher:13","MessageTeacher:13");

        NUM_PAGES = listmessage.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Passes the current value and then increments it, so the next tick targets the
                // following page.
                viewPager2_messgeteacher.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // Timer tasks run on the Timer's own thread, so the page change is posted to the
        // main-thread Handler. The first tick comes after 5000 ms and the rest every 6000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager's timer ends with the screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }
    //////////////////////////////////////_______فیر با ارسال پیخام تا اینجا ////////////////////////////////////////////////////////////////////////////

    private void requestAppPermissions() {

        // shouldShowRequestPermissionRationale is true for a permission the user has denied before
        // without choosing not to be asked again. In that case an explanation dialog comes first,
        // and its positive button makes the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivityDeskTopTeacher.this, requiredPermissions[0]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(MainActivityDeskTopTeacher.this, requiredPermissions[1]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(MainActivityDeskTopTeacher.this, requiredPermissions[2])) {

            new android.app.AlertDialog.Builder(this)
                    .setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به دوربین و کارت حافظه باید مجوز را تایید کنید")
                    .setPositiveButton("موافقم", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reqPermissions();

                        }
                    })
                    .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else if (permissionStatus.getBoolean(requiredPermissions[0], false)) {

            //Previously Permission Request was cancelled with 'Don't Ask Again',
            // Redirect to Settings after showing Information about why you need the permission
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Reached when no rationale is due and the stored flag is true. The flag is set at the
            // end of every call, so from the second call on this dialog appears instead of a
            // direct request.
            Log.e("permissionStatus:1",""+permissionStatus.toString());
            builder.setTitle("تایید دستی مجوزها");
            builder.setMessage("لطفا در تنظیمات برنامه (گزینه Permissions) مجوزها را فعال کنید");
            builder.setPositiveButton("موافقم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Opens this app's details page in system settings. Its result code 101 has no
                    // branch in onActivityResult.
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    mIntent.setData(uri);
                    startActivityForResult(mIntent, REQUEST_PERMISSION_SETTINGS);
                }
            });
            builder.setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        } else {
            //just request the permission
            reqPermissions();
        }
        // Runs after every branch, including the direct request on the first call. This is what
        // routes later calls without a rationale to the settings dialog.
        SharedPreferences.Editor shEditor = permissionStatus.edit();
        shEditor.putBoolean(requiredPermissions[0], true);
        shEditor.apply();
        Log.e("permissionStatus:2",""+permissionStatus.toString());
    }
    private void reqPermissions(){
        // The system answers in onRequestPermissionsResult with code 100.
        ActivityCompat.requestPermissions(MainActivityDeskTopTeacher.this, requiredPermissions, PERMISSION_REQUEST_CODE);
        Log.e("permissionStatus:3",permissionStatus.toString()+"100");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("permissionStatus:3",permissionStatus.toString()+"100");

        // allgranted ends true only when every entry is PERMISSION_GRANTED; the first denial
        // breaks out with false. An empty result array, as when the request is interrupted, leaves
        // it false, so the "not granted" toast shows.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Log.e("permissionStatus:4",grantResults.toString());
            boolean allgranted = false;
            for(int i=0; i<grantResults.length; i++){
                if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                Toast.makeText(MainActivityDeskTopTeacher.this, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivityDeskTopTeacher.this, "مجوزها تایید نشدند", Toast.LENGTH_SHORT).show();

            }
        }
    }
}

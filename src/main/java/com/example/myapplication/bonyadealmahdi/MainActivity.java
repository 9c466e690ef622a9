/*
 * Serves as the app's home screen and hub for its other screens, info dialogs and outside links.
 * At creation it makes sure a per-install random code exists in shared preferences and wires the
 * drawer and sixteen grid buttons. If a mobile or Wi-Fi network is connected or connecting, it
 * also fetches banners with Retrofit, starts a flipper, sends the stored code to ClassApkInsert
 * and checks the server for a newer version. Loaded banners fill a ViewPager2 that a Timer
 * advances through a main-thread Handler; the pager callback and the timer share the static
 * currentPage, and onDestroy cancels the timer. The support dialog validates its two fields, then
 * posts them with the stored code while a progress dialog blocks input. The drawer's update item
 * sets CliekUpdateApp to 10 so an up-to-date result is shown instead of passing silently.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myapplication.bonyadealmahdi.AppClass.FarsiNamber;
import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;
import com.example.myapplication.bonyadealmahdi.Api.ApiClint;
import com.example.myapplication.bonyadealmahdi.Banner.APIInterfaceBanner;
import com.example.myapplication.bonyadealmahdi.Banner.BannerAdapter;
import com.example.myapplication.bonyadealmahdi.Banner.BannerFild;
import com.example.myapplication.bonyadealmahdi.CentersList.MainActivityCentersList;
import com.example.myapplication.bonyadealmahdi.ContactSupport.ContactSupportFlids;
import com.example.myapplication.bonyadealmahdi.ContactSupport.ServiceGeneratorContactSupport;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogImageCenter;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogInfo;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogUpadataingApp;
import com.example.myapplication.bonyadealmahdi.Dialogs.ClassDialogWarning;
import com.example.myapplication.bonyadealmahdi.HeavenBook.MainActivityBooks;
import com.example.myapplication.bonyadealmahdi.HeyatOmana.MainActivityHeyatOmana;
import com.example.myapplication.bonyadealmahdi.InstallingApk.ClassApkInsert;
import com.example.myapplication.bonyadealmahdi.UpadataingApp.ServiceGeneratorUpadataingApp;
import com.example.myapplication.bonyadealmahdi.UpadataingApp.UpadataingAppFilds;
import com.example.myapplication.bonyadealmahdi.WordPressBonyad.MainActivityWordPressBonyad;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity  {

    Context parent;
    /**
     * Name of the private preferences file that holds the install code; every read and write of
     * the code opens this same file.
     */
    public static final String mypreferenceaplationkey = "ApplicationCode";
    /**
     * Key within that file; its value is a random UUID string written once by RandomNumber and
     * read by ChechInsertApp and InsertContactSupport.
     */
    public static final String ApplicationCodeKey = "ApplicationCodeKey";
    /**
     * Reassigned by several methods, each of which reopens the same preferences file before use.
     */
    SharedPreferences sharedpreferences;

    RecyclerView recyclerView;
    ArrayList<ContactSupportFlids> contactSupportFlidsArrayList;
    /**
     * Created in onCreate before the drawer can open the support dialog, so InsertContactSupport
     * always finds it set.
     */
    ServiceGeneratorContactSupport serviceGeneratorContactSupport;

    // Banner
    APIInterfaceBanner request_banner;
    BannerAdapter adapter_banner;
    private ViewPager2 viewPager2_banner;
    private WormDotsIndicator dotsIndicator;
    /**
     * Replaced by the server's banner list; init reads its size into NUM_PAGES.
     */
    List<BannerFild> list = new ArrayList<>();
    /**
     * Index the auto-advance shows next; being static it is shared by every instance of this
     * activity and survives recreation within the process.
     */
    private static int currentPage = 0;
    /**
     * Banner count, set by init; the runnable wraps currentPage back to 0 when it reaches this
     * value.
     */
    private static int NUM_PAGES = 0;
    private final String url_banner = new GlobalsTeacher().getSessioneUrlServer().toString();
    /**
     * Stays null until banners load, which is why onDestroy checks it.
     */
    Timer swipeTimer;

    //dialog
    ClassDialogWarning classDialogWarning = null;
    /**
     * Created in onCreate; the warning and info dialogs are reused for every network and support
     * message.
     */
    ClassDialogInfo classDialogInfo = null;
    ClassDialogImageCenter classDialogImageCenter = null;
    /**
     * Converts versionName before it appears in the update and about dialogs.
     */
    FarsiNamber farsiNamber = new FarsiNamber();

    // Update app
    ClassDialogUpadataingApp classDialogUpadataingApp = null;
    ServiceGeneratorUpadataingApp serviceGeneratorUpadataingApp;
    /**
     * Installed versionCode, filled by UpdateApp and compared against each server entry.
     */
    int VersionCodeApp ;
    /**
     * Set to 10 only by the drawer's update item; UpdateApp's response then shows the up-to-date
     * dialog and puts it back to 0.
     */
    int CliekUpdateApp = 0 ;
    int versionCodeserver; // Versions Code Key Server
    String SDescription; // SDescription Key Server
    String SUrlUpdataApp; // SUrlUpdataApp Key Server
    /**
     * Filled by UpdateApp; it stays null until a version lookup has run.
     */
    String versionName;

    // contect support
    EditText editTextCsSubject_dialog;
    EditText CS_editTextCsMessage_dialog;

    /**
     * Sets the layout before any findViewById, locks the screen to portrait, then builds helpers
     * and listeners before any network work starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        //retrofit
            serviceGeneratorContactSupport = new ServiceGeneratorContactSupport();
        // Both dialogs must exist before the connectivity check below, whose offline branch shows
        // the warning.
        classDialogWarning = new ClassDialogWarning(MainActivity.this);
        classDialogInfo = new ClassDialogInfo(MainActivity.this);
        // Runs before ChechInsertApp so a code is already stored when it is read on first launch.
        GetApplicationCodeKey();
        DrawerLayout mDrawer = findViewById(R.id.drawer_layout_MainActivity);
        final ImageButton start_menu_navigation = findViewById(R.id.start_menu_navigation);
        // Toggles the drawer from the start edge: closes it when open, opens it otherwise.
        start_menu_navigation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(mDrawer.isDrawerOpen(GravityCompat.START)) {
                    mDrawer.closeDrawer(GravityCompat.START);
                }else{
                    mDrawer.openDrawer(GravityCompat.START);
                }
            }
        });

        NavigationView navigationView = findViewById(R.id.navigation_view);
        // Routes drawer items to screens, dialogs, an update check or exit; returning true marks
        // the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
               switch (menuItem.getItemId()){
                    case R.id.nav_home:
                        // The home item only closes the drawer, since this activity already is the
                        // home screen.
                        if(mDrawer.isDrawerOpen(GravityCompat.START)) {
                            mDrawer.closeDrawer(GravityCompat.START);
                        }
                    break;
                    case R.id.nav_about:
                        Intent intent_about = new Intent(MainActivity.this, MainActivityAbout.class);
                        startActivity(intent_about);
                    break;
                    case R.id.nav_about_apk:
                        try {
                            ShowDialogAboutApk();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                    case  R.id.nav_ContactSupport:
                        try {
                            // Null is passed on as the view the dialog later hands to
                            // InsertContactSupport and checkInsertEmpty.
                            showCustomDialogNewContactSupport(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                    case R.id.nav_updating:
                        try {
                            ChechInsertApp();
                            // The flag must be set before UpdateApp, because the asynchronous
                            // response reads it to decide whether to announce an up-to-date app.
                            CliekUpdateApp = 10 ;
                            UpdateApp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                    case R.id.nav_exit:
                        Toast.makeText(MainActivity.this,"خروج از برنامه",Toast.LENGTH_SHORT).show();
                        // Closes the app through exitApplication after a short toast.
                        exitApplication();
                    break;
                    default:
                    break;
               }
                  return true;
                }
           });
        // Must exist before any grid button is tapped, because several buttons open this image
        // dialog.
        classDialogImageCenter = new ClassDialogImageCenter(this);
        setupview();
        // Banner requests use the server address from GlobalsTeacher as the base URL, and the path
        // given in getDataUsePath is relative to it.
        request_banner = ApiClint.getClient().create(APIInterfaceBanner.class);
        viewPager2_banner = findViewById(R.id.viewpager2_banner);
        // All four network steps depend on this one check; when offline only the warning is shown
        // and the banners, flipper, install report and update check are not started from here.
        if(checkInternetConenction(getApplicationContext()))
        {
            getDataUsePath();
            // The flipper cycles child views from the layout, yet it is started only on this
            // online path.
            setupfiliper();
            ChechInsertApp();
            UpdateApp();
        }
        else
        {
            classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "اینترنت گوشی شما فعال نیست ، وضعیت اتصال را بررسی نمایید ", R.drawable.ic_cloud_off);
        }
    }
    /**
     * Looks up the sixteen grid buttons and gives each the same listener, which tells them apart
     * by view id. The listener is a field initializer, so it already exists when this runs.
     */
    private void setupview(){
        final ImageButton btn_desktop_about = findViewById(R.id.btn_desktop_about);
        final ImageButton btn_desktop_contect = findViewById(R.id.btn_desktop_contect);
        final ImageView btn_heyatomana = findViewById(R.id.btn_heyatomana);
        final ImageButton btn_eitaa_bonyad = findViewById(R.id.btn_eitaa_bonyad);
        final ImageButton   btn_sorosh_bonyad = findViewById(R.id.btn_sorosh_bonyad);
        final ImageButton   btn_desktop_Site_Bonyad = findViewById(R.id.btn_desktop_Site_Bonyad);
        final ImageButton    btn_desktop_Teacher = findViewById(R.id.btn_desktop_Teacher);
        final ImageButton    btn_desktop_Samane_Hadi= findViewById(R.id.btn_desktop_Samane_Hadi);
        final ImageButton    btn_desktop_CyberRrmy= findViewById(R.id.btn_desktop_CyberRrmy);
        final ImageButton    btn_desktop_books = findViewById(R.id.btn_desktop_books);
        final ImageButton    btn_desktop_CulturalCenters = findViewById(R.id.btn_desktop_CulturalCenters);
        final ImageButton    btn_desktop_Samane_children = findViewById(R.id.btn_desktop_Samane_children);
        final ImageButton    btn_desktop_Samane_quiz = findViewById(R.id.btn_desktop_Samane_quiz);
        final ImageButton    btn_desktop_Samane_Khayerin= findViewById(R.id.btn_desktop_Samane_Khayerin);
        final ImageButton    btn_desktop_ayatolahnaseri = findViewById(R.id.btn_desktop_ayatolahnaseri);
        final ImageButton    btn_desktop_ayatolahmahdavi = findViewById(R.id.btn_desktop_ayatolahmahdavi);
        btn_desktop_about.setOnClickListener(monClickListener);
        btn_desktop_contect.setOnClickListener(monClickListener);
        btn_heyatomana.setOnClickListener(monClickListener);
        btn_eitaa_bonyad .setOnClickListener(monClickListener);
        btn_sorosh_bonyad .setOnClickListener(monClickListener);
        btn_desktop_Site_Bonyad.setOnClickListener(monClickListener);
        btn_desktop_Teacher.setOnClickListener(monClickListener);
        btn_desktop_Samane_Hadi.setOnClickListener(monClickListener);
        btn_desktop_CyberRrmy.setOnClickListener(monClickListener);
        btn_desktop_books.setOnClickListener(monClickListener);
        btn_desktop_CulturalCenters .setOnClickListener(monClickListener);
        btn_desktop_Samane_children.setOnClickListener(monClickListener);
        btn_desktop_Samane_quiz.setOnClickListener(monClickListener);
        btn_desktop_Samane_Khayerin.setOnClickListener(monClickListener);
        btn_desktop_ayatolahnaseri.setOnClickListener(monClickListener);
        btn_desktop_ayatolahmahdavi.setOnClickListener(monClickListener);
    }
    /**
     * Dispatches grid taps by view id. The buttons for the board screen, the website screen and
     * the books screen open them only after the connectivity check, and otherwise show the offline
     * warning. Others start activities directly, open channel links through ACTION_VIEW, or show
     * image dialogs. Each image dialog gets a title, a description, a raw image resource and a
     * link.
     */
    private View.OnClickListener monClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case  R.id.btn_desktop_about:
                Intent intent_about = new Intent(MainActivity.this, MainActivityAbout.class);
                startActivity(intent_about);
                break;
                case  R.id.btn_heyatomana:
                if(checkInternetConenction(getApplicationContext())){
                    Intent intent_heyatomana = new Intent(MainActivity.this, MainActivityHeyatOmana.class);
                    startActivity(intent_heyatomana);
                }else {
                    classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "اینترنت گوشی شما فعال نیست ، وضعیت اتصال را بررسی نمایید ", R.drawable.ic_cloud_off);
                }
                break;
                case  R.id.btn_desktop_contect:
                    Intent intent_Content = new Intent(MainActivity.this, MainActivityContent.class);
                    startActivity(intent_Content);
                break;
                case  R.id.btn_eitaa_bonyad:
                    // ACTION_VIEW with an https URI lets the system choose which installed app
                    // opens the channel.
                    Uri uri = Uri.parse("https://eitaa.com/foundation_channel");
                    Intent intenteitaa = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intenteitaa);
                   Toast.makeText(getApplicationContext(),"ایتا باز شد",Toast.LENGTH_SHORT).show();
                break;
                case  R.id.btn_sorosh_bonyad:
                    Uri uri_ = Uri.parse("http://sapp.ir/foundation_channel");
                    Intent intentsorosh = new Intent(Intent.ACTION_VIEW, uri_);
                    startActivity(intentsorosh);
                    Toast.makeText(getApplicationContext(),"سروش باز شد",Toast.LENGTH_SHORT).show();
                break;
                case  R.id.btn_desktop_Site_Bonyad:
                    if(checkInternetConenction(getApplicationContext())){
                        Intent intent_WordPressBonyad = new Intent(MainActivity.this, MainActivityWordPressBonyad.class);
                        startActivity(intent_WordPressBonyad);
                    }else {
                        classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "اینترنت گوشی شما فعال نیست ، وضعیت اتصال را بررسی نمایید ", R.drawable.ic_cloud_off);
                    }
                break;
                case  R.id.btn_desktop_Teacher:
                Intent intentdesktopteacher = new Intent(MainActivity.this, MainActivityLoginTeachers.class);
                startActivity(intentdesktopteacher);
                Toast.makeText(getApplicationContext(),"ورود به بخش مربیان",Toast.LENGTH_SHORT).show();
                break;
                case  R.id.btn_desktop_CulturalCenters:
                    Intent intentbtn_desktop_CulturalCenters = new Intent(MainActivity.this, MainActivityCentersList.class);
                    startActivity(intentbtn_desktop_CulturalCenters);
                    Toast.makeText(getApplicationContext(),"ورود به بخش کانونها",Toast.LENGTH_SHORT).show();
                break;
                case  R.id.btn_desktop_books:
                    if(checkInternetConenction(getApplicationContext())){
                        Intent intentbtn_desktop_books = new Intent(MainActivity.this, MainActivityBooks.class);
                        startActivity(intentbtn_desktop_books);
                        Toast.makeText(getApplicationContext(),"ورود به بخش پژوهش",Toast.LENGTH_SHORT).show();
                    }else {
                        classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "اینترنت گوشی شما فعال نیست ، وضعیت اتصال را بررسی نمایید ", R.drawable.ic_cloud_off);
                    }
                break;
                case  R.id.btn_desktop_CyberRrmy:
                    // Arguments are title, description text, raw image resource and the link the
                    // dialog offers.
                    classDialogImageCenter.showDialogImageCenter(" لشگر سایبری قاسم سلیمانی ", "با هدف شبکه سازی و شناسایی افراد جهادی و توانمند در زمینه تولید محتوا و همچنین ایجاد شبکه انتشار معارف فرهنگی در فضای سایبری فعالیت دارد ", R.raw.cyberarmy_full_1, "https://eitaa.com/cyber_channel");
                break;
                case  R.id.btn_desktop_Samane_Hadi:
                    classDialogImageCenter.showDialogImageCenter(" سامانه هادی  ","سامانه جامع مدیریت کانون ها و مراکز فرهنگی با عنوان سامانه هادی تمامی مراحل \n* ثبت نام اولیه \n* ارسال مدارک مورد نیاز \n* فعال سازی پرونده \n* ثبت مسئولین \n* شرکت در طرح های بنیاد \n* ارسال گزارشات \n و ده ها امکان دیگر بصورت مجازی و غیر حضوری طی فرآیند تعریف شده در سامانه هادی انجام می پذیرد" , R.raw.robika_r_6_3, "http://portal.example/CentersManager/loginCenters.aspx");
                break;
                case  R.id.btn_desktop_Samane_Khayerin:
                    classDialogImageCenter.showDialogImageCenter(" سامانه خیرین  ","سامانه ای برای مدیریت مشترکین و خیرین \n* امکان ثبت درخواست عضویت \n* پنل شخصی \n* نمایش ریز واریزیها \n* امکان نمایش قبض دوره \n و دهها امکان دیگر در سامانه خیرین", R.raw.robika_khayerin_1, "http://charity.portal.example/manager/LoginS.aspx");
                break;
                case  R.id.btn_desktop_Samane_children:
                    classDialogImageCenter.showDialogImageCenter(" سامانه بچه های آسمانی  ","سامانه ای برای آموزش مجازی کتابهای طرح بچه های آسمانی با داشتن امکاناتی \n* پنل شخصی   \n* نمایش  کتابهای دوره \n* پاسخ به سئوالات در هر صفحه \n* شرکت در آزمون نهایی هر کتاب \n* صدور گواهی پایان دوره برای هر کتاب \n و امکانات دیگر در سامانه ", R.raw.robika_r_88, "http://children.portal.example/LoginUser/LoginUser.aspx");
                break;
                case  R.id.btn_desktop_Samane_quiz:
                    classDialogImageCenter.showDialogImageCenter(" سامانه مسابقات  ","سامانه ای برای برگزاری تمامی مسابقات \n* آزمونهای آنلاین \n* شرکت همزمان در تمامی مسابقات \n* پنل شخصی \n* دیدن آنلاین نتیجه مسابقه \n* دریافت محتوای مسابقه \n و ده ها امکان دیگر در سامانه مسابقات  ", R.raw.robika_l_3_1, "http://quiz.portal.example/LoginUser/LoginUser.aspx");
                break;
                case  R.id.btn_desktop_ayatolahnaseri:
                    // The detail screen receives a title, a name string, a description string, a
                    // raw image id and a header through the extras below.
                    Intent intent_ayatolahnaseri = new Intent(MainActivity.this, MainActivityDetailsAyatolah.class);
                    CollapsingToolbarLayout toolbar_layout = findViewById(R.id.toolbar_layout);
                    intent_ayatolahnaseri.putExtra("toolbar_titel", "آیت الله ناصری");
                    String my_string = getResources().getString(R.string.ayatolah_naseri);
                    String value = my_string;
                    intent_ayatolahnaseri.putExtra("key_name", value);
                    intent_ayatolahnaseri.putExtra("key_tozihat_txt", getResources().getString(R.string.rees_omna));
                    intent_ayatolahnaseri.putExtra("imageR", R.raw.naseri16);
                    intent_ayatolahnaseri.putExtra("key_sarbarg", "آیت الله ناصری");
                    startActivity(intent_ayatolahnaseri);
                break;
                case  R.id.btn_desktop_ayatolahmahdavi:
                    // Unlike the previous case, no "toolbar_titel" extra is put here, so the
                    // detail screen receives only the other four keys.
                    Intent intent_ayatolahmahdavi = new Intent(MainActivity.this, MainActivityDetailsAyatolah.class);
                    String my_stringa = getResources().getString(R.string.ayatolah_mahdavi);
                    String valuea = my_stringa;
                     intent_ayatolahmahdavi.putExtra("key_name",valuea);
                    intent_ayatolahmahdavi.putExtra("key_tozihat_txt", getResources().getString(R.string.rees_modireh));
                    intent_ayatolahmahdavi.putExtra("imageR", R.raw.mahdavi);
                    intent_ayatolahmahdavi.putExtra("key_sarbarg","آیت الله مهدوی");
                    startActivity(intent_ayatolahmahdavi);
                break;
                default:
                break;

            }
        }
    };
    /**
     * Requests the banner list asynchronously; the callbacks below run on the main thread, so they
     * can touch views directly. On success the list feeds the adapter and dots, init starts
     * auto-advance, and a page callback tracks manual swipes. On failure a toast and a warning
     * dialog report it and no timer is started.
     */
    private void getDataUsePath(){
         request_banner.getDataUsePath("Banner/getallBanner").enqueue(new Callback<List<BannerFild>>() {
             @Override
             public void onResponse(Call<List<BannerFild>> call, Response<List<BannerFild>> response) {
                 Log.d("Banner:1", response.message());
                 // An error status has no body: the pager then stays empty, as after a failure.
                 if (response.body() == null) {
                     return;
                 }
                 // Stored in the field because init takes both its adapter contents and NUM_PAGES
                 // from it.
                 list = response.body();
                 Log.d("Banner:2", response.body().toString());
                 adapter_banner = new BannerAdapter(getApplicationContext(), list);
                 viewPager2_banner.setAdapter(adapter_banner);
                 dotsIndicator = findViewById(R.id.dots_indicator_banner);
                 dotsIndicator.setViewPager2(viewPager2_banner);
                     // Runs only after a non-null body, so the auto-advance timer never starts
                     // without banner data.
                     init();
                 // Keeps currentPage equal to the page on screen, so after a manual swipe the next
                 // automatic step continues from the page the user left.
                 viewPager2_banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                 @Override
                 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                     super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                 }
                 @Override
                 public void onPageSelected(int position) {
                     super.onPageSelected(position);
                     currentPage = position;}
                 @Override
                 public void onPageScrollStateChanged(int state) {
                     super.onPageScrollStateChanged(state);
                 }
                });
            }
             @Override
             public void onFailure(Call<List<BannerFild>> call, Throwable t) {
                 // The throwable's message goes to a toast and the log, and a warning dialog
                 // follows.
                 Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                 Log.e("Banner:3" ,"" + t.getMessage());
                 classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید", R.drawable.ic_cloud_off);
             }
         });
    }
    /**
     * Binds the pager to the loaded list and the dots indicator, records the banner count, and
     * schedules the automatic page advance.
     */
    private void init() {
        viewPager2_banner.setAdapter(new BannerAdapter(this, list));
        dotsIndicator = findViewById(R.id.dots_indicator_banner);
        dotsIndicator.setViewPager2(viewPager2_banner);

        final float density = getResources().getDisplayMetrics().density;
        // Read once here; the list is not reloaded afterwards, so this count holds for the life of
        // the timer.
        NUM_PAGES = list.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Shows the current value, then advances it (after the page callback has set it to
                // the page shown). With 3 banners the ticks show pages 0, 1 and 2; the next tick
                // sees currentPage == 3, resets it to 0 and starts over.
                // With an empty list NUM_PAGES is 0, so every tick resets to 0 and shows page 0.
                viewPager2_banner.setCurrentItem(currentPage, true);
                currentPage++;
            }
        };
        // Kept in a field, so onDestroy stops it with the screen.
        swipeTimer = new Timer();
        // First tick after 5000 ms, then one every 6000 ms; each tick only posts the runnable to
        // the main thread.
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
        // The banner timer starts only once the banners have loaded.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }
    /**
     * The flipper shows its next child every 5000 ms, starting immediately.
     */
    private void setupfiliper(){
        final ViewFlipper flipperso = findViewById(R.id.filperso);
        flipperso.setFlipInterval(5000);
        flipperso.startFlipping();
    }
    // Passes the stored application code to ClassApkInsert
    private void ChechInsertApp()
    {
         // Any exception from reading preferences or from ClassApkInsert is printed and swallowed,
         // so startup and the drawer action continue.
         try {
             // Stays empty when no code is stored, and the empty string is then what gets passed
             // on.
             String getApplicationCodeKey = "" ;
             sharedpreferences = getSharedPreferences(mypreferenceaplationkey, Context.MODE_PRIVATE);
             if (sharedpreferences.contains(ApplicationCodeKey)) {
                 getApplicationCodeKey = sharedpreferences.getString(ApplicationCodeKey, "");
             }
                 String GetRegistrationCode = getApplicationCodeKey;
                 ClassApkInsert<MainActivity> classApkInsert = new ClassApkInsert<MainActivity>(MainActivity.this);
                 classApkInsert.InsertInstallingApk(GetRegistrationCode);
         } catch (Exception e) {
             e.printStackTrace();
             }
    }
     /**
      * Reads the installed versionCode and versionName, then fetches the server's version list
      * asynchronously. For each entry, an installed code below the server code triggers an update
      * prompt with its description and download link. Otherwise the up-to-date dialog appears only
      * if the drawer set CliekUpdateApp to 10. Example: installed 12, server 14 gives a prompt;
      * installed 14, server 14 is silent at startup but shows the up-to-date dialog when started
      * from the drawer. A new service generator and dialog helper are built on every call.
      */
     public void UpdateApp() {
         serviceGeneratorUpadataingApp = new ServiceGeneratorUpadataingApp();
         classDialogUpadataingApp = new ClassDialogUpadataingApp(MainActivity.this);
         try {
             // If the package lookup fails, the version fields keep their previous values (0 and
             // null on a fresh instance).
             PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
             int versionCode = pInfo.versionCode;
             VersionCodeApp = pInfo.versionCode;
             Log.d("UpadataingApp:6", versionCode +"");
             versionName = pInfo.versionName;
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
         }
         Call<List<UpadataingAppFilds>> call = serviceGeneratorUpadataingApp.getServiceUpadataingApp().getallUpadataingApp();
         call.enqueue(new Callback<List<UpadataingAppFilds>>() {
             @Override
             public void onResponse(Call<List<UpadataingAppFilds>> call, Response<List<UpadataingAppFilds>> response) {
                 // An error status has no body: nothing is then known of a newer version.
                 if (response.body() != null) {
                     // Each entry overwrites the three server fields, so after the loop they hold
                     // the values of the last entry.
                     for (UpadataingAppFilds person : response.body()) {
                         versionCodeserver = person.getVersionCode();
                         SDescription = person.getDescription();
                         SUrlUpdataApp = person.getUrlUpdataApp();
                         Log.d("UpadataingApp:1", person.getVersionCode() + "");
                         Log.d("UpadataingApp:3", person.getDescription());
                         // True when the installed code is equal to or greater than the server
                         // code, that is, when no update is needed.
                         if (!(VersionCodeApp < versionCodeserver)) {
                             if(CliekUpdateApp == 10){
                                 Toast.makeText(MainActivity.this, "برنامه بروز می باشد ", Toast.LENGTH_SHORT).show();
                                  classDialogUpadataingApp.showDialogImageCenter(" به روز رسانی برنامه  ", " برنامه بروز می باشد [ "+farsiNamber.convert(versionName)+" ] ", R.raw.heder_update_1 ,"" ,false);
                                  // Reset after the first up-to-date entry, so later entries in
                                  // the same response, or later automatic checks, stay silent.
                                  CliekUpdateApp = 0 ;
                             }
                        }
                         else
                         {
                             Toast.makeText(MainActivity.this, "برنامه نیاز به بروز رسانی دارد", Toast.LENGTH_SHORT).show();
                             // The final true argument, given only here, comes with the real
                             // download link; the up-to-date call passes an empty link and false.
                             classDialogUpadataingApp.showDialogImageCenter(" به روز رسانی برنامه  ", " تغییرات جدید\n" + person.getDescription() , R.raw.heder_update_1, SUrlUpdataApp ,true);
                           }
                     }
                 }
             }
             @Override
             public void onFailure(Call<List<UpadataingAppFilds>> call, Throwable t) {
                 // A failed check is only logged, so a check started from the drawer shows nothing
                 // when the request fails.
                 Log.d("UpadataingApp:2", t.toString());
             }
         });
    }
    /**
     * Shows a small borderless dialog with the version name, which comes from UpdateApp and is
     * still null if no version lookup has run.
     */
    private void ShowDialogAboutApk(){
        Dialog dialog  = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about_apk);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView Ldialog_txtversionName = dialog.findViewById(R.id.txtversionName);
        Ldialog_txtversionName.setText(" نسخه برنامه : " + farsiNamber.convert(versionName));
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * From API 16 finishAffinity closes this activity and those below it in the task; older
     * versions finish this one and end the process with System.exit.
     */
    public void exitApplication() {
        if (Build.VERSION.SDK_INT >= 16)
            finishAffinity();
        else {
            finish();
            System.exit(0);
        }
    }
    /**
     * Shows a single-choice list of subjects with nothing preselected (-1); tapping one writes its
     * label into v and closes the list, so v must be an EditText.
     */
    private void showContactSupportDialog(View v) {
        final String[] arrayList = {"نظر", "راهنمایی", "تشکر", " انتقاد", "پیشنهاد","درخواست" , "اشکال نرم افزار"};
        AlertDialog.Builder itemSubject = new AlertDialog.Builder(MainActivity.this);
        itemSubject.setTitle("نوع پیام خود را انتخاب نمایید");
        itemSubject.setSingleChoiceItems(arrayList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((EditText) v).setText(arrayList[i]);
                dialogInterface.dismiss();
            }
        });
        itemSubject.show();
    }
    /**
     * Builds a fresh support dialog each call and repoints the two EditText fields at its views,
     * so validation and sending always read the newest dialog. The wrap-content size is applied
     * after show, once the dialog's window is showing.
     */
    private void showCustomDialogNewContactSupport(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contactsupport);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        editTextCsSubject_dialog = dialog.findViewById(R.id.editTextCsSubject_dialog);
        CS_editTextCsMessage_dialog = dialog.findViewById(R.id.editTextCsMessage_dialog);
        // Found by the same id as the subject field, so this is the same view: tapping the subject
        // opens the subject list, whose choice fills it in.
        final EditText editTextCsUsername = dialog.findViewById(R.id.editTextCsSubject_dialog);
        editTextCsUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContactSupportDialog(view);
            }
        });
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AppCompatButton bt_sending = dialog.findViewById(R.id.bt_sending);
        // The dialog is dismissed before InsertContactSupport runs; its EditTexts are still
        // readable afterwards. The view passed on is the one this method received, which is null
        // when opened from the drawer.
        bt_sending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 try {
                dialog.dismiss();
                InsertContactSupport(view);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    // تابع ارسال اطلاعات به سرور
    private void InsertContactSupport (View view) {
        // Validation runs first; when a field is empty checkInsertEmpty has already reopened the
        // dialog, and nothing is sent. Otherwise the trimmed subject and message are posted with
        // the stored install code, or an empty string when none is stored. A non-cancelable
        // progress dialog stays up until either callback dismisses it.
        if(!checkInsertEmpty(view)) {
            String RItemCsSubject = editTextCsSubject_dialog.getText().toString().trim();
            String RTextCsMessage = CS_editTextCsMessage_dialog.getText().toString().trim();
            String RTextApplicationCodeKey = "";
                sharedpreferences = getSharedPreferences(mypreferenceaplationkey, Context.MODE_PRIVATE);
                if (sharedpreferences.contains(ApplicationCodeKey)) {
                    RTextApplicationCodeKey = sharedpreferences.getString(ApplicationCodeKey, "");
                }

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(" در حال ارسال ... ");
            progressDialog.setCancelable(false);
            progressDialog.show();

            Call<ContactSupportFlids> call = serviceGeneratorContactSupport.getService().InsertContactSupportMessage(new ContactSupportFlids(RItemCsSubject, "", RTextCsMessage, RTextApplicationCodeKey));
            call.enqueue(new Callback<ContactSupportFlids>() {
                @Override
                public void onResponse(Call<ContactSupportFlids> call, Response<ContactSupportFlids> response) {
                    // An error status has no body: the message was not taken, as on a failure.
                    if (response.body() == null) {
                        // Passing the HTTP message to onFailure means one path dismisses the
                        // progress dialog and shows the warning.
                        onFailure(call, new Throwable(response.message()));
                        return;
                    }
                    progressDialog.dismiss();
                    ContactSupportFlids contactSupportFlids = response.body();
                    Log.d("Person:118", response.body().toString());
                    Log.d("Person:119", response.message());
                    Toast.makeText(MainActivity.this, "پیام شما ارسال شد", Toast.LENGTH_LONG).show();
                    try {
                        // The info dialog is wrapped so a failure to show it cannot escape the
                        // callback; the toast above has already reported success.
                        classDialogInfo.showCustomDialogInfo("ثبت پیام جدید ", "کاربر گرامی پیام شما با موفقیت در سامانه ثبت گردید", R.drawable.ic_info);
                    } catch (Exception e) {
                        e.printStackTrace();
                       }
                    }
                @Override
                public void onFailure(Call<ContactSupportFlids> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(MainActivity.this, " امکان ثبت پیام وجود ندارد", Toast.LENGTH_LONG).show();
                    try {
                        classDialogWarning.showCustomDialogWarning("اخطار سامانه ", "به دلیل تکراری بودن و یا اشکال فنی امکان ثبت این پیام وجود ندارد ", R.drawable.ic_cloud_off);
                    } catch (Exception e) {
                        e.printStackTrace();
                       }
                    }
                });
          }
    }
    /**
     * Returns true when the trimmed subject or message is empty. Each empty field gets an error
     * mark and a toast, and the support dialog is built again.
     */
    private boolean checkInsertEmpty(View view) {
        // Both texts are read before either check, so the message check still tests the submitted
        // text even after the subject check has rebuilt the dialog and repointed the fields.
        String RItemCsSubject = editTextCsSubject_dialog.getText().toString().trim();
        String RTextCsMessage = CS_editTextCsMessage_dialog.getText().toString().trim();
        boolean flag = false;
        if (RItemCsSubject.isEmpty()) {
            editTextCsSubject_dialog.setError("موضوع پیام وارد نشده است");
            showCustomDialogNewContactSupport(view);
            Toast.makeText(this, "موضوع پیام وارد نشده است", Toast.LENGTH_LONG).show();
            flag = true;
        }
        if (RTextCsMessage.isEmpty()) {
            CS_editTextCsMessage_dialog.setError("متن پیام وارد نشده است");
            showCustomDialogNewContactSupport(view);
            Toast.makeText(this, "متن پیام وارد نشده است", Toast.LENGTH_LONG).show();
            flag = true;
        }
        return flag;
    }
    /**
     * Empties both fields of the most recently built support dialog.
     */
    private void clearText() {
        editTextCsSubject_dialog.setText("");
        CS_editTextCsMessage_dialog.setText("");
    }
    /**
     * Leaves an existing code untouched and creates one only when the key is missing, so the code
     * is made on first launch and kept until app data is cleared.
     */
    public void GetApplicationCodeKey()
    {
        sharedpreferences = getSharedPreferences(mypreferenceaplationkey, Context.MODE_PRIVATE);
            if (sharedpreferences.contains(ApplicationCodeKey)) {
                sharedpreferences.getString(ApplicationCodeKey, "");
            }
             else {
             RandomNumber(20);
            }
    }
    /**
     * The int argument plays no part; the stored value is a random UUID in its standard
     * 36-character form. apply writes to disk in the background, but the in-memory preferences
     * change at once, so reads right after it already see the code.
     */
    public void RandomNumber(int args)
    {
        UUID id = UUID.randomUUID();

        sharedpreferences = getSharedPreferences(mypreferenceaplationkey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ApplicationCodeKey, id.toString());
        editor.apply();
    }
    /**
     * Returns true whenever the system reports an active network, without checking whether that
     * network is connected.
     */
    private boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }

    /**
     * Treats the device as online when mobile or Wi-Fi is connected or still connecting. Example:
     * Wi-Fi CONNECTING with mobile DISCONNECTED returns true, because the first test wins. Any
     * other combination, including the explicit DISCONNECTED branch, ends in false.
     */
    private boolean checkInternetConenction(Context context) {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network type the device lacks has no NetworkInfo
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
        // Check for network connections
        if ( mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTED) {

            // if connected with internet
            return true;

        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        wifiState == NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }

}

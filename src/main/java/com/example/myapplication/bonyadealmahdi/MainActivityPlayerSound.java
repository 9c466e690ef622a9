/*
 * Plays one course audio file streamed from a URL handed over in the launching Intent, shows the
 * course's titles, teacher name and two images, and can download the same file from the options
 * menu into a per-course folder under the public Downloads directory. onCreate reads the Intent
 * extras first, because the URL, file name and ids they set are used later by the player setup and
 * by the download task. The MediaPlayer is prepared asynchronously, and the play button and seek
 * bar stay disabled until onPrepared. While playing, a Handler runnable refreshes the time labels
 * and seek bar every 100 ms. The download runs in an AsyncTask that shows a progress dialog and
 * deletes a partly written file when it is cancelled or fails.
 */
package com.example.myapplication.bonyadealmahdi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import com.example.myapplication.bonyadealmahdi.AppClass.MusicUtils;
import com.example.myapplication.bonyadealmahdi.AppClass.Tools;
import com.example.myapplication.bonyadealmahdi.AppClass.UpdateVisitFileCourse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Activity that owns one MediaPlayer for its whole lifetime: it is created in initComponent and
 * released in onDestroy.
 */
public class MainActivityPlayerSound extends AppCompatActivity {

    /**
     * Created in initComponent after prepareAsync, but onPrepared is delivered later on the main
     * thread, so it is set before updateTimerAndSeekbar first uses it.
     */
    private MusicUtils utils;
    /**
     * Created on the main thread, so every runnable posted here runs on the UI thread and may
     * touch views.
     */
    private Handler mHandler = new Handler();
    private MediaPlayer mp;

    private View parent_view;
    private TextView tv_song_current_duration, tv_song_total_duration;
    private AppCompatSeekBar seek_song_progressbar;
    private FloatingActionButton bt_play;
    String NameFlieSoundCourse, UrlFileSoundPlayerSound;
    /**
     * The training course id names the download subfolder; the upload course id is sent to the
     * visit counter.
     */
    private int GettrainingCourseId, GetUploadCourseId;

    TextView TitelCorsePlayerSound, TitelFlieSoundPlayer, NameTeacherCorsePalyerSound;
    CircleImageView imagePalyerSound;
    ImageView BackimagePalyerSound;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_player_sound);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Must run before initComponent, which hands UrlFileSoundPlayerSound to the MediaPlayer.
        initPutParametr();
        initToolbar();
        initComponent();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this, R.color.grey_1000);
    }

    //فراخوانی ارسال اطلاعات
    private void initPutParametr() {
        TitelCorsePlayerSound = findViewById(R.id.TitelCorsePlayerSound);
        // Each string extra read here must be present: calling toString() on a missing one throws
        // NullPointerException, and the activity fails to start.
        String StrTitelCorsePlayerSound = getIntent().getExtras().getString("key_TitelCorsePlayerSound");
        TitelCorsePlayerSound.setText(StrTitelCorsePlayerSound.toString());

        TitelFlieSoundPlayer = findViewById(R.id.TitelFlieSoundPlayer);
        String StrTitelFlieSoundPlayer = getIntent().getExtras().getString("key_TitelFlieSoundPlayer");
        TitelFlieSoundPlayer.setText(StrTitelFlieSoundPlayer.toString());

        NameTeacherCorsePalyerSound = findViewById(R.id.NameTeacherCorsePalyerSound);
        String StrNameTeacherCorsePalyerSound = getIntent().getExtras().getString("key_NameTeacherCorsePalyerSound");
        NameTeacherCorsePalyerSound.setText(StrNameTeacherCorsePalyerSound.toString());

        String StrimagePalyerSound = getIntent().getExtras().getString("key_imagePalyerSound");
        imagePalyerSound = findViewById(R.id.imagePalyerSound);
        // Picasso fetches the image in the background and sets it on the view when it arrives.
        Picasso.get().load(StrimagePalyerSound).into(imagePalyerSound);

        String StrBackimagePalyerSound = getIntent().getExtras().getString("key_BackimagePalyerSound");
        BackimagePalyerSound = findViewById(R.id.BackimagePalyerSound);
        Picasso.get().load(StrBackimagePalyerSound).into(BackimagePalyerSound);

        //دریافت آیدی دوره ویدیو های آموزشی
        String StritrainingCourseId = String.valueOf(getIntent().getExtras().getInt("key_IDTrainingCourseId"));
        Log.d("Downloadplaye:", String.valueOf(getIntent().getExtras().getInt("key_IDTrainingCourseId")));
        // getInt yields 0 for a missing key, and the string round trip keeps the value unchanged,
        // e.g. 12 becomes "12" and then 12 again.
        GettrainingCourseId = Integer.parseInt(StritrainingCourseId.toString());

        //دریافت نام فایل صوتی
        String StrNameFlieSoundCourse = getIntent().getExtras().getString("key_NameFlieSoundCourse");
        NameFlieSoundCourse = StrNameFlieSoundCourse.toString();

        //دریافت آدرس فایل صوتی
        String StrUrlFileSoundPlayerSound = getIntent().getExtras().getString("key_Url_FlieSoundCourse");
        UrlFileSoundPlayerSound = StrUrlFileSoundPlayerSound.toString();

        //دریافت آیدی دوره ویدیو های بارگذاری
        String StrUploadCourseId = String.valueOf(getIntent().getExtras().getInt("key_IDUploadCourseId"));
        Log.d("Updatevisit:7", String.valueOf(getIntent().getExtras().getInt("key_IDUploadCourseId")));
        GetUploadCourseId = Integer.parseInt(StrUploadCourseId.toString());

        //فراخوانی کلاس ویزیت
        UpdateVisitFileCourse updateVisitFileCourse = new UpdateVisitFileCourse();
        Log.d(" Updatevisit:5", "اجرا کلاس ویزیت555");
        // The visit is reported each time onCreate runs, before playback starts and whether or not
        // the file ever opens.
        updateVisitFileCourse.Updatevisit(GetUploadCourseId);
        Log.d(" Updatevisit:3", "اجرا کلاس ویزیت");
    }

    private void initComponent() {
        parent_view = findViewById(R.id.parent_view);
        seek_song_progressbar = findViewById(R.id.seek_song_progressbar);
        bt_play = findViewById(R.id.bt_play);
        bt_play.setImageResource(R.drawable.ic_play_arrow);
        seek_song_progressbar.setProgress(0);
        // The range is fixed before any progress is pushed, so every later setProgress and
        // getProgress value lies in 0..10000.
        seek_song_progressbar.setMax(10000);

        tv_song_current_duration = findViewById(R.id.tv_song_current_duration);
        tv_song_total_duration = findViewById(R.id.tv_song_total_duration);
        // Mediaplayer
        mp = new MediaPlayer();
        // Only the icon is reset here; the periodic update stops on its own because isPlaying() is
        // false at its next tick.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mediaPlayer) {
                bt_play.setImageResource(R.drawable.ic_play_arrow);
            }
        });
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The duration is known from here on, and the controls may act on the player.
                bt_play.setEnabled(true);
                seek_song_progressbar.setEnabled(true);
                updateTimerAndSeekbar();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                Snackbar.make(parent_view, "امکان باز کردن فایل صوتی وجود ندارد", Snackbar.LENGTH_SHORT).show();
                return true;
            }
        });
        //فراخوانی آدرس فایل صوتی
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A failure here or in the calls below shows the same message as the asynchronous
            // error listener.
            mp.setDataSource(UrlFileSoundPlayerSound);
            // The stream is buffered off the UI thread: play and seek wait for onPrepared.
            bt_play.setEnabled(false);
            seek_song_progressbar.setEnabled(false);
            mp.prepareAsync();
        } catch (Exception e1) {
            Snackbar.make(parent_view, "امکان باز کردن فایل صوتی وجود ندارد", Snackbar.LENGTH_SHORT).show();
        }

        utils = new MusicUtils();
        // Listeners
        seek_song_progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh while dragging, so the task does not move the thumb
                // out from under the finger.
                mHandler.removeCallbacks(mUpdateTimeTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.removeCallbacks(mUpdateTimeTask);
                // The drop position is turned back into milliseconds of the track before seeking.
                int totalDuration = mp.getDuration();
                int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
                // forward or backward to certain seconds
                mp.seekTo(currentPosition);
                // update timer progress again
                mHandler.post(mUpdateTimeTask);
            }
        });
        buttonPlayerAction();
    }

    private void buttonPlayerAction() {
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check for already playing
                if (mp.isPlaying()) {
                    mp.pause();
                    bt_play.setImageResource(R.drawable.ic_play_arrow);
                } else {
                    // Resume song
                    mp.start();
                    // Changing Button Image to pause image
                    bt_play.setImageResource(R.drawable.ic_pause);
                    // Updating progress bar
                    mHandler.post(mUpdateTimeTask);

                }
            }
        });
    }

    /**
     * Each of the four buttons only toggles its highlight and shows a Snackbar; playback is not
     * changed.
     */
    public void controlClick(View v) {
        switch (v.getId()) {
            case R.id.bt_repeat:
                toggleButtonColor((ImageButton) v);
                Snackbar.make(parent_view, "Repeat", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.bt_shuffle:
                toggleButtonColor((ImageButton) v);
                Snackbar.make(parent_view, "Shuffle", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.bt_next:
                toggleButtonColor((ImageButton) v);
                Snackbar.make(parent_view, "Next", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.bt_prev:
                toggleButtonColor((ImageButton) v);
                Snackbar.make(parent_view, "Previous", Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The selected state lives in a tag keyed by the button's own id. First click: tag null, so it
     * becomes "selected", is tinted red and returns true; second click tints it grey, clears the
     * tag and returns false.
     */
    private boolean toggleButtonColor(ImageButton bt) {
        String selected = (String) bt.getTag(bt.getId());
        if (selected != null) {
            bt.setColorFilter(getResources().getColor(R.color.grey_90), PorterDuff.Mode.SRC_ATOP);
            bt.setTag(bt.getId(), null);
            return false;
        }
        bt.setTag(bt.getId(), "selected");
        bt.setColorFilter(getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    /**
     * Periodically updates the timer and seek bar while playing
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        // Runs on the main thread through mHandler, and the loop ends at the first tick after a
        // pause or completion.
        public void run() {
            updateTimerAndSeekbar();

            // Run again after 100 milliseconds
            if (mp.isPlaying()) {
                mHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Called once from onPrepared, which shows the total with position 0, and then on each tick of
     * the update task.
     */
    private void updateTimerAndSeekbar() {
        long totalDuration = mp.getDuration();
        long currentDuration = mp.getCurrentPosition();

        // Displaying Total Duration time
        tv_song_total_duration.setText(utils.milliSecondsToTimer(totalDuration));
        // Displaying time completed playing
        tv_song_current_duration.setText(utils.milliSecondsToTimer(currentDuration));

        // Updating progress bar
        int progress = utils.getProgressSeekBar(currentDuration, totalDuration);
        seek_song_progressbar.setProgress(progress);
    }

    /**
     * Rotates the album image 2 degrees per 100 ms animation (20 degrees a second) and chains the
     * next step from onAnimationEnd, until a step finds the player not playing.
     */
    private void rotateImageAlbum() {
        if (!mp.isPlaying()) return;
        imagePalyerSound.animate().setDuration(100).rotation(imagePalyerSound.getRotation() + 2).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotateImageAlbum();
                super.onAnimationEnd(animation);
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before release so none of them calls isPlaying() on a released
        // player, which would throw IllegalStateException.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mp.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_player_sound, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up arrow included, first shows its title in a Snackbar.
        Snackbar.make(parent_view, item.getTitle(), Snackbar.LENGTH_SHORT).show();
        switch (item.getItemId()) {
            case R.id.Profile:
                return true;
            case R.id.Search:
                return true;
            //دانلود فایل صوتی
            case R.id.downloadfilesoundcourse:
                //فراخوانی آدرس فایل صوتی
                String StrUrlFileSoundPlayerSound = getIntent().getExtras().getString("key_Url_FlieSoundCourse");
                UrlFileSoundPlayerSound = StrUrlFileSoundPlayerSound.toString();
                //فراخوانی کلاس دانلود فایل صوتی
                String url = UrlFileSoundPlayerSound.toString();
                DownloadCourseFileSoundPlayer downloadCourseFileSoundPlayer = new DownloadCourseFileSoundPlayer();
                // A new task is built on each click, because an AsyncTask instance can be executed
                // only once.
                downloadCourseFileSoundPlayer.execute(url);
                return true;
            case android.R.id.home:
                finish();
                return true;


        }
        return super.onContextItemSelected(item);
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator keeps a sibling
     * folder from matching: with base ".../CourseTeacher/12/", the name "../123/a.mp3" resolves to
     * ".../CourseTeacher/123/a.mp3" and is rejected.
     */
    private boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    //کلاس دانلود فایل صوتی
    private class DownloadCourseFileSoundPlayer extends AsyncTask<String, Integer, String> {
        /**
         * Built in the constructor, which runs on the UI thread when the menu item is handled.
         */
        public ProgressDialog mprogress;

        public DownloadCourseFileSoundPlayer() {
            this.mprogress = new ProgressDialog(MainActivityPlayerSound.this);
            mprogress.setMessage("لطفا صبر کنید");
            // Stays indeterminate until the first progress value switches it to a 0..100 bar.
            mprogress.setIndeterminate(true);
            mprogress.setCancelable(true);
            mprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mprogress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling interrupts the worker and makes isCancelled() true, which the
                    // read loop checks once per chunk.
                    DownloadCourseFileSoundPlayer.super.cancel(true);

                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mprogress.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mprogress.setIndeterminate(false);
            mprogress.setMax(100);
            // values[0] is the percentage computed in doInBackground.
            mprogress.setProgress(values[0]);
        }

        @Override
        protected String doInBackground(String... StrUrlFilal) {
            // The file this task writes, deleted again if the download does not finish, so a
            // later attempt does not find a truncated file and skip the download.
            File partFile = null;
            try {
                URL url = new URL(StrUrlFilal[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                Log.d("Application1", "The file " + connection.toString());
                // Any other status returns the code as a string, which onPostExecute reports as a
                // failure.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    int filelen = connection.getContentLength();
                    InputStream inputStream = connection.getInputStream();
                    FileOutputStream fileOutputStream = null;

                    File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    String folderName = "/BonyadAlmahdi/CourseTeacher";
                    String SubfolderName = "/" + String.valueOf(GettrainingCourseId);
                    // For training course id 12 the folder is
                    // Downloads/BonyadAlmahdi/CourseTeacher/12.
                    File dir = new File(root.getAbsolutePath() + folderName + SubfolderName);
                    if (!dir.exists()) {
                        // mkdirs also creates any missing parent folders.
                        dir.mkdirs();
                    }

                    File CheckFile = new File(dir, NameFlieSoundCourse.toString());
                    // The file name comes from the Intent, so a name that resolves outside the
                    // course folder is refused before anything is written.
                    if (!isInsideDirectory(dir, CheckFile)) {
                        inputStream.close();
                        throw new IOException("Invalid file name: " + NameFlieSoundCourse);
                    }
                    if (!CheckFile.exists()) {
                        Log.d("Application1", "The file نیستتتتت");
                        fileOutputStream = new FileOutputStream(CheckFile);
                        // partFile is set only when this task creates the file, so the cleanup
                        // below never deletes a file that existed before.
                        partFile = CheckFile;
                    } else {
                        Log.d("Application1", "The file هستتتتتتتتتت");
                        mprogress.dismiss();
                        // When the file already exists, the task cancels itself and the read loop
                        // returns at its first chunk without writing; a cancelled AsyncTask skips
                        // onPostExecute, so no toast is shown.
                        DownloadCourseFileSoundPlayer.super.cancel(true);
                    }

                    byte[] buf = new byte[4096];
                    int count;
                    long total = 0;
                    // Each pass reads up to 4096 bytes; -1 marks the end of the stream.
                    while ((count = inputStream.read(buf)) != -1) {
                        // sometimes it is possible if the file already exists and
                        // downloading is not required
                        if (isCancelled()) {
                            if (partFile != null) {
                                fileOutputStream.close();
                                partFile.delete();
                            }
                            return null;
                        }
                        // total is a long, so total * 100 cannot overflow for large files.
                        // Example: 10 chunks of 4096 bytes of a 200000-byte file gives 40960 * 100
                        // / 200000 = 20 percent.
                        if (filelen > 0) {
                            total += count;
                        }
                        if (filelen > 0) {
                            publishProgress((int) (total * 100 / filelen));
                        }
                        fileOutputStream.write(buf, 0, count);
                    }
                    // The streams are closed here only after a complete read; an IOException in
                    // the loop goes to the catch below, which deletes the partly written file.
                    fileOutputStream.close();
                    inputStream.close();
                    Log.d("Application2", "The file HttpURLConnection.HTTP_OK");
                } else {
                    // Toasts must be shown on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "noooooo", Toast.LENGTH_LONG).show();
                        }
                    });
                    return String.valueOf(connection.getResponseCode());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Log.d("Application", "The file " + e.getMessage() + " exists!");
                return e.toString();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("Application", "The file " + e.getMessage() + " exists!");
                if (partFile != null) {
                    partFile.delete();
                }
                return e.toString();
            }

            // Returning null signals success to onPostExecute; any non-null string means an error.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread only when the task was not cancelled; any returned text,
            // whether an HTTP code or an exception message, produces the error toast.
            mprogress.dismiss();
            if (result != null) {
                Toast.makeText(getApplicationContext(), "خطای حین دانلود", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(getApplicationContext(), "دانلود با موفقیت به اتمام رسید", Toast.LENGTH_LONG).show();
            }
        }
    }


}

package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/** The course jobs of the teacher dashboard, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    private static final String COURSE1 = "روش های نوین تدریس قرآن";
    private static final String OK = "دانلود با موفقیت به اتمام رسید";
    private static final String FAILED = "خطای حین دانلود";
    private StubServer server;
    private String dir;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        dir = server.url() + "files/1/";
        teacher(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-1.mp3"), new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void catalogueFromDashboardListsSearchesAndRefreshes() throws Exception {
        MainActivityEducationCourses a = open(MainActivityEducationCourses.class, fromDashboard(R.id.btn_Registertrainingcourse));
        RecyclerView rv = list(a, R.id.CourseRecyclerView, 3);
        EditText search = a.findViewById(R.id.textsearchrecycel);
        search.setText("داستان");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("مهارت های داستان گویی", text(row(rv, 0), R.id.ItemnameTitel));
        search.setText("");
        server.table("TrainingCourse").add(json("{TrainingCourseId:4, NameTitel:'دوره تازه', Description:'', Condition:''}"));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swplayauot))).onRefresh();
        list(a, R.id.CourseRecyclerView, 4);
    }

    @Test
    public void courseRowOpensDetailsAndRegisters() {
        MainActivityDetailsCourse d = details(1);
        assertEquals("مهارت های داستان گویی", ((TextView) d.findViewById(R.id.ItemnameTitel)).getText().toString());
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_successful) != null));
        JsonObject reg = server.where("TrainingCourseRegister", "TrainingCourseId", "2").get(0).getAsJsonObject();
        assertEquals(1, reg.get("TeachersID").getAsInt());
    }

    @Test
    public void registerWarnsWhenAlreadyRegistered() {
        MainActivityDetailsCourse d = details(0);
        assertEquals("آموزش روش های نوین تدریس قرآن برای مربیان", ((TextView) d.findViewById(R.id.Itemdescription)).getText().toString());
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig) != null));
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig);
        assertEquals("شما قبلا در این دوره ثبت نام کرده اید", warning.getText().toString());
        assertEquals(1, server.table("TrainingCourseRegister").size());
    }

    @Test
    public void myCoursesFromDashboardSearchesAndCancels() {
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, fromDashboard(R.id.btn_Listtrainingcourseteacher));
        RecyclerView rv = list(a, R.id.CourseRecyclerViewTeacher, 1);
        assertEquals(COURSE1, text(row(rv, 0), R.id.CRItemnameTitel));
        EditText search = a.findViewById(R.id.textsearchrecycelteacher);
        search.setText("داستان");
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setText("");
        row(rv, 0).findViewById(R.id.CRIIDeleitDownloadFileCourse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete).performClick();
        list(a, R.id.CourseRecyclerViewTeacher, 0);
        assertEquals(0, server.table("TrainingCourseRegister").size());
    }

    @Test
    public void emptyRepliesShowNoRowsAndNoWarning() {
        teacher(2);
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, new Intent());
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.CourseRecyclerViewTeacher)).getAdapter().getItemCount());
        Intent i = new Intent().putExtra("key_downloadfile_trainingCourseId", "2").putExtra("key_downloadfile_toolbar_titel", "x");
        MainActivityCourseDownloadFile f = open(MainActivityCourseDownloadFile.class, i);
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) f.findViewById(R.id.RecyclerViewdownloadfile)).getAdapter().getItemCount());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredCourseOpensItsFilesWithVisits() {
        RecyclerView rv = list(files(), R.id.RecyclerViewdownloadfile, 2);
        assertEquals("جلسه اول (صوتی)", text(row(rv, 0), R.id.TitelDownloadFile));
        assertEquals("3", text(row(rv, 0), R.id.VisitDownloadFile));
        assertEquals("جزوه جلسه اول", text(row(rv, 1), R.id.TitelDownloadFile));
        assertEquals("5", text(row(rv, 1), R.id.VisitDownloadFile));
    }

    @Test
    public void inlinePlayPausePlayAgainAnotherCardAndBack() {
        // As on a phone, a player that has played refuses setDataSource until it is reset.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        server.table("UploadFileCourse").add(json("{UploadCourseId:3, TrainingCourseId:1, Titel:'جلسه دوم', Visit:0, FileNumber:3, FileTypeing:'.mp3'}"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-3.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivityCourseDownloadFile f = files();
        RecyclerView rv = list(f, R.id.RecyclerViewdownloadfile, 3);
        View first = row(rv, 0);
        first.findViewById(R.id.btn_play_sound_download).performClick();
        MediaPlayer mp = f.customAdapterCourseDownloadFile.mediaplayer;
        assertEquals(DataSource.toDataSource(dir + "1-1.mp3"), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        first.findViewById(R.id.btn_pause_sound_download).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mp).getState());
        first.findViewById(R.id.btn_play_sound_download).performClick();
        assertTrue(mp.isPlaying());
        row(rv, 2).findViewById(R.id.btn_play_sound_download).performClick();
        assertEquals(DataSource.toDataSource(dir + "1-3.mp3"), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        f.onBackPressed();
        assertFalse(mp.isPlaying());
        assertTrue(f.isFinishing());
    }

    @Test
    public void listDownloadSavesTheRowsOwnFile() throws Exception {
        row(list(files(), R.id.RecyclerViewdownloadfile, 2), 1).findViewById(R.id.btn_download_file).performClick();
        assertTrue(AppHost.waitFor(() -> OK.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(served("1-2.pdf"), Files.readAllBytes(saved("1-2.pdf").toPath()));
    }

    @Test
    public void playerCountsVisitPlaysSeeksAndDownloadsFromItsMenu() throws Exception {
        MainActivityCourseDownloadFile f = files();
        row(list(f, R.id.RecyclerViewdownloadfile, 2), 0).performClick();
        MainActivityPlayerSound p = open(MainActivityPlayerSound.class, next(f));
        assertTrue(AppHost.waitFor(() -> server.where("UploadFileCourse", "UploadCourseId", "1").get(0).getAsJsonObject().get("Visit").getAsInt() == 4));
        assertEquals("1:05", text(p.getWindow().getDecorView(), R.id.tv_song_total_duration));
        p.findViewById(R.id.bt_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:02", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        SeekBar bar = p.findViewById(R.id.seek_song_progressbar);
        bar.setProgress(5000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:32", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        p.findViewById(R.id.bt_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:32", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        Toolbar toolbar = p.findViewById(R.id.toolbar);
        assertTrue(AppHost.waitFor(() -> toolbar.getMenu().findItem(R.id.downloadfilesoundcourse) != null));
        toolbar.getMenu().performIdentifierAction(R.id.downloadfilesoundcourse, 0);
        assertTrue(AppHost.waitFor(() -> OK.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(served("1-1.mp3"), Files.readAllBytes(saved("1-1.mp3").toPath()));
    }

    @Test
    public void downloadsOfAMissingFileReportFailure() {
        server.table("UploadFileCourse").add(json("{UploadCourseId:3, TrainingCourseId:1, Titel:'گمشده', Visit:0, FileNumber:3, FileTypeing:'.mp3'}"));
        MainActivityCourseDownloadFile f = files();
        RecyclerView rv = list(f, R.id.RecyclerViewdownloadfile, 3);
        row(rv, 2).findViewById(R.id.btn_download_file).performClick();
        assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        row(rv, 2).performClick();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-3.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivityPlayerSound p = open(MainActivityPlayerSound.class, next(f));
        ((Toolbar) p.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.downloadfilesoundcourse, 0);
        assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(saved("1-3.mp3").exists());
    }

    /** PdfRenderer itself can't be built under Robolectric (SDK 35's PdfProcessor needs the device's libcore). */
    @Test
    public void pdfRowFetchesTheServedPdfForItsPages() throws Exception {
        MainActivityCourseDownloadFile f = files();
        row(list(f, R.id.RecyclerViewdownloadfile, 2), 1).performClick();
        MainActivityPdfViewCourse v = open(MainActivityPdfViewCourse.class, next(f));
        File cached = new File(v.getCacheDir(), "1-2.pdf");
        assertTrue(AppHost.waitFor(() -> cached.length() == served("1-2.pdf").length));
        assertArrayEquals(served("1-2.pdf"), Files.readAllBytes(cached.toPath()));
    }

    private void teacher(int id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", 0).edit().putInt("TeacherIdKey", id).commit();
    }

    private static Intent fromDashboard(int tile) {
        MainActivityDeskTopTeacher dash = Robolectric.buildActivity(MainActivityDeskTopTeacher.class).setup().get();
        dash.findViewById(tile).performClick();
        return next(dash);
    }

    private static MainActivityDetailsCourse details(int position) {
        MainActivityEducationCourses a = open(MainActivityEducationCourses.class, new Intent());
        row(list(a, R.id.CourseRecyclerView, 3), position).performClick();
        return open(MainActivityDetailsCourse.class, next(a));
    }

    /** My courses, as the dashboard opens it, then its first row: the file list of course 1. */
    private static MainActivityCourseDownloadFile files() {
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, new Intent());
        row(list(a, R.id.CourseRecyclerViewTeacher, 1), 0).performClick();
        return open(MainActivityCourseDownloadFile.class, next(a));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == count));
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static byte[] served(String name) {
        try {
            return Files.readAllBytes(new File("stubs/server/files/1/" + name).toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BonyadAlmahdi/CourseTeacher/1/" + name);
    }
}

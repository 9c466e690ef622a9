/*
 * Drives the teacher's course screens under Robolectric against a StubServer seeded anew for each
 * test. It covers the catalogue, course details and registration, and the teacher's own courses
 * with cancellation. It also covers the course file list with inline playback, the sound player,
 * downloads and the PDF view. setUp starts the server and stores teacher 1 in preferences;
 * tearDown closes every opened screen and the server. Helpers chain real navigation: each screen
 * is opened with the Intent the previous screen started, so the flows follow the app's own clicks.
 * Lists are awaited by row count, and rows are reached after a forced layout.
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterCourseTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseEducation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The course jobs of the teacher dashboard, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * Title of the one course that teacher 1 is registered to in the seeded data; the my-courses
     * list shows it as its only row.
     */
    private static final String COURSE1 = "روش های نوین تدریس قرآن";
    /**
     * Toast texts for a finished download and a failed one; tests wait until the latest toast
     * equals one of these.
     */
    private static final String OK = "دانلود با موفقیت به اتمام رسید";
    private static final String FAILED = "خطای حین دانلود";
    private StubServer server;
    /**
     * Base URL of course 1's served files, for example the server URL followed by files/1/1-1.mp3;
     * media data sources and download routes are built from it.
     */
    private String dir;

    @Before
    public void setUp() throws Exception {
        // Starting a server per test means that rows added or routes replaced by one test do not
        // carry over to the next.
        server = AppHost.start();
        dir = server.url() + "files/1/";
        // The screens read the teacher id from the profileteacher preferences; id 1 is the teacher
        // who holds one registered course.
        teacher(1);
        // Tells the media player shadow that 1-1.mp3 lasts 65000 ms and buffers in 0 ms;
        // Robolectric's player will not take a source that has no registered info. Tests that need
        // a slower buffer register this source again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-1.mp3"), new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * The catalogue opened from the dashboard tile lists three seeded courses. Typing filters them
     * to one and clearing restores them; after a fourth course is added on the server, a pull to
     * refresh fetches four.
     */
    @Test
    public void catalogueFromDashboardListsSearchesAndRefreshes() throws Exception {
        MainActivityEducationCourses a = open(MainActivityEducationCourses.class, fromDashboard(R.id.btn_Registertrainingcourse));
        RecyclerView rv = list(a, R.id.CourseRecyclerView, 3);
        EditText search = a.findViewById(R.id.textsearchrecycel);
        // The count is asserted without waiting, so the filter has to act synchronously on the
        // text change.
        search.setText("داستان");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("مهارت های داستان گویی", text(row(rv, 0), R.id.ItemnameTitel));
        // Cleared first so that the refreshed list is not filtered when the new count of four is
        // checked.
        search.setText("");
        server.table("TrainingCourse").add(json("{TrainingCourseId:4, NameTitel:'دوره تازه', Description:'', Condition:''}"));
        refresh(a);
        list(a, R.id.CourseRecyclerView, 4);
    }

    @Test
    public void catalogueOfAnErrorReplyShowsNoRows() {
        // An error status on the catalogue call; the screen must still close its progress dialog
        // and leave the list empty.
        server.route("TrainingCourse/getallTrainingCourse", r -> 500);
        MainActivityEducationCourses a = open(MainActivityEducationCourses.class, new Intent());
        // Waiting on the latest dialog relies on the progress dialog being the last dialog shown.
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.CourseRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedFirstLoadIsLoadedAgainByPullingTheList() throws Exception {
        // calls[0] counts catalogue requests and calls[1] my-courses requests; both routes answer
        // a body that is not JSON, so every load fails.
        int[] calls = {0, 0};
        server.route("TrainingCourse/getallTrainingCourse", r -> {
            calls[0]++;
            return "x";
        });
        server.route("TrainingCourseRegister/getallTrainingCourseTeachersID", r -> {
            calls[1]++;
            return "x";
        });
        // Both list screens go through the same steps: open, let the failed first load close the
        // progress dialog, then pull to reload.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivityEducationCourses.class, MainActivityCoursesTeacher.class)) {
            // The index of the next dialog to be shown; this picks the progress dialog of the
            // screen about to open even though the first screen's dialog stays in the list of
            // shown dialogs.
            int shown = ShadowDialog.getShownDialogs().size();
            Activity a = open(screen, new Intent());
            Dialog progress = ShadowDialog.getShownDialogs().get(shown);
            assertTrue(AppHost.waitFor(() -> !progress.isShowing()));
            refresh(a);
        }
        // Two requests per route, one on opening and one from the pull, show that a failed load
        // leaves pulling still working.
        assertTrue(AppHost.waitFor(() -> calls[0] == 2 && calls[1] == 2));
    }

    @Test
    public void leavingTheCatalogueWhileItLoadsDropsTheLoad() throws Exception {
        // The catalogue reply is held until the screen is destroyed, so it arrives after the
        // screen is gone.
        CountDownLatch left = new CountDownLatch(1);
        server.route("TrainingCourse/getallTrainingCourse", r -> {
            left.await(5, TimeUnit.SECONDS);
            return "x";
        });
        ActivityController<MainActivityEducationCourses> c = AppHost.open(MainActivityEducationCourses.class, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Destroying the screen must close its progress dialog. Once the held reply is released,
        // no newer dialog may appear, so waitFor has to run its full five seconds and return
        // false.
        c.destroy();
        left.countDown();
        assertFalse(progress.isShowing());
        assertFalse(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != progress));
    }

    @Test
    public void teacherCourseAdapterShowsItsRows() {
        // A course parsed straight from JSON, so the adapter is tested without the server.
        TrainingCourseEducation course = new Gson().fromJson("{TrainingCourseId:1, NameTitel:'دوره 1', UrlFile:'http://media-host.example/'}", TrainingCourseEducation.class);
        // The opened screen serves only as the context of this detached RecyclerView.
        RecyclerView rv = new RecyclerView(open(MainActivityCoursesTeacher.class, new Intent()));
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new CustomAdapterCourseTeacher(new ArrayList<>(Collections.singletonList(course)), position -> { }));
        // The title is expected with the Latin digit 1 shown as the Extended Arabic-Indic digit ۱.
        assertEquals("دوره ۱", text(row(rv, 0), R.id.CRItemnameTitel));
    }

    @Test
    public void courseRowOpensDetailsAndRegisters() {
        // HTML in the description must be shown as plain text with its tags stripped, as the next
        // assertions check.
        server.table("TrainingCourse").get(1).addProperty("Description", "<p>داستان گویی <b>برای کودکان</b></p>");
        MainActivityDetailsCourse d = details(1);
        assertEquals("مهارت های داستان گویی", ((TextView) d.findViewById(R.id.ItemnameTitel)).getText().toString());
        assertEquals("داستان گویی برای کودکان", ((TextView) d.findViewById(R.id.Itemdescription)).getText().toString().trim());
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_successful) != null));
        // The new registration is looked up by course id 2, the course in catalogue row 1 of the
        // seed; it must carry teacher id 1 from setUp.
        JsonObject reg = server.where("TrainingCourseRegister", "TrainingCourseId", "2").get(0).getAsJsonObject();
        assertEquals(1, reg.get("TeachersID").getAsInt());
    }

    @Test
    public void registerWarnsWhenAlreadyRegistered() {
        // Row 0 is the course teacher 1 already holds; its description keeps the seeded line break
        // and the trailing no-break space.
        MainActivityDetailsCourse d = details(0);
        assertEquals("آموزش روش های نوین تدریس قرآن\nبرای مربیان\u00a0", ((TextView) d.findViewById(R.id.Itemdescription)).getText().toString());
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig) != null));
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig);
        assertEquals("شما قبلا در این دوره ثبت نام کرده اید", warning.getText().toString());
        // Still one registration row, so the warning path sent no insert.
        assertEquals(1, server.table("TrainingCourseRegister").size());
    }

    @Test
    public void registerCheckOfAnErrorOrUnknownReplyWarnsAndRegistersNothing() {
        // The registration check first answers 500 and then an empty body; each must end in a
        // warning dialog and no new row.
        server.route("TrainingCourseRegister/GetTrainingCourseRegisterTeachersID", r -> 500);
        MainActivityDetailsCourse d = details(1);
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig) != null));
        Dialog first = ShadowDialog.getLatestDialog();
        server.route("TrainingCourseRegister/GetTrainingCourseRegisterTeachersID", r -> "");
        d.findViewById(R.id.btn_register_teacher_course).performClick();
        // The second wait needs a dialog newer than the first warning, so the earlier warning
        // cannot satisfy it.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig) != null));
        assertEquals(1, server.table("TrainingCourseRegister").size());
    }

    @Test
    public void registrationRefusedByTheServerIsNotShownAsDone() {
        // Only the insert call answers 500; the screen must then show the warning dialog with the
        // error title instead of the success dialog.
        server.route("TrainingCourseRegister/insertTrainingCourseRegister", r -> 500);
        details(1).findViewById(R.id.btn_register_teacher_course).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_warnig) != null));
        assertEquals("خطا ثبت دوره", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_warnig)).getText().toString());
    }

    @Test
    public void myCoursesFromDashboardSearchesAndCancels() {
        // Teacher 1's list holds exactly one course; a search with no match empties it, and a
        // matching search brings it back before the delete.
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, fromDashboard(R.id.btn_Listtrainingcourseteacher));
        RecyclerView rv = list(a, R.id.CourseRecyclerViewTeacher, 1);
        assertEquals(COURSE1, text(row(rv, 0), R.id.CRItemnameTitel));
        EditText search = a.findViewById(R.id.textsearchrecycelteacher);
        search.setText("داستان");
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setText("روش");
        // The row's delete icon opens a confirm dialog, and its bt_delete button sends the cancel
        // request.
        row(rv, 0).findViewById(R.id.CRIIDeleitDownloadFileCourse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete).performClick();
        // After the delete, the list reloads to zero rows and the server's register table is
        // empty.
        list(a, R.id.CourseRecyclerViewTeacher, 0);
        assertEquals(0, server.table("TrainingCourseRegister").size());
        // Clearing the search still shows nothing, so the row is gone from the full list as well
        // as from the filtered view.
        search.setText("");
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void cancelRefusedByTheServerKeepsTheCourse() {
        // With the delete answered 500, the screen shows an error toast and keeps its one row.
        server.route("TrainingCourseRegister/deleteTrainingCourseRegisterId", r -> 500);
        RecyclerView rv = list(open(MainActivityCoursesTeacher.class, new Intent()), R.id.CourseRecyclerViewTeacher, 1);
        row(rv, 0).findViewById(R.id.CRIIDeleitDownloadFileCourse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete).performClick();
        assertTrue(AppHost.waitFor(() -> "مشکلی در حذف پیش آمده است".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void emptyRepliesShowNoRowsAndNoWarning() {
        // Teacher 2 holds no courses and course 2 has no files in the seed, so both lists come
        // back empty.
        teacher(2);
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, new Intent());
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.CourseRecyclerViewTeacher)).getAdapter().getItemCount());
        // Opened directly with the two extras the file list reads, set here for course 2.
        Intent i = new Intent().putExtra("key_downloadfile_trainingCourseId", "2").putExtra("key_downloadfile_toolbar_titel", "x");
        MainActivityCourseDownloadFile f = open(MainActivityCourseDownloadFile.class, i);
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) f.findViewById(R.id.RecyclerViewdownloadfile)).getAdapter().getItemCount());
        // No toast at all: an empty reply is not reported as an error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredCourseOpensItsFilesWithVisits() {
        // Course 1 has two files; each row shows its title and its seeded visit count.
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
        // A third file for course 1 with FileNumber 3 and type .mp3, so its stream is served as
        // 1-3.mp3 in the course directory.
        server.table("UploadFileCourse").add(json("{UploadCourseId:3, TrainingCourseId:1, Titel:'جلسه دوم', Visit:0, FileNumber:3, FileTypeing:'.mp3'}"));
        // This stream takes 3 s to buffer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-3.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 3000));
        // AppHost.open returns the controller, which the test needs to destroy the screen at the
        // end.
        ActivityController<MainActivityCourseDownloadFile> c = AppHost.open(MainActivityCourseDownloadFile.class, filesIntent());
        MainActivityCourseDownloadFile f = c.get();
        RecyclerView rv = list(f, R.id.RecyclerViewdownloadfile, 3);
        View first = row(rv, 0);
        first.findViewById(R.id.btn_play_sound_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's player; the test follows this one instance across both cards.
        MediaPlayer mp = f.customAdapterCourseDownloadFile.mediaplayer;
        assertEquals(DataSource.toDataSource(dir + "1-1.mp3"), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        first.findViewById(R.id.btn_pause_sound_download).performClick();
        // Pause must leave the player PAUSED, so that the second play on the same card resumes it.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mp).getState());
        first.findViewById(R.id.btn_play_sound_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mp.isPlaying());
        // Playing a different card must switch the same player to 1-3.mp3 without blocking the
        // click: less than 3 s of the test clock may pass, although the stream buffers for 3 s.
        long tapped = SystemClock.uptimeMillis();
        row(rv, 2).findViewById(R.id.btn_play_sound_download).performClick();
        assertTrue("the tap does not wait for the stream", SystemClock.uptimeMillis() - tapped < 3000);
        assertEquals(DataSource.toDataSource(dir + "1-3.mp3"), shadowOf(mp).getDataSource());
        // Running the main looper for 3 s lets the asynchronous prepare finish and playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(mp.isPlaying());
        // Back stops playback and finishes the screen; destroying it then releases the player,
        // which the shadow reports as END.
        f.onBackPressed();
        assertFalse(mp.isPlaying());
        assertTrue(f.isFinishing());
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void inlinePlayOfAStreamThatFailsKeepsItsPlayButton() {
        // 1-1.mp3 is set to throw an IOException; the card must keep its play button visible
        // instead of switching to pause.
        ShadowMediaPlayer.addException(DataSource.toDataSource(dir + "1-1.mp3"), new IOException("no stream"));
        View first = row(list(files(), R.id.RecyclerViewdownloadfile, 2), 0);
        first.findViewById(R.id.btn_play_sound_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_play_sound_download).getVisibility());
    }

    @Test
    public void listDownloadSavesTheRowsOwnFile() throws Exception {
        // Row 1 is the PDF, so the saved 1-2.pdf must be byte for byte what the server serves.
        row(list(files(), R.id.RecyclerViewdownloadfile, 2), 1).findViewById(R.id.btn_download_file).performClick();
        assertTrue(AppHost.waitFor(() -> OK.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(served("1-2.pdf"), Files.readAllBytes(saved("1-2.pdf").toPath()));
    }

    @Test
    public void playerCountsVisitPlaysSeeksAndDownloadsFromItsMenu() throws Exception {
        // This stream takes 2 s to buffer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-1.mp3"), new ShadowMediaPlayer.MediaInfo(65000, 2000));
        MainActivityCourseDownloadFile f = files();
        // Tapping the audio row starts the player screen; its Intent is taken by next(f) and
        // opened.
        row(list(f, R.id.RecyclerViewdownloadfile, 2), 0).performClick();
        long opened = SystemClock.uptimeMillis();
        MainActivityPlayerSound p = open(MainActivityPlayerSound.class, next(f));
        // Opening the player must not block on the 2 s buffer.
        assertTrue("the screen does not wait for the stream", SystemClock.uptimeMillis() - opened < 2000);
        // The seeded visit count of 3 rises to 4 once the player opens.
        assertTrue(AppHost.waitFor(() -> server.where("UploadFileCourse", "UploadCourseId", "1").get(0).getAsJsonObject().get("Visit").getAsInt() == 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After buffering, the total of 65000 ms shows as 1:05 in minutes and seconds.
        assertEquals("1:05", text(p.getWindow().getDecorView(), R.id.tv_song_total_duration));
        p.findViewById(R.id.bt_play).performClick();
        // 2.5 s of looper time after play shows 0:02, the elapsed seconds rounded down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:02", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        SeekBar bar = p.findViewById(R.id.seek_song_progressbar);
        // The seek listener runs only on onStopTrackingTouch, so it is called by hand after the
        // progress is set; 5000 lands at 0:32, about half of the 1:05 track.
        bar.setProgress(5000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:32", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        // A second press pauses, so another 2.5 s leaves the position at 0:32.
        p.findViewById(R.id.bt_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0:32", text(p.getWindow().getDecorView(), R.id.tv_song_current_duration));
        Toolbar toolbar = p.findViewById(R.id.toolbar);
        // The menu item may not be present at once, so the test waits for it before invoking it.
        assertTrue(AppHost.waitFor(() -> toolbar.getMenu().findItem(R.id.downloadfilesoundcourse) != null));
        toolbar.getMenu().performIdentifierAction(R.id.downloadfilesoundcourse, 0);
        assertTrue(AppHost.waitFor(() -> OK.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(served("1-1.mp3"), Files.readAllBytes(saved("1-1.mp3").toPath()));
    }

    @Test
    public void cancelledDownloadsLeaveNoPartAndAreDoneAgainLater() throws Exception {
        MainActivityCourseDownloadFile f = files();
        RecyclerView rv = list(f, R.id.RecyclerViewdownloadfile, 2);
        // Cancelled first from the list row and then from the player's menu; each retry must save
        // exactly the served bytes, so nothing from the cancelled attempt stays in the file.
        cancelThenDownloadAgain(() -> row(rv, 0).findViewById(R.id.btn_download_file).performClick());
        // The list download saved 1-1.mp3; deleting it makes the menu download start from no file.
        saved("1-1.mp3").delete();
        row(rv, 0).performClick();
        MainActivityPlayerSound p = open(MainActivityPlayerSound.class, next(f));
        cancelThenDownloadAgain(() -> ((Toolbar) p.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.downloadfilesoundcourse, 0));
    }

    @Test
    public void downloadsOfAMissingFileReportFailure() {
        // A file row for 1-3.mp3, which the server does not have, so both the list download and
        // the menu download fail.
        server.table("UploadFileCourse").add(json("{UploadCourseId:3, TrainingCourseId:1, Titel:'گمشده', Visit:0, FileNumber:3, FileTypeing:'.mp3'}"));
        MainActivityCourseDownloadFile f = files();
        RecyclerView rv = list(f, R.id.RecyclerViewdownloadfile, 3);
        row(rv, 2).findViewById(R.id.btn_download_file).performClick();
        assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        row(rv, 2).performClick();
        // Media info lets the player screen prepare this source, so that only the download fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "1-3.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivityPlayerSound p = open(MainActivityPlayerSound.class, next(f));
        ((Toolbar) p.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.downloadfilesoundcourse, 0);
        assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        // A failed download leaves no file at the save path.
        assertFalse(saved("1-3.mp3").exists());
    }

    /** PdfRenderer itself can't be built under Robolectric (SDK 35's PdfProcessor needs the device's libcore). */
    @Test
    public void pdfRowFetchesTheServedPdfForItsPages() throws Exception {
        MainActivityCourseDownloadFile f = files();
        row(list(f, R.id.RecyclerViewdownloadfile, 2), 1).performClick();
        // The viewer writes the served PDF into its cache dir under the file's name.
        MainActivityPdfViewCourse v = open(MainActivityPdfViewCourse.class, next(f));
        File cached = new File(v.getCacheDir(), "1-2.pdf");
        // Waiting for the full length keeps a half-written file from being compared.
        assertTrue(AppHost.waitFor(() -> cached.length() == served("1-2.pdf").length));
        assertArrayEquals(served("1-2.pdf"), Files.readAllBytes(cached.toPath()));
    }

    /** Starts a download of 1-1.mp3, cancels its dialog before the file comes, then downloads it again. */
    private void cancelThenDownloadAgain(Runnable download) throws Exception {
        // The file route is held until after the cancel, so the dialog is cancelled while the
        // bytes are still unsent.
        CountDownLatch cancelled = new CountDownLatch(1);
        server.route("files/1/1-1.mp3", r -> {
            cancelled.await(5, TimeUnit.SECONDS);
            return served("1-1.mp3");
        });
        download.run();
        // Cancelling the progress dialog is the user's cancel; idling runs its handling before the
        // server is released.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        cancelled.countDown();
        // The route answers at once for the retry.
        server.route("files/1/1-1.mp3", r -> served("1-1.mp3"));
        // Reset so that a toast left from the first attempt cannot satisfy the wait.
        ShadowToast.reset();
        download.run();
        assertTrue(AppHost.waitFor(() -> OK.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(served("1-1.mp3"), Files.readAllBytes(saved("1-1.mp3").toPath()));
    }

    /** Pulls the screen's list down. */
    private static void refresh(Activity a) throws Exception {
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swplayauot))).onRefresh();
    }

    private void teacher(int id) {
        // commit writes synchronously, so the id is stored before any screen reads it; mode 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", 0).edit().putInt("TeacherIdKey", id).commit();
    }

    private static Intent fromDashboard(int tile) {
        // Opens the real dashboard, taps the tile and returns the Intent that the tap started.
        MainActivityDeskTopTeacher dash = AppHost.open(MainActivityDeskTopTeacher.class, null).get();
        dash.findViewById(tile).performClick();
        return next(dash);
    }

    /**
     * position is a catalogue row; clicking it starts the details screen, which is then opened
     * with that Intent.
     */
    private static MainActivityDetailsCourse details(int position) {
        MainActivityEducationCourses a = open(MainActivityEducationCourses.class, new Intent());
        row(list(a, R.id.CourseRecyclerView, 3), position).performClick();
        return open(MainActivityDetailsCourse.class, next(a));
    }

    /** My courses, as the dashboard opens it, then its first row: the file list of course 1. */
    private static MainActivityCourseDownloadFile files() {
        return open(MainActivityCourseDownloadFile.class, filesIntent());
    }

    private static Intent filesIntent() {
        MainActivityCoursesTeacher a = open(MainActivityCoursesTeacher.class, new Intent());
        row(list(a, R.id.CourseRecyclerViewTeacher, 1), 0).performClick();
        return next(a);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // An Intent that names a component must name the expected screen, while a plain Intent
        // passes; intent is dereferenced here, so callers pass new Intent() rather than null.
        assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
        return AppHost.open(type, intent).get();
    }

    private static Intent next(Activity a) {
        // Returns the Intent the activity started that no earlier call took; each call consumes
        // one.
        return shadowOf(a).getNextStartedActivity();
    }

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits until the adapter holds exactly count rows and fails the test after five seconds.
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == count));
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // A forced measure and layout binds the view holders so that
        // findViewHolderForAdapterPosition finds the row; 4000 px of height leaves room for every
        // list used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject json(String text) {
        // The parser accepts the unquoted keys and single quotes used in these literals.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static byte[] served(String name) {
        try {
            // Reads the expected bytes from the server's file directory, relative to the working
            // directory.
            return Files.readAllBytes(new File("stubs/server/files/1/" + name).toPath());
        } catch (java.io.IOException e) {
            // Rethrown as AssertionError so lambdas and helpers without a throws clause can call
            // this method.
            throw new AssertionError(e);
        }
    }

    private static File saved(String name) {
        // Where the app saves course files: Downloads/BonyadAlmahdi/CourseTeacher, then course 1,
        // then the file name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BonyadAlmahdi/CourseTeacher/1/" + name);
    }
}

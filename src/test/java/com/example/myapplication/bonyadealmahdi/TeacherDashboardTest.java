/*
 * Checks the teacher dashboard and the screens it opens under Robolectric, against the stub server
 * and text helper that HomeTestBase provides. dashboard() and openDashboard() write teacher 1's
 * profile into the "profileteacher" preferences and then open the activity; openDashboard()
 * returns the controller so a test can drive the lifecycle itself. A test that wants an error
 * reply must replace a route before it opens a screen, because the screen starts loading as it
 * opens. Replies arrive asynchronously, so assertions on loaded data poll through AppHost.waitFor.
 */
package com.example.myapplication.bonyadealmahdi;

import static com.example.myapplication.bonyadealmahdi.TeacherAccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sardari.daterangepicker.utils.PersianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Set;

/** The teacher dashboard and the screens it opens, with teacher 1's profile stored as login stores it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDashboardTest extends HomeTestBase {

    /** Opens the dashboard with teacher 1's "profileteacher" preferences. */
    static MainActivityDeskTopTeacher dashboard() {
        // Only the created activity is returned; the controller is dropped, so tests that must end
        // the activity use openDashboard() instead.
        return openDashboard().get();
    }

    static ActivityController<MainActivityDeskTopTeacher> openDashboard() {
        // The test below expects these values on screen: the name view must read NameTeacherKey, a
        // space, then LastNameTeacherKey.
        RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", Context.MODE_PRIVATE).edit()
                .putInt("TeacherIdKey", 1).putString("UserNameTeacherKey", "0010350829").putString("NameTeacherKey", "علی")
                .putString("LastNameTeacherKey", "محمدی").putString("NationalCodeTeacherKey", "0010350829")
                .putString("THPhotoNameTeacherKey", "").apply();
        return AppHost.open(MainActivityDeskTopTeacher.class, null);
    }

    @Test
    public void dashboardShowsProfileDateMessagesTotalsAndOpensTiles() {
        MainActivityDeskTopTeacher desk = dashboard();
        // Name and last name joined by one space: "علی" + " " + "محمدی".
        assertEquals("علی محمدی", text(desk, R.id.name_profile_teacher));
        // The Persian date is split on "/" and its three parts are expected in reverse order on
        // screen, so parts [a, b, c] must show as "c/b/a".
        String[] today = new PersianCalendar().getPersianShortDate().split("/");
        assertEquals(today[2] + "/" + today[1] + "/" + today[0], text(desk, R.id.dataday_profile_teacher));

        // The expected total is teacher 1's quiz scores from the seed plus 43. The score board
        // test shows 43 as the sum of that teacher's three score board rows (20 + 15 + 8).
        int quiz = 0;
        for (JsonElement e : server.where("QuizExam", "TeachersID", "1")) {
            quiz += e.getAsJsonObject().get("ExamScore").getAsInt();
        }
        String score = String.valueOf(20 + 15 + 8 + quiz);
        // The totals come from server replies, so this polls until the text matches rather than
        // reading it once.
        assertTrue(AppHost.waitFor(() -> score.equals(text(desk, R.id.View_TotalSumQuizScore))));
        assertEquals("1", text(desk, R.id.View_TotalRanking));
        // The count must equal the number of teacher 1's TrainingCourseRegister rows in the seed,
        // so changing the seed does not break it.
        assertEquals(String.valueOf(server.where("TrainingCourseRegister", "TeachersID", "1").size()),
                text(desk, R.id.View_TotalCourseRegister));
        ViewPager2 pager = desk.findViewById(R.id.viewpager2_MessageTeacher);
        // The pager gets its adapter only after the messages reply, so the wait checks for the
        // adapter before it reads the item count.
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3));

        // tiles and screens are parallel arrays: tapping tiles[i] must start screens[i]. A tile
        // added to one array needs its screen at the same index in the other.
        int[] tiles = {R.id.bannerimage_desk_top_teacher, R.id.btn_Listtrainingcourseteacher, R.id.btn_Registertrainingcourse,
                R.id.btn_TeacherQuizSeting, R.id.btn_ListQuizTeacher, R.id.btn_ScoreBoardTeachers, R.id.btn_TeachingHistory,
                R.id.View_TotalSumQuizScore, R.id.View_TotalRanking, R.id.View_TotalCourseRegister};
        Class<?>[] screens = {MainActivityEducationCourses.class, MainActivityCoursesTeacher.class, MainActivityEducationCourses.class,
                MainActivityQuizSeting.class, MainActivityQuizExam.class, MainActivityScoreBoardTeachers.class,
                MainActivityTeachingHistory.class, MainActivityScoreBoardTeachers.class, MainActivityScoreBoardTeachers.class,
                MainActivityCoursesTeacher.class};
        for (int i = 0; i < tiles.length; i++) {
            desk.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes each started intent off the queue, so every tap is
            // checked against its own intent. A tap that starts nothing gives null here and fails
            // the test.
            assertEquals(screens[i].getName(), shadowOf(desk).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(desk).clickMenuItem(R.id.logout);
        assertTrue(desk.isFinishing());
    }

    @Test
    public void dashboardErrorStatusesLeaveMessagesAndTotalsEmpty() {
        // Both routes are replaced before the dashboard opens, so its first loads already get
        // status 500.
        server.route("MessageTeacher/getallMessageTeacher", r -> 500);
        server.route("StatusScoreBoardTeachers/getStatusScoreBoardTeachersTeachersID", r -> 500);
        MainActivityDeskTopTeacher desk = dashboard();
        ViewPager2 pager = desk.findViewById(R.id.viewpager2_MessageTeacher);
        // The wait ends once the pager has an adapter and a line has been logged under the tag
        // "StatusScore : 121 ", so the empty results below are read after both error replies were
        // handled.
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null && !ShadowLog.getLogsForTag("StatusScore : 121 ").isEmpty()));
        assertEquals(0, pager.getAdapter().getItemCount());
        assertEquals("0", text(desk, R.id.View_TotalSumQuizScore));
    }

    @Test
    public void messagePagerTimerEndsWithDashboard() {
        // Threads alive before the dashboard opens are recorded, so the timer found below must be
        // one the dashboard started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivityDeskTopTeacher> desk = openDashboard();
        ViewPager2 pager = desk.get().findViewById(R.id.viewpager2_MessageTeacher);
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null));
        // "Timer-" is how java.util.Timer names its threads by default. findFirst().get() throws
        // if the dashboard started no new timer thread.
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
        // Pausing, stopping and destroying the dashboard must end the timer; the wait fails if the
        // thread is still alive once it gives up.
        desk.pause().stop().destroy();
        assertTrue(AppHost.waitFor(() -> !timer.isAlive()));
    }

    @Test
    public void pickedPhotoIsUploadedUnderTeacherId() {
        // Camera and storage permissions are granted on the application before the dashboard
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityDeskTopTeacher desk = dashboard();
        // Picking the notification menu item must not upload a photo: the TeacherPhotos table is
        // still empty after it.
        shadowOf(desk).clickMenuItem(R.id.notification);
        assertEquals(0, server.table("TeacherPhotos").size());
        desk.findViewById(R.id.image_profil_teacher).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first item of the picker dialog must start an image capture for a result.
        picker.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult capture = shadowOf(desk).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The capture result carries an 8x8 bitmap in the "data" extra, the key
        // ACTION_IMAGE_CAPTURE uses for its thumbnail.
        shadowOf(desk).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(AppHost.waitFor(() -> server.table("TeacherPhotos").size() == 1));
        assertTrue(server.table("TeacherPhotos").get(0).get("Photo").getAsString().length() > 0);
        // The photo is named after the teacher id: teacher 1 gives "1.jpg", both on the server's
        // Teachers row and in the local PhotoTeachers folder.
        assertEquals("1.jpg", server.where("Teachers", "TeachersID", "1").get(0).getAsJsonObject().get("THPhotoName").getAsString());
        assertTrue(new File(desk.getFilesDir(), "PhotoTeachers/1.jpg").length() > 0);
    }

    @Test
    public void scoreBoardTotalsFollowTheSearch() {
        MainActivityDeskTopTeacher desk = dashboard();
        desk.findViewById(R.id.btn_ScoreBoardTeachers).performClick();
        MainActivityScoreBoardTeachers board = next(desk, MainActivityScoreBoardTeachers.class);
        // The board loads teacher 1's three rows, which total 43.
        assertTrue(AppHost.waitFor(() -> "3".equals(text(board, R.id.ItemTotalCountScore))));
        assertEquals("43", text(board, R.id.ItemTotalSBTScore));
        ((EditText) board.findViewById(R.id.textsearchrecycelScoreBoardTeachers)).setText("سابقه");
        assertEquals("1", text(board, R.id.ItemTotalCountScore));
        assertEquals("8", text(board, R.id.ItemTotalSBTScore));
        ((EditText) board.findViewById(R.id.textsearchrecycelScoreBoardTeachers)).setText("");
        assertEquals("43", text(board, R.id.ItemTotalSBTScore));
    }

    @Test
    public void listScreensStayEmptyOnAnErrorReply() {
        // Both routes answer 500 before either screen opens. Both screens are opened directly with
        // a null intent rather than from the dashboard.
        server.route("TeachingHistory/getallTeachingSubjects", r -> 500);
        server.route("ScoreBoardTeachers/getScoreBoardTeachersID", r -> 500);
        MainActivityContactTeacher request = AppHost.open(MainActivityContactTeacher.class, null).get();
        MainActivityScoreBoardTeachers board = AppHost.open(MainActivityScoreBoardTeachers.class, null).get();
        assertTrue(AppHost.waitFor(() -> "0".equals(text(board, R.id.ItemTotalCountScore))));
        assertEquals("0", text(board, R.id.ItemTotalSBTScore));
        // This is read only after the board's wait has ended, which gives the request screen's
        // error reply time to arrive.
        assertTrue(request.strBrandList.isEmpty());
    }

    @Test
    public void requestScreenOffersTeachingSubjects() {
        MainActivityDeskTopTeacher desk = dashboard();
        shadowOf(desk).clickMenuItem(R.id.setting);
        MainActivityContactTeacher request = next(desk, MainActivityContactTeacher.class);
        JsonArray subjects = server.all("TeachingSubjects");
        // The request screen keeps one subject fewer than the table holds: the first row is left
        // out.
        assertTrue(AppHost.waitFor(() -> request.strBrandList.size() == subjects.size() - 1));
        EditText field = request.findViewById(R.id.ItemContactTeacherTitelSubject);
        field.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter offered = chooser.getListView().getAdapter();
        assertEquals(subjects.size() - 1, offered.getCount());
        // Offered item i - 1 must be the TeachingSubjectFTitel of table row i. With 5 subjects,
        // for example, 4 are offered, and offered item 0 is row 1's title.
        for (int i = 1; i < subjects.size(); i++) {
            assertEquals(subjects.get(i).getAsJsonObject().get("TeachingSubjectFTitel").getAsString(), offered.getItem(i - 1));
        }
        chooser.getListView().performItemClick(null, 0, 0);
        // The chosen title is written into the field that opened the chooser.
        assertEquals(offered.getItem(0), field.getText().toString());
    }

    @Test
    public void listScreensToastWhenServerIsDown() {
        // With the server stopped, each load fails to connect and must toast "خطا در اتصال به سرور
        // ", trailing space included.
        server.stop();
        MainActivityScoreBoardTeachers board = AppHost.open(MainActivityScoreBoardTeachers.class, null).get();
        assertTrue(AppHost.waitFor(() -> "خطا در اتصال به سرور ".equals(ShadowToast.getTextOfLatestToast())));
        // The toast record is cleared, so the next wait can only pass on a new toast.
        ShadowToast.reset();
        // A pull retries the failed first load.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(board.findViewById(R.id.swplayauotScoreBoardTeachers), "mListener")).onRefresh();
        assertTrue(AppHost.waitFor(() -> "خطا در اتصال به سرور ".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        // The request screen must show the same toast on its own failed load.
        AppHost.open(MainActivityContactTeacher.class, null);
        assertTrue(AppHost.waitFor(() -> "خطا در اتصال به سرور ".equals(ShadowToast.getTextOfLatestToast())));
    }
}

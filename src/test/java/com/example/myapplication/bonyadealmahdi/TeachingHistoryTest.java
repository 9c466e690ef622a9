/*
 * Checks the teaching history screen under Robolectric against the stub server from HomeTestBase.
 * setUp stores teacher id 1 and opens the screen through open(), which waits until the seed's two
 * rows are on screen, so every test starts from those two rows. The helpers fill form fields, read
 * row texts, open the subject chooser and tap an item in it, and find picker cells by their text.
 * The tests then compare the screen with the server's TeachingHistory table after adds, deletes,
 * error replies and a failed validation.
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sardari.daterangepicker.utils.PersianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TeachingHistoryTest extends HomeTestBase {

    /**
     * Both fields are replaced each time open() runs, so the helpers always work on the screen
     * opened last.
     */
    private MainActivityTeachingHistory activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // As login writes it: teacher 1 has two rows in the seed.
        RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", Context.MODE_PRIVATE)
                .edit().putInt("TeacherIdKey", 1).commit();
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivityTeachingHistory.class));
    }

    private void open(Intent intent) {
        activity = AppHost.open(MainActivityTeachingHistory.class, intent).get();
        list = activity.findViewById(R.id.RecyclerViewTeacherHistory);
        // Waiting for exactly two rows ties every test to teacher 1's two seed rows; a screen that
        // loads nothing stalls here until the wait gives up.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));
    }

    @Test
    public void listShowsTheTeachersRowsWithPersianDigitsInSubjects() {
        // As the dashboard's tile opens it.
        MainActivityDeskTopTeacher desk = AppHost.open(MainActivityDeskTopTeacher.class, null).get();
        desk.findViewById(R.id.btn_TeachingHistory).performClick();
        open(shadowOf(desk).getNextStartedActivity());
        // The row shows the subject with the Persian digit "۱", while the chooser in the next test
        // offers the same title with "1".
        assertEquals("روخوانی قرآن سطح ۱", rowText(0, R.id.itemTeachingSubjectTitel));
        assertEquals("کلاس تابستانی مسجد", rowText(0, R.id.itemTextTeachingTitel));
        assertEquals("احکام", rowText(1, R.id.itemTeachingSubjectTitel));
        assertEquals("25", rowText(1, R.id.itemTextNumberStudents));
    }

    @Test
    public void subjectFieldOffersSubjectsAfterThePlaceholderAndFillsTheChoice() {
        ListView choices = openSubjects();
        // The chooser offers four subjects once the placeholder is left out.
        assertEquals(4, choices.getAdapter().getCount());
        assertEquals("روخوانی قرآن سطح 1", choices.getAdapter().getItem(0));
        choose(choices, 2);
        assertEquals("احکام", field(R.id.ItemTeachingSubjectTitel).getText().toString());
        // Choosing position 2 sets the subject id to 3.
        assertEquals(3, activity.NumTeachingSubjectId);
    }

    @Test
    public void startDateOpensThePickerAndFirstAndLastDayFillBothDates() {
        field(R.id.TextStartDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Days are matched by their exact text, and the picker shows them unpadded, so "1" finds
        // the first day and not "01".
        find(root, "1").performClick();
        // The second tap ends the range. The later day fills the end date and the picker closes.
        find(root, "29").performClick();
        // The first 8 characters of yyyy/MM/dd are "yyyy/MM/", so the expected dates are that
        // month's 01 and 29.
        String month = new PersianCalendar().getPersianShortDate().substring(0, 8);
        assertEquals(month + "01", field(R.id.TextStartDate).getText().toString());
        assertEquals(month + "29", field(R.id.TextEndDate).getText().toString());
        assertFalse(picker.isShowing());
    }

    @Test
    public void addStoresTheHistoryShowsInfoAndReloadsTheList() {
        addAutumnClass();
        // The reload after the insert brings back the seed's two rows plus the new one.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3));
        // The info dialog comes before the reload's progress dialog.
        Dialog info = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("ثبت سابقه تدریس جدید ", ((TextView) info.findViewById(R.id.title_dialog_info)).getText().toString());
        assertEquals("کلاس پاییزه", rowText(2, R.id.itemTextTeachingTitel));
        assertEquals("احکام", rowText(2, R.id.itemTeachingSubjectTitel));
        // The new row is appended after the two seed rows, at index 2.
        JsonObject stored = server.table("TeachingHistory").get(2);
        assertEquals(1, stored.get("TeachersID").getAsInt());
        // Position 2 in the chooser maps to subject id 3. The number fields are stored as ints.
        assertEquals(3, stored.get("TeachingSubjectId").getAsInt());
        assertEquals(10, stored.get("TotalSession").getAsInt());
        assertEquals(30, stored.get("NumberStudents").getAsInt());
    }

    @Test
    public void addAnsweredWithAnErrorWarnsAndEmptiesTheList() {
        server.route("TeachingHistory/InsertTeachingHistory", r -> 500);
        addAutumnClass();
        // The warning dialog's title must be "اخطار سامانه ", trailing space included.
        assertTrue(AppHost.waitFor(() -> "اخطار سامانه ".equals(dialogText(R.id.dialog_title_warnig))));
        // The insert emptied the list: no row is left on screen whose delete would read past it.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void listAnsweredWithAnErrorStaysEmpty() {
        // setUp's screen has already loaded normally. Only the second screen, opened below, gets
        // the 500, so the test reads that screen's own list rather than the list field.
        server.route("TeachingHistory/getallTeachingHistoryByTeachersID", r -> 500);
        activity = AppHost.open(MainActivityTeachingHistory.class, null).get();
        // The latest dialog at this point is the new screen's progress dialog; once it hides, the
        // error reply has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.waitFor(() -> !progress.isShowing()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.RecyclerViewTeacherHistory)).getChildCount());
    }

    @Test
    public void addWithAnEmptyRequiredFieldShowsItsErrorAndSendsNothing() {
        // Every required field except the total session count is filled.
        choose(openSubjects(), 0);
        field(R.id.TextTeachingTitel).setText("کلاس");
        field(R.id.TextStartDate).setText("1403/07/01");
        field(R.id.TextEndDate).setText("1403/08/30");
        field(R.id.TextNumberStudents).setText("30");
        activity.findViewById(R.id.bt_insert_teacher_history).performClick();
        // Only the empty field gets an error; the filled title keeps none.
        assertNotNull(field(R.id.TextTotalSession).getError());
        assertNull(field(R.id.TextTeachingTitel).getError());
        // The progress dialog would show before anything is sent.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Neither the server table nor the list changed, so nothing was sent.
        assertEquals(2, server.table("TeachingHistory").size());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void deleteAsksThenRemovesTheRowHereAndOnTheServer() {
        // The first row is the seed's summer mosque class, which the confirmation text must name.
        list.getChildAt(0).findViewById(R.id.itemDeleitTeachingHistory).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_content_delete)).getText().toString().contains("کلاس تابستانی مسجد"));
        confirm.findViewById(R.id.bt_delete).performClick();
        // The wait needs both the server table and the list to drop to one row.
        assertTrue(AppHost.waitFor(() -> server.table("TeachingHistory").size() == 1 && list.getChildCount() == 1));
        // The row left is the one with id 2, titled "احکام نوجوانان".
        assertEquals(2, server.table("TeachingHistory").get(0).get("TeachingHistoryID").getAsInt());
        assertEquals("احکام نوجوانان", rowText(0, R.id.itemTextTeachingTitel));
    }

    /** Fills the form with a whole history of the third subject and taps add. */
    private void addAutumnClass() {
        // Position 2 is the subject stored with id 3, as the add test asserts.
        choose(openSubjects(), 2);
        field(R.id.TextTeachingTitel).setText("کلاس پاییزه");
        field(R.id.TextStartDate).setText("1403/07/01");
        field(R.id.TextEndDate).setText("1403/08/30");
        field(R.id.TextTotalSession).setText("10");
        field(R.id.TextNumberStudents).setText("30");
        activity.findViewById(R.id.bt_insert_teacher_history).performClick();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String rowText(int row, int id) {
        // Rows are read by their child index in the RecyclerView.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the subject field once the subjects have arrived; returns the dialog's list. */
    private ListView openSubjects() {
        // Waits until subjects are loaded, so the chooser opened next lists them.
        assertTrue(AppHost.waitFor(() -> !activity.strBrandList.isEmpty()));
        field(R.id.ItemTeachingSubjectTitel).performClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void choose(ListView choices, int position) {
        // Passes the adapter's own view for the position and uses the position as the id as well,
        // so a click listener sees matching view, position and id.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given text, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

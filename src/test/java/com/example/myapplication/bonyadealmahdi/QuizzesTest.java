/*
 * Drives the teacher's quiz screens under Robolectric against a StubServer that AppHost starts
 * before each test and stops after it. The screens covered are the quiz list, the confirm dialog,
 * the question screen, the result screen and the attempt history. Each test chains the private
 * helpers the way the app chains its screens: open launches an activity, next takes the intent it
 * started and checks the target class, and row lays out a RecyclerView so that a position has a
 * bound view. Answers are chosen from the card's own answer field, and the rows the app stores are
 * read back through server.table("QuizExam").
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterQuizQuestions;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.URI;

import server.StubServer;

/** Quizzes against the stand-in: teacher 1, whose course 1 has quizzes 1 (open), 2 (not yet open), 3 (closed), 4 (two attempts made). */
@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {

    /**
     * Ordered so that answer number n (1 to 4) maps to index n - 1; answer() and the recycled-card
     * check both index this array that way.
     */
    private static final int[] OPTIONS = {R.id.RBtn_itemOption_A, R.id.RBtn_itemOption_B, R.id.RBtn_itemOption_C, R.id.RBtn_itemOption_D};
    /**
     * Replaced by openWhileDownThenPull after a restart, so tearDown always stops the instance
     * that is current at the end of the test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // The quiz screens read teacher 1 from these preferences, and commit() writes
        // synchronously, so the id is in place before any activity opens; the Teachersid extra
        // checked below comes from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", 0).edit().putInt("TeacherIdKey", 1).commit();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a started server is stopped between tests.
        AppHost.stop(server);
    }

    @Test
    public void listShowsEachQuizOpenOrLockedWithSearchAndHelp() {
        MainActivityDeskTopTeacher desk = open(MainActivityDeskTopTeacher.class, null);
        desk.findViewById(R.id.btn_TeacherQuizSeting).performClick();
        // The dashboard's click only records an intent; list() opens the list with that intent and
        // waits until all 4 quizzes have loaded.
        MainActivityQuizSeting list = list(next(desk, MainActivityQuizSeting.class));
        RecyclerView rv = list.findViewById(R.id.CourseRecyclerViewQuizSeting);
        // Expected start-button text per row; the null for row 2 means that row's button shows the
        // quiz's full date, taken from list item 2.
        String[] buttons = {" شروع آزمون ", "زمان شرکت در آزمون فرا نرسیده است", null, "دو بار فرصت شرکت در این آزمون به اتمام رسیده است"};
        for (int i = 0; i < 4; i++) {
            View start = row(rv, i).findViewById(R.id.StartQuizTeacher);
            // Only row 0 may be enabled; the message carries the quiz number so a failure names
            // the row.
            assertEquals("quiz " + (i + 1), i == 0, start.isEnabled());
            // Reads getFullQuizDate only when the expected text is null, which is row 2.
            assertEquals(buttons[i] != null ? buttons[i] : list.quizSetingFildslist.get(2).getFullQuizDate(), text(start));
        }
        assertTrue(text(row(rv, 2).findViewById(R.id.Quiz_FullQuizDate)).startsWith("مهلت آزمون به پایان رسیده است"));

        EditText search = list.findViewById(R.id.textsearchrecycelQuizSeting);
        search.setText("احکام");
        // Filtering updates the adapter synchronously: the first term matches no quiz and the
        // second matches all four.
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setText("نوین");
        assertEquals(4, rv.getAdapter().getItemCount());

        list.findViewById(R.id.HelpQuizTeacher).performClick();
        // The help dialog is the latest one shown, so it is checked without holding a reference to
        // it.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_helping)).contains("دو مرحله"));
    }

    @Test
    public void errorRepliesLeaveTheRowsAndTheListWithoutACrash() throws Exception {
        // Every request to this endpoint now gets status 500, while the other routes still answer
        // normally.
        server.route("QuizExam/GetInsertQuizTeachersID", r -> 500);
        MainActivityQuizSeting list = list(null);
        // Each bound row asks whether the quiz was taken; the rows' answers are logged.
        row(list.findViewById(R.id.CourseRecyclerViewQuizSeting), 3);
        // Laying out row 3 binds all four rows, and each row writes one entry under this log tag,
        // so the wait ends at 4 entries.
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("QuizExam:116").size() >= 4));
        server.route("QuizSeting/getallTrainingCourseReQuTeachersID", r -> 500);
        SwipeRefreshLayout swipe = pull(list, R.id.swplayauotQuizSeting);
        assertTrue(AppHost.waitFor(() -> !swipe.isRefreshing()));
        assertTrue(list.quizSetingFildslist.isEmpty());
    }

    @Test
    public void aFailedFirstLoadOfTheListIsRetriedByPullingDown() throws Exception {
        MainActivityQuizSeting list = openWhileDownThenPull(MainActivityQuizSeting.class, R.id.swplayauotQuizSeting);
        // The retry must bring back the same 4 quizzes that a normal first load shows.
        assertTrue(AppHost.waitFor(() -> list.quizSetingFildslist.size() == 4));
    }

    @Test
    public void startAsksForTheFirstAttemptThenOpensTheQuizWithItsExtras() {
        MainActivityQuizSeting list = list(null);
        // Tapping row 0's start button shows the confirm dialog; no attempt has been made yet, so
        // its title names the first attempt.
        Dialog confirm = confirm(list, 0);
        assertTrue(text(confirm.findViewById(R.id.dialog_title_exit_quizexam)).contains("اول"));
        assertEquals("", text(confirm.findViewById(R.id.dialog_fotter_exit_quizexam)));
        confirm.findViewById(R.id.bt_exitexam).performClick();
        // Confirming starts the question screen; the extras below carry quiz 1's course, title,
        // question count, passing score and its 6-minute time.
        Intent intent = next(list, MainActivityQuizQuestions.class);
        assertEquals("1", intent.getStringExtra("key_QuizQuestions_trainingCourseId"));
        assertEquals("روش های نوین تدریس قرآن", intent.getStringExtra("key_QuizQuestions_toolbar_titel"));
        assertEquals("3", intent.getStringExtra("key_QuizQuestions_NumberQuestions"));
        assertEquals("2", intent.getStringExtra("key_QuizQuestions_ExamscoreQuiz"));
        assertEquals(1, intent.getIntExtra("key_QuizQuestions_QuizSetingId", 0));
        assertEquals(1, intent.getIntExtra("key_QuizQuestions_Teachersid", 0));
        assertEquals(6, intent.getIntExtra("key_QuizQuestions_QuizTime", 0));
    }

    @Test
    public void takeShowsDrawnQuestionsVerdictsAndCountdownAndRecycledCardsShowTheirOwnQuestionsChoice() {
        // start() returns the intent without opening it, and questions() opens the screen and
        // waits for the 3 drawn questions.
        MainActivityQuizQuestions quiz = questions(start(list(null), 0));
        RecyclerView rv = quiz.findViewById(R.id.RecyclerViewQuizQuestion);
        for (int i = 0; i < 3; i++) {
            // Each of the three cards must have text in option D.
            assertFalse(text(row(rv, i).findViewById(R.id.ItemOption_D)).isEmpty());
        }
        View first = answer(rv, 0, true);
        // After the right option is chosen, the card shows the chosen number equal to its answer
        // number.
        assertEquals(text(first.findViewById(R.id.ItemAnswer)), text(first.findViewById(R.id.ItemOptionIsChecked)));
        assertEquals("صحیح", text(first.findViewById(R.id.ItemRequstQuestion)));
        // The expected verdict text for a wrong answer ends in a space, so the match is exact.
        assertEquals("غلط ", text(answer(rv, 1, false).findViewById(R.id.ItemRequstQuestion)));

        TextView clock = quiz.findViewById(R.id.textView_main_remainingTime);
        // The clock counts down on real time from the 6-minute extra; the pattern allows 06:00 to
        // 06:02 so the check does not depend on how soon the first tick lands.
        assertTrue(AppHost.waitFor(() -> text(clock).matches("06:0[0-2]")));
        assertEquals(ContextCompat.getColor(quiz, R.color.lime_50), clock.getCurrentTextColor());

        // A card recycled for another question shows no choice or verdict and keeps the score.
        CustomAdapterQuizQuestions adapter = (CustomAdapterQuizQuestions) rv.getAdapter();
        // This holder is the one behind `first`; binding it to position 2 by hand stands for
        // RecyclerView reusing the card for another question.
        CustomAdapterQuizQuestions.MyViewholder holder = (CustomAdapterQuizQuestions.MyViewholder) rv.findViewHolderForAdapterPosition(0);
        String answer = text(first.findViewById(R.id.ItemAnswer));
        adapter.onBindViewHolder(holder, 2);
        assertEquals(-1, ((RadioGroup) first.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        // Concatenating the two texts checks that both are empty at once.
        assertEquals("", text(first.findViewById(R.id.ItemOptionIsChecked)) + text(first.findViewById(R.id.ItemRequstQuestion)));
        // Question 0 was answered right and question 1 wrong, so the total is 1, and rebinding
        // must not change it.
        assertEquals(1, adapter.TotalNumberExamScoreotalScore());
        // Scrolled back to its answered question, the card shows the choice the score holds.
        adapter.onBindViewHolder(holder, 0);
        // The answer text is 1 to 4, so subtracting 1 gives the OPTIONS index of the button that
        // should be checked again.
        assertTrue(((RadioButton) first.findViewById(OPTIONS[Integer.parseInt(answer) - 1])).isChecked());
        assertEquals(answer, text(first.findViewById(R.id.ItemOptionIsChecked)));
        assertEquals("صحیح", text(first.findViewById(R.id.ItemRequstQuestion)));
    }

    @Test
    public void submitStoresTheAttemptAndTheResultScreenReturnsToTheDashboard() {
        MainActivityQuizQuestions quiz = questions(start(list(null), 0));
        RecyclerView rv = quiz.findViewById(R.id.RecyclerViewQuizQuestion);
        for (int i = 0; i < 3; i++) {
            // Every question is answered right, so the score is 3 of 3.
            answer(rv, i, true);
        }
        // The table already holds 2 attempts, so the new one is row 3; its level is 1 because this
        // is the first attempt at quiz 1.
        JsonObject stored = stored(submit(quiz), 3);
        assertEquals(1, stored.get("LevelEndQuizExam").getAsInt());
        assertEquals("قبول", stored.get("StatusExam").getAsString());

        // submit() only peeks, so the intent is still queued and is taken here to open the result
        // screen.
        MainActivityExitQuiz result = open(MainActivityExitQuiz.class, shadowOf(quiz).getNextStartedActivity());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("3", text(d.findViewById(R.id.ItemTotalScoreQuiz)));
        assertEquals("3", text(d.findViewById(R.id.ItemTotalCorrectAnswerTeacher)));
        assertEquals("0", text(d.findViewById(R.id.ItemTotalWrongAnswerTeacher)));
        assertEquals("قبول", text(d.findViewById(R.id.ItemRequstscorexam)));
        // The end time on the result dialog is formatted as hours, minutes and seconds with two
        // digits each.
        assertTrue(text(d.findViewById(R.id.ItemEndTimeQuiz)).matches("\\d\\d:\\d\\d:\\d\\d"));
        d.findViewById(R.id.bt_close_quizfinish).performClick();
        next(result, MainActivityDeskTopTeacher.class);
    }

    @Test
    public void theResultStaysOnAnOutsideTapAndBackOpensOneDashboard() {
        MainActivityQuizQuestions quiz = questions(start(list(null), 0));
        // No question is answered; the test checks only how the result screen behaves.
        submit(quiz);
        MainActivityExitQuiz result = open(MainActivityExitQuiz.class, next(quiz, MainActivityExitQuiz.class));
        Dialog d = ShadowDialog.getLatestDialog();
        // A down and up pair at (-50, -50) lands outside the dialog; the dialog must stay showing.
        d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -50, -50, 0));
        assertTrue(d.isShowing());
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        next(result, MainActivityDeskTopTeacher.class);
        // The back key must start the dashboard once; null here proves no second dashboard was
        // queued.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void scoreCountsOnlyTheLastChoiceOfEachQuestionAndUnansweredOnesAreWrong() {
        MainActivityQuizQuestions quiz = questions(start(list(null), 0));
        RecyclerView rv = quiz.findViewById(R.id.RecyclerViewQuizQuestion);
        answer(rv, 0, true);
        answer(rv, 1, true);
        // Question 1 is answered right and then wrong. Only the last choice counts, so q0 is
        // right, q1 is wrong and the unanswered q2 is wrong, giving score 1 and wrong 2.
        answer(rv, 1, false);
        Intent result = submit(quiz);
        assertEquals("1", result.getStringExtra("key_Quiz_TextTotalScore"));
        assertEquals("2", result.getStringExtra("key_Quiz_NumberWrong"));
        // With 1 of 3 right, the verdict is the failing one, in both the result extras and the
        // stored row.
        assertEquals("مردود", result.getStringExtra("key_Quiz_RequstExamScore"));
        JsonObject stored = stored(result, 3);
        assertEquals(1, stored.get("ExamScore").getAsInt());
        assertEquals("مردود", stored.get("StatusExam").getAsString());
    }

    @Test
    public void timeRunningOutSubmitsByItself() {
        Intent intent = start(list(null), 0);
        // The timer is a java.util.Timer on real time: a quiz time of 0 minutes leaves the 3 s grace.
        intent.putExtra("key_QuizQuestions_QuizTime", 0);
        MainActivityQuizQuestions quiz = questions(intent);
        // waitFor polls until the timer thread has started the result screen.
        assertTrue(AppHost.waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null));
        Intent result = next(quiz, MainActivityExitQuiz.class);
        // Nothing was answered, so the score is 0 and all 3 questions count as wrong.
        assertEquals("0", result.getStringExtra("key_Quiz_TextTotalScore"));
        assertEquals("3", result.getStringExtra("key_Quiz_NumberWrong"));
        assertEquals(0, stored(result, 3).get("ExamScore").getAsInt());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void afterOneAttemptTheListOffersTheSecondAndAfterTwoTheQuizIsLocked() throws Exception {
        MainActivityQuizSeting list = list(null);
        for (int attempt = 1; attempt <= 2; attempt++) {
            Dialog confirm = confirm(list, 0);
            assertTrue(text(confirm.findViewById(R.id.dialog_title_exit_quizexam)).contains(attempt == 1 ? "اول" : "دوم"));
            confirm.findViewById(R.id.bt_exitexam).performClick();
            // The table starts with 2 attempts, so attempt 1 brings it to 3 rows and attempt 2 to
            // 4.
            stored(submit(questions(next(list, MainActivityQuizQuestions.class))), 2 + attempt);
            pull(list, R.id.swplayauotQuizSeting);
            // Copied into a local so the lambda can capture it; the refreshed row 0 must report as
            // many attempts made as the loop has run.
            String made = String.valueOf(attempt);
            assertTrue(AppHost.waitFor(() -> list.quizSetingFildslist.size() == 4 && list.quizSetingFildslist.get(0).getGETLevelEndQuizExam().equals(made)));
        }
        View start = row(list.findViewById(R.id.CourseRecyclerViewQuizSeting), 0).findViewById(R.id.StartQuizTeacher);
        // After two attempts, row 0's button is disabled and shows the same text that row 3 showed
        // in the list test.
        assertFalse(start.isEnabled());
        assertEquals("دو بار فرصت شرکت در این آزمون به اتمام رسیده است", text(start));
    }

    @Test
    public void historyShowsAttemptsCertificateOnlyWhenPassedAndOpensTheCourseFiles() {
        MainActivityDeskTopTeacher desk = open(MainActivityDeskTopTeacher.class, null);
        desk.findViewById(R.id.btn_ListQuizTeacher).performClick();
        MainActivityQuizExam history = open(MainActivityQuizExam.class, next(desk, MainActivityQuizExam.class));
        RecyclerView rv = history.findViewById(R.id.CourseRecyclerViewQuizExam);
        // Loading is asynchronous; teacher 1 has two attempts in the history.
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        View failed = row(rv, 0);
        View passed = row(rv, 1);
        assertEquals("مردود", text(failed.findViewById(R.id.QuizExam_ItemRequstscorexam)));
        // The certificate card shows only on the passed row; the failed row hides it with GONE,
        // not INVISIBLE.
        assertEquals(View.GONE, failed.findViewById(R.id.CardView_GovahinameQuizTeacher).getVisibility());
        assertEquals(View.VISIBLE, passed.findViewById(R.id.CardView_GovahinameQuizTeacher).getVisibility());
        passed.findViewById(R.id.CardView_GovahinameQuizTeacher).performClick();
        // The certificate dialog names the course of the passed attempt.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_govahiname)).contains("روش های نوین تدریس قرآن"));

        EditText search = history.findViewById(R.id.textsearchrecycel_QuizExam);
        search.setText("احکام");
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setText("");
        // Clearing the search rebinds the rows, so the row view is fetched again instead of
        // reusing the old reference.
        passed = row(rv, 1);
        passed.performClick();
        Intent files = next(history, MainActivityCourseDownloadFile.class);
        // The passed attempt belongs to course 1, which the files screen receives as a string
        // extra.
        assertEquals("1", files.getStringExtra("key_downloadfile_trainingCourseId"));
        assertNotNull(open(MainActivityCourseDownloadFile.class, files));
    }

    @Test
    public void aFailedFirstLoadOfTheHistoryIsRetriedByPullingDown() throws Exception {
        MainActivityQuizExam history = openWhileDownThenPull(MainActivityQuizExam.class, R.id.swplayauotQuizExam);
        RecyclerView rv = history.findViewById(R.id.CourseRecyclerViewQuizExam);
        // Once the server is back, the pull must load both attempts.
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 2));
    }

    // --- the steps the app joins ---

    /** Opens a list screen while the server is down, waits for its warning, then pulls it down once the server is back. */
    private <T extends Activity> T openWhileDownThenPull(Class<T> type, int swipe) throws Exception {
        // The port is read before stopping, so the new server answers at the same URL the app
        // already uses.
        int port = URI.create(server.url()).getPort();
        server.stop();
        T screen = open(type, null);
        // The warning dialog proves that the first load failed before the retry is tried.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_warnig) != null));
        // Assigned to the field so that tearDown and the later calls to server.table use the new
        // instance.
        server = StubServer.start(port);
        pull(screen, swipe);
        return screen;
    }

    /** What a pull down on the refresh layout does: it calls the layout's listener. */
    private static SwipeRefreshLayout pull(Activity activity, int id) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(id);
        // Reads the library's private listener field by name; if that name changes,
        // getDeclaredField throws NoSuchFieldException and every test that pulls fails.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        return swipe;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return AppHost.open(type, intent).get();
    }

    private MainActivityQuizSeting list(Intent intent) {
        MainActivityQuizSeting list = open(MainActivityQuizSeting.class, intent);
        // Waits for all 4 quizzes of course 1 so that callers can read the rows straight away.
        assertTrue(AppHost.waitFor(() -> list.quizSetingFildslist.size() == 4));
        return list;
    }

    private Dialog confirm(MainActivityQuizSeting list, int row) {
        row(list.findViewById(R.id.CourseRecyclerViewQuizSeting), row).findViewById(R.id.StartQuizTeacher).performClick();
        // The dialog the tap opens is the latest one, so it is returned without being searched
        // for.
        return ShadowDialog.getLatestDialog();
    }

    private Intent start(MainActivityQuizSeting list, int row) {
        confirm(list, row).findViewById(R.id.bt_exitexam).performClick();
        // Confirms with bt_exitexam and returns the started intent unopened, so a test can change
        // its extras first.
        return next(list, MainActivityQuizQuestions.class);
    }

    private MainActivityQuizQuestions questions(Intent intent) {
        MainActivityQuizQuestions quiz = open(MainActivityQuizQuestions.class, intent);
        // Waits for the 3 questions of quiz 1 to load before any card is touched.
        assertTrue(AppHost.waitFor(() -> quiz.quizQuestionsFildslist.size() == 3));
        return quiz;
    }

    /** Chooses the card's right option, or the next one round. */
    private View answer(RecyclerView rv, int card, boolean right) {
        View v = row(rv, card);
        int a = Integer.parseInt(text(v.findViewById(R.id.ItemAnswer)));
        // With answer a, right picks index a - 1 and wrong picks a, which is the next option; the
        // % 4 wraps a = 4 to index 0. For example, a = 2 gives B when right and C when wrong.
        v.findViewById(OPTIONS[(right ? a - 1 : a) % 4]).performClick();
        return v;
    }

    private Intent submit(MainActivityQuizQuestions quiz) {
        // The sum button asks for confirmation; only the dialog's bt_exitexam submits.
        quiz.findViewById(R.id.btn_Sum_Question).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exitexam).performClick();
        // Peeks so the intent stays queued for a later next() or getNextStartedActivity.
        Intent result = shadowOf(quiz).peekNextStartedActivity();
        assertEquals(MainActivityExitQuiz.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /** Waits for the attempt the result was sent for and returns it as the stand-in stored it. */
    private JsonObject stored(Intent result, int rows) {
        assertNotNull(result);
        // The app stores the attempt asynchronously, so the wait ends when the table reaches the
        // given size, and the last row is the new attempt.
        assertTrue(AppHost.waitFor(() -> server.table("QuizExam").size() == rows));
        return server.table("QuizExam").get(rows - 1);
    }

    private static Intent next(Activity from, Class<?> to) {
        // Takes the intent off the queue, so a second call returns the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView rv, int position) {
        // Measures at exactly 1080 x 20000 and lays out, so the RecyclerView binds its views;
        // without layout, findViewHolderForAdapterPosition returns null. The 20000 height gives
        // every row of these short lists room to be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}

/*
 * Drives each screen reachable from the home screen under Robolectric as a user would, checking
 * what it shows against rows the stub server serves from its tables. A test edits those tables, or
 * routes a path to a 500 status, before acting. It then chains home(), click, started and open
 * from the base class, so each screen's intent is checked before the next screen is built. Helpers
 * wait on the main looper through AppHost.waitFor for lists to fill and dialogs to appear.
 * failedLoadThenPulls and closedWhileLoading bundle two shared failure scenarios, and homeTick
 * takes the home screen's banner timer callback off the main queue so a test can run each tick
 * itself.
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myapplication.bonyadealmahdi.Banner.MainActivityDetailBanner;
import com.example.myapplication.bonyadealmahdi.CentersList.MainActivityCentersList;
import com.example.myapplication.bonyadealmahdi.HeavenBook.MainActivityBooks;
import com.example.myapplication.bonyadealmahdi.HeavenBookPages.MainActivityBookPagesZoom;
import com.example.myapplication.bonyadealmahdi.HeavenBookPages.MainActivityHeavenBookPages;
import com.example.myapplication.bonyadealmahdi.HeyatOmana.MainActivityDetaiHeyatOmana;
import com.example.myapplication.bonyadealmahdi.HeyatOmana.MainActivityHeyatOmana;
import com.example.myapplication.bonyadealmahdi.WordPressBonyad.MainActivityWordPressBonyad;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import server.StubServer;

/** Each job reachable from the home screen, started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends HomeTestBase {

    /**
     * Waits until the adapter holds exactly rows items and row 0 is laid out, failing the test
     * otherwise, so a caller can read or click row 0 at once; a list showing any other count never
     * passes.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /**
     * The row must already be bound, which list() or a scroll followed by a wait ensures;
     * otherwise findViewHolderForAdapterPosition gives null and this throws NullPointerException.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Pulls a list screen down, as a user does to reload it. */
    private static void swipe(Activity activity) {
        // SwipeRefreshLayout has no public call that fires its listener, so the listener kept in
        // the private mListener field is read by reflection and called directly, skipping the drag
        // gesture.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swplayauot);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /**
     * Opens a list screen from its home button while the server is down, then pulls it down once
     * the server is back but answers the list with an error status, and once more as it is.
     */
    private <T extends Activity> void failedLoadThenPulls(int button, Class<T> type, String path, int list, int rows) throws IOException {
        // The port is kept so each restarted server answers at the address the screen already
        // calls.
        int port = URI.create(server.url()).getPort();
        click(home(), button);
        // Stopping the server after the home click but before the screen is built makes the
        // screen's first load fail to connect, which must show the warning dialog awaited next.
        server.stop();
        T screen = open(type, started(home, type));
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_title_warnig) != null));
        server = StubServer.start(port);
        // The 500 route makes the first pull get an error status rather than a connection failure.
        server.route(path, r -> 500);
        swipe(screen);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swplayauot);
        // The spinner stopping shows the error reply was handled, and the list must still be empty
        // after it.
        assertTrue(AppHost.waitFor(() -> !swipe.isRefreshing()));
        assertEquals(0, ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount());
        server.stop();
        // A new server with no route set serves the table as is, so the second pull must fill the
        // list with the expected rows.
        server = StubServer.start(port);
        swipe(screen);
        list(screen, list, rows);
    }

    /** Opens a list screen and closes it before its load is answered. */
    private <T extends Activity> void closedWhileLoading(Class<T> type, Intent intent, String path) throws InterruptedException {
        // The route's handler blocks on this latch for up to five seconds, so the screen's request
        // stays unanswered while the screen is closed.
        CountDownLatch closed = new CountDownLatch(1);
        server.route(path, r -> {
            closed.await(5, TimeUnit.SECONDS);
            return 500;
        });
        // Opened through the controller rather than open() so the test can drive the screen's
        // lifecycle down to destroy.
        ActivityController<T> screen = AppHost.open(type, intent);
        Dialog progress = dialog();
        // While the request is pending, the latest dialog must be the screen's progress dialog and
        // it must be showing.
        assertTrue(progress.isShowing());
        screen.pause().stop().destroy();
        assertFalse(progress.isShowing());
        // Releasing the latch lets the 500 reply arrive; the sleep gives it time to cross threads
        // and waitFor drains what it posted.
        closed.countDown();
        Thread.sleep(300);
        AppHost.waitFor(() -> true);
        // The latest dialog still being the progress one shows the late reply opened no warning
        // dialog.
        assertSame(progress, dialog());
    }

    /** Takes this home screen's next banner tick off the main queue once its timer has posted it, or null if none comes in the given time. */
    private Runnable homeTick(int millis) throws InterruptedException {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Scans every 50 ms, so millis / 50 scans: 15000 gives 300 scans, about 15 s.
        for (int i = 0; i < millis / 50; i++, Thread.sleep(50)) {
            // MessageQueue guards its chain with its own monitor, so holding it keeps the chain,
            // walked through the private mMessages and next links, from changing mid-walk.
            synchronized (queue) {
                for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                    Runnable tick = m.getCallback();
                    // A tick is a Runnable whose class is nested in MainActivity and whose
                    // captured outer instance this$0 is this test's home screen, so ticks posted
                    // by other home screens still alive in the process are skipped.
                    if (tick != null && tick.getClass().getEnclosingClass() == MainActivity.class && ReflectionHelpers.getField(tick, "this$0") == home) {
                        // Removing it from its handler keeps the looper from running it, so only
                        // the test decides when the banner advances.
                        m.getTarget().removeCallbacks(tick);
                        return tick;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the top-left pixel of the shown bitmap; the view must hold a BitmapDrawable or the
     * cast throws.
     */
    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void addBanner(int id, boolean withDetail) {
        // deepCopy keeps the first row unchanged while the copy inherits its other fields; the new
        // row is appended, so it shows after the banners already in the table.
        JsonObject banner = server.table("Banner").get(0).deepCopy();
        banner.addProperty("BannerId", id);
        banner.addProperty("BannerPhoto", "b" + id + ".jpg");
        banner.addProperty("BannerDescActiv", withDetail);
        server.table("Banner").add(banner);
    }

    @Test
    public void bannersAdvanceOnePageATick() throws Exception {
        // With one added banner the pager holds three pages, so four ticks starting from page 0
        // show 0, 1, 2 and then wrap to 0.
        addBanner(4, true);
        ViewPager2 pager = home().findViewById(R.id.viewpager2_banner);
        // Allows up to 15 s for the home screen's timer to post its first tick.
        Runnable tick = homeTick(15000);
        assertNotNull(tick);
        // As in a freshly started app: earlier tests' home screens have moved the shared counter.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentPage", 0);
        for (int page : new int[]{0, 1, 2, 0}) {
            tick.run();
            assertEquals(page, pager.getCurrentItem());
        }
    }

    @Test
    public void aClosedHomeScreenStopsAdvancingItsBanners() throws Exception {
        // Opened through the controller, unlike home(), so the screen can be destroyed.
        ActivityController<MainActivity> screen = AppHost.open(MainActivity.class, null);
        home = screen.get();
        ViewPager2 pager = home.findViewById(R.id.viewpager2_banner);
        // The adapter being set means the banners loaded, and the timer is running, before the
        // close.
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null));
        screen.pause().stop().destroy();
        // No tick from this home screen within 6 s after destroy shows that its timer stopped.
        assertNull(homeTick(6000));
    }

    @Test
    public void onlyBannersWithADetailOpenTheirOwnWhenTapped() {
        for (int id = 4; id <= 6; id++) {
            addBanner(id, false);
        }
        // Six pages result: the two served banners, of which only the first opens a detail, then 4
        // to 6 without one and 7 with one, matching the opened array index for index.
        addBanner(7, true);
        ViewPager2 pager = home().findViewById(R.id.viewpager2_banner);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is how
        // the page views are reached.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        String[] opened = {"b1.jpg", null, null, null, null, "b7.jpg"};
        for (int i = 0; i < opened.length; i++) {
            int page = i;
            pager.setCurrentItem(page, false);
            assertTrue(AppHost.waitFor(() -> pages.findViewHolderForAdapterPosition(page) != null));
            pages.findViewHolderForAdapterPosition(page).itemView.performClick();
            Intent detail = shadowOf(home).getNextStartedActivity();
            // Only the file name after the last slash is compared, so the server part of the photo
            // URL does not matter; a null intent means no screen was started.
            assertEquals(opened[i], detail == null ? null : detail.getStringExtra("key_imageR_banner").replaceAll(".*/", ""));
        }
    }

    @Test
    public void aDescribedBannerOpensItsDetailAndTheUpArrowClosesIt() {
        home();
        RecyclerView pages = (RecyclerView) ((ViewPager2) home.findViewById(R.id.viewpager2_banner)).getChildAt(0);
        assertTrue(AppHost.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null));
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainActivityDetailBanner detail = open(MainActivityDetailBanner.class, started(home, MainActivityDetailBanner.class));
        assertEquals("جشنواره کانونهای فرهنگی", text(detail, R.id.ItemnameTitel_banner));
        assertEquals("ثبت نام جشنواره سالانه کانونها آغاز شد", text(detail, R.id.Itemdescription_banner));
        // The home menu item is the toolbar's up arrow, and clicking it must finish the detail
        // screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void trusteesRefreshAndARowOpensItsRecordsWithoutTags() {
        // Gives the first trustee HTML records, so the detail must show the text with its tags
        // dropped: the paragraph ends in a blank line and &nbsp; becomes U+00A0, as asserted
        // below.
        server.table("HyatOmana").get(0).addProperty("BTRecordsResponsibilities", "<p>عضو <b>شورای فرهنگی</b></p>مدیر کانونهای مسجد&nbsp;");
        click(home(), R.id.btn_heyatomana);
        MainActivityHeyatOmana trustees = open(MainActivityHeyatOmana.class, started(home, MainActivityHeyatOmana.class));
        list(trustees, R.id.RecyclerViewHeyatOmana, 2);
        JsonObject added = server.table("HyatOmana").get(1).deepCopy();
        added.addProperty("BoardOfTrusteesId", 3);
        added.remove("BTUrlPhoto");
        // A third trustee, copied from the second and without a photo field, is added after the
        // first load, so only the pull can show it.
        server.table("HyatOmana").add(added);
        swipe(trustees);
        // Three rows prove the swipe reloaded from the server.
        RecyclerView rows = list(trustees, R.id.RecyclerViewHeyatOmana, 3);
        clickRow(rows, 0, R.id.Item_Savagheb_Heyatomana);
        MainActivityDetaiHeyatOmana detail = open(MainActivityDetaiHeyatOmana.class, started(trustees, MainActivityDetaiHeyatOmana.class));
        assertEquals("دکتر علی احمدی", text(detail, R.id.ItemnameTitel_HeyatOmana));
        assertEquals("عضو شورای فرهنگی\n\nمدیر کانونهای مسجد\u00a0", text(detail, R.id.Itemdescription_HeyatOmana));
        // The added trustee has no photo: its row and its records show without one.
        rows.scrollToPosition(2);
        assertTrue(AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null));
        clickRow(rows, 2, R.id.Item_Savagheb_Heyatomana);
        detail = open(MainActivityDetaiHeyatOmana.class, started(trustees, MainActivityDetaiHeyatOmana.class));
        assertEquals("مربی قرآن\n", text(detail, R.id.Itemdescription_HeyatOmana));
    }

    @Test
    public void trusteesSurviveAnErrorReplyAndAPullRetriesAFailedLoad() throws IOException {
        failedLoadThenPulls(R.id.btn_heyatomana, MainActivityHeyatOmana.class, "HyatOmana/getallHyatOmana", R.id.RecyclerViewHeyatOmana, 2);
    }

    @Test
    public void centresLoadOnOpeningAndASearchFiltersTheFreshRowsByTheChosenField() {
        click(home(), R.id.btn_desktop_CulturalCenters);
        MainActivityCentersList centres = open(MainActivityCentersList.class, started(home, MainActivityCentersList.class));
        list(centres, R.id.RecyclerViewCulturalCenters, 3);
        // The total label shows the row count in Persian digits.
        assertEquals("۳", text(centres, R.id.itemTotalListcenter));
        JsonObject added = server.table("CulturalCenters").get(1).deepCopy();
        added.addProperty("CulturalCentersId", 4);
        // A fourth centre, copied from the second, is added only on the server, after the screen
        // has loaded.
        server.table("CulturalCenters").add(added);
        // Choosing the gender radio button sets the field the search text is matched against.
        click(centres, R.id.RBtn_itemGender);
        EditText search = centres.findViewById(R.id.textsearchrecycelteacher);
        search.setText("خواهران");
        click(centres, R.id.btn_textsearchrecycelteacher);
        RecyclerView rows = list(centres, R.id.RecyclerViewCulturalCenters, 2);
        // The total label follows the filtered rows, not the loaded ones.
        assertEquals("۲", text(centres, R.id.itemTotalListcenter));
        assertEquals("کانون هدایت", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCentersName)).getText().toString());
        search.setText("");
        click(centres, R.id.btn_textsearchrecycelteacher);
        // An empty search shows all four rows, and the latest toast must not be the no-data
        // message.
        list(centres, R.id.RecyclerViewCulturalCenters, 4);
        assertEquals("۴", text(centres, R.id.itemTotalListcenter));
        assertNotEquals(" اطلاعاتی برای نمایش وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullRetriesTheCentresAfterAFailedLoad() throws IOException {
        failedLoadThenPulls(R.id.btn_desktop_CulturalCenters, MainActivityCentersList.class, "CulturalCenters/getallCulturalCenters", R.id.RecyclerViewCulturalCenters, 3);
    }

    @Test
    public void centresLoadFailureShowsTheWarning() {
        click(home(), R.id.btn_desktop_CulturalCenters);
        MainActivityCentersList centres = open(MainActivityCentersList.class, started(home, MainActivityCentersList.class));
        // With the server stopped after the screen opened, the search button's reload fails to
        // connect, which must show both the warning dialog and the connection-error toast.
        server.stop();
        click(centres, R.id.btn_textsearchrecycelteacher);
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_title_warnig) != null));
        assertEquals("خطا در اتصال به سرور ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void booksFilterByTitleACoverOpensItsPagesAndAPageZoomsOnItsPicture() throws Exception {
        // A book without a cover shows in the grid without one.
        server.table("HeavenBooks").get(1).remove("PhotoBookUrl");
        click(home(), R.id.btn_desktop_books);
        MainActivityBooks books = open(MainActivityBooks.class, started(home, MainActivityBooks.class));
        list(books, R.id.HeavenBookRecyclerView, 2);
        ((EditText) books.findViewById(R.id.textsearchrecycelteacher)).setText("آسمانی");
        clickRow(list(books, R.id.HeavenBookRecyclerView, 1), 0, R.id.item_image_book);
        Intent pagesIntent = started(books, MainActivityHeavenBookPages.class);
        // The pages screen receives the book id as a string extra.
        assertEquals("1", pagesIntent.getStringExtra("key_HeavenBookId"));
        MainActivityHeavenBookPages pages = open(MainActivityHeavenBookPages.class, pagesIntent);
        assertEquals("کتاب اول آسمانی", text(pages, R.id.texthedernamebookpage));
        // Clicking the second page's picture opens the zoom screen for page 2.
        clickRow(list(pages, R.id.HeavenBookPagesRecyclerView, 2), 1, R.id.item_image_book_pages);
        MainActivityBookPagesZoom zoom = open(MainActivityBookPagesZoom.class, started(pages, MainActivityBookPagesZoom.class));
        assertEquals(" صفحه 2", text(zoom, R.id.texthedernamebookpagezoom));
        // The served file's top-left pixel is read on the JVM with ImageIO, to compare with what
        // the view ends up showing.
        int served = ImageIO.read(new File("stubs/server/files/UploadPhotoBookPages/1/p2.jpg")).getRGB(0, 0);
        ImageView picture = zoom.findViewById(R.id.ImageViewBookPagesZoom);
        // Picasso hands its pictures to the main thread in batches, 200 ms apart on the looper's clock.
        for (int i = 0; i < 100 && pixel(picture) != served; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(served, pixel(picture));
        // The zoom fits the page itself, not the placeholder shown before it.
        RectF shown = new RectF(picture.getDrawable().getBounds());
        // Mapping the drawable's bounds through the image matrix gives its on-screen rectangle; a
        // fit-to-view scale makes the larger of the two side ratios 1, within 0.01.
        picture.getImageMatrix().mapRect(shown);
        assertEquals(1f, Math.max(shown.width() / picture.getWidth(), shown.height() / picture.getHeight()), 0.01f);
    }

    @Test
    public void booksSurviveAnErrorReplyAndAPullRetriesAFailedLoad() throws IOException {
        failedLoadThenPulls(R.id.btn_desktop_books, MainActivityBooks.class, "HeavenBooks/getallHeavenBooks", R.id.HeavenBookRecyclerView, 2);
    }

    @Test
    public void listScreensClosedWhileLoadingCloseTheirProgressAndIgnoreTheLateReply() throws Exception {
        // Each list screen is checked in turn against its own path; the pages screen also needs
        // the book id and title extras it reads when it starts.
        closedWhileLoading(MainActivityBooks.class, new Intent(), "HeavenBooks/getallHeavenBooks");
        closedWhileLoading(MainActivityHeyatOmana.class, new Intent(), "HyatOmana/getallHyatOmana");
        closedWhileLoading(MainActivityCentersList.class, new Intent(), "CulturalCenters/getallCulturalCenters");
        closedWhileLoading(MainActivityHeavenBookPages.class, new Intent().putExtra("key_toolbar_titel_HeavenBookTitel", "کتاب اول آسمانی")
                .putExtra("key_HeavenBookId", "1"), "HeavenBooks/getHeavenBookPages");
    }

    @Test
    public void portalButtonsShowTheirDialogWhoseButtonOpensTheLink() {
        home();
        int[] buttons = {R.id.btn_desktop_CyberRrmy, R.id.btn_desktop_Samane_Hadi, R.id.btn_desktop_Samane_Khayerin,
                R.id.btn_desktop_Samane_children, R.id.btn_desktop_Samane_quiz};
        // Buttons and expected links pair by index.
        String[] links = {"https://eitaa.com/cyber_channel", "http://portal.example/CentersManager/loginCenters.aspx",
                "http://charity.portal.example/manager/LoginS.aspx", "http://children.portal.example/LoginUser/LoginUser.aspx",
                "http://quiz.portal.example/LoginUser/LoginUser.aspx"};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            // The dialog's title, text and image must all be filled, and its open button must then
            // start a view intent carrying the matching link.
            assertFalse(dialogText(R.id.dialog_title_image_center).trim().isEmpty());
            assertFalse(dialogText(R.id.dialog_content_image_center).isEmpty());
            assertNotNull(((ImageView) dialog().findViewById(R.id.dialog_image_image_center)).getDrawable());
            dialog().findViewById(R.id.bt_open).performClick();
            Intent link = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i], link.getDataString());
        }
    }

    @Test
    public void ayatollahButtonsOpenTheirPage() {
        home();
        // Each row holds the button, the string expected in the scrolling text and the string
        // expected in the description, paired by index with the expected heading.
        int[][] pages = {{R.id.btn_desktop_ayatolahnaseri, R.string.ayatolah_naseri, R.string.rees_omna},
                {R.id.btn_desktop_ayatolahmahdavi, R.string.ayatolah_mahdavi, R.string.rees_modireh}};
        String[] headings = {"آیت الله ناصری", "آیت الله مهدوی"};
        for (int i = 0; i < pages.length; i++) {
            click(home, pages[i][0]);
            MainActivityDetailsAyatolah page = open(MainActivityDetailsAyatolah.class, started(home, MainActivityDetailsAyatolah.class));
            assertEquals(home.getString(pages[i][1]), text(page, R.id.scrolltxt));
            assertEquals(home.getString(pages[i][2]), text(page, R.id.tozihattxt));
            assertEquals(headings[i], text(page, R.id.sarbarg));
        }
    }

    @Test
    public void aboutContentSiteTeachersAndChannelButtons() {
        home();
        click(home, R.id.btn_desktop_about);
        MainActivityAbout about = open(MainActivityAbout.class, started(home, MainActivityAbout.class));
        // The about screen's flipper must already be auto-flipping once the screen opens.
        assertTrue(((ViewFlipper) about.findViewById(R.id.ViewFlipperDesktopAbout)).isFlipping());
        click(home, R.id.btn_desktop_contect);
        // For the content screen only its start and opening are checked.
        open(MainActivityContent.class, started(home, MainActivityContent.class));
        click(home, R.id.btn_desktop_Site_Bonyad);
        MainActivityWordPressBonyad site = open(MainActivityWordPressBonyad.class, started(home, MainActivityWordPressBonyad.class));
        // The site screen's WebView must have loaded the URL from the site string resource.
        assertEquals(site.getString(R.string.url_site_bonyad), shadowOf((WebView) site.findViewById(R.id.webview_bonyad)).getLastLoadedUrl());
        click(home, R.id.btn_desktop_Teacher);
        // The teachers button has only its started intent checked; that screen is never opened.
        started(home, MainActivityLoginTeachers.class);
        click(home, R.id.btn_eitaa_bonyad);
        // The two channel buttons start intents whose data is the channel address.
        assertEquals("https://eitaa.com/foundation_channel", shadowOf(home).getNextStartedActivity().getDataString());
        click(home, R.id.btn_sorosh_bonyad);
        assertEquals("http://sapp.ir/foundation_channel", shadowOf(home).getNextStartedActivity().getDataString());
    }
}

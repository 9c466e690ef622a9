/*
 * Opens the home screen against the stub server and checks its drawer, navigation items, support
 * form, install logging, update check and offline behaviour. Drawer items are fired through nav,
 * and results are read as the latest dialog, the latest toast, a started intent, or the rows the
 * server stored in its tables. The application code saved in the home screen's shared preferences
 * must match the code sent with both the support message and the install log rows. Routes set to
 * 500, a stopped server and a disconnected mobile network drive the failure cases.
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start and drawer, and the home screen's own jobs: contact support, update check, offline. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends HomeTestBase {

    /**
     * Runs a drawer item through the menu, as the drawer's listener receives it, without opening
     * the drawer; waitFor then drains what the handler posted.
     */
    private void nav(int item) {
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(item, 0);
        AppHost.waitFor(() -> true);
    }

    /**
     * Reads the code the app keeps under ApplicationCodeKey in its private preferences file; gives
     * null when none has been stored.
     */
    private String applicationCode() {
        return home.getSharedPreferences(MainActivity.mypreferenceaplationkey, Context.MODE_PRIVATE)
                .getString(MainActivity.ApplicationCodeKey, null);
    }

    /** Runs the drawer's animation frames, which a phone draws and Robolectric does not. */
    private static boolean settle(DrawerLayout drawer, boolean open) {
        // Each round advances the looper clock 20 ms and lets computeScroll step the drawer's
        // scroller, up to 100 rounds or 2 s of looper time; the result says whether the drawer
        // reached the wanted state.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START) == open;
    }

    @Test
    public void opensWithActiveBannersAndTheMenuButtonTogglesTheDrawer() {
        home();
        // The served table's two banners reach the pager.
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.viewpager2_banner)).getAdapter().getItemCount());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_MainActivity);
        click(home, R.id.start_menu_navigation);
        assertTrue(settle(drawer, true));
        click(home, R.id.start_menu_navigation);
        assertTrue(settle(drawer, false));
    }

    @Test
    public void navigationItemsDoTheirJobs() {
        home();
        nav(R.id.nav_about);
        started(home, MainActivityAbout.class);
        nav(R.id.nav_about_apk);
        // The version line shows the version name in Persian digits.
        assertEquals(" نسخه برنامه : ۳.۷", dialogText(R.id.txtversionName));
        nav(R.id.nav_ContactSupport);
        assertNotNull(dialog().findViewById(R.id.editTextCsMessage_dialog));
        nav(R.id.nav_exit);
        // The exit item finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void contactSupportSendsThePickedSubjectWithTheApplicationCode() {
        home();
        nav(R.id.nav_ContactSupport);
        Dialog form = dialog();
        EditText subject = form.findViewById(R.id.editTextCsSubject_dialog);
        // Tapping the subject field opens a list dialog of subjects; performItemClick picks item
        // 1, which must then be written into the field.
        subject.performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("راهنمایی", subject.getText().toString());
        ((EditText) form.findViewById(R.id.editTextCsMessage_dialog)).setText("سلام");
        form.findViewById(R.id.bt_sending).performClick();
        // The info dialog appears once the insert succeeds; the stored row must then hold the
        // subject, the message and the saved application code.
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.title_dialog_info) != null));
        JsonObject row = server.table("ContactSupport").get(0);
        assertEquals("راهنمایی", row.get("CsSubject").getAsString());
        assertEquals("سلام", row.get("CsMessage").getAsString());
        assertEquals(applicationCode(), row.get("CsRegistrationCode").getAsString());
    }

    @Test
    public void contactSupportEmptySubjectShowsTheFormAgainAndServerDownWarns() {
        home();
        nav(R.id.nav_ContactSupport);
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.editTextCsMessage_dialog)).setText("سلام");
        // Sending with an empty subject shows a toast and a field error, reopens the form as a new
        // dialog, and posts nothing to the server.
        form.findViewById(R.id.bt_sending).performClick();
        assertEquals("موضوع پیام وارد نشده است", ShadowToast.getTextOfLatestToast());
        assertEquals("موضوع پیام وارد نشده است", ((EditText) form.findViewById(R.id.editTextCsSubject_dialog)).getError());
        Dialog again = dialog();
        assertNotSame(form, again);
        assertTrue(again.isShowing());
        assertTrue(server.table("ContactSupport").isEmpty());

        ((EditText) again.findViewById(R.id.editTextCsSubject_dialog)).setText("نظر");
        ((EditText) again.findViewById(R.id.editTextCsMessage_dialog)).setText("سلام");
        // With the server stopped, the second send fails to connect and must warn.
        server.stop();
        again.findViewById(R.id.bt_sending).performClick();
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_title_warnig) != null));
        assertEquals(" امکان ثبت پیام وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactSupportErrorReplyWarnsInsteadOfThanking() {
        // An error status from the insert path must give the same warning as a failed connection,
        // not the info dialog.
        server.route("ContactSupport/InsertContactSupport", r -> 500);
        home();
        nav(R.id.nav_ContactSupport);
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.editTextCsSubject_dialog)).setText("نظر");
        ((EditText) form.findViewById(R.id.editTextCsMessage_dialog)).setText("سلام");
        form.findViewById(R.id.bt_sending).performClick();
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_title_warnig) != null));
        assertEquals(" امکان ثبت پیام وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startLogsTheInstallQuietlyAndTheMenuCheckSaysUpToDate() throws Exception {
        home();
        // The sleep and the drain give the start-up requests time to answer; no dialog afterwards
        // means the install log and the update check ran silently.
        Thread.sleep(300);
        AppHost.waitFor(() -> true);
        assertNull(dialog());
        assertEquals(applicationCode(), server.table("LogInstallingApk").get(0).get("RegistrationCode").getAsString());
        nav(R.id.nav_updating);
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_content_image_center) != null));
        assertTrue(dialogText(R.id.dialog_content_image_center).contains("۳.۷"));
        // The menu's update check shows the current version with its open button hidden, and a
        // second install log row exists afterwards.
        assertEquals(View.GONE, dialog().findViewById(R.id.bt_open).getVisibility());
        assertEquals(2, server.table("LogInstallingApk").size());
    }

    @Test
    public void errorRepliesAtStartLeaveTheBannersEmptyAndShowNoUpdate() throws Exception {
        server.route("Banner/getallBanner", r -> 500);
        server.route("UpadataingApp/getallUpadataingApp", r -> 500);
        // Opened without home(), which would wait for a banner adapter that the 500 reply never
        // sets.
        home = AppHost.open(MainActivity.class, null).get();
        // The install log is still posted even though the other start-up requests fail.
        assertTrue(AppHost.waitFor(() -> server.table("LogInstallingApk").size() > 0));
        Thread.sleep(300);
        AppHost.waitFor(() -> true);
        assertNull(((ViewPager2) home.findViewById(R.id.viewpager2_banner)).getAdapter());
        assertNull(dialog());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWithItsLink() {
        // Raising the served version code above the installed one makes the start-up check offer
        // the update.
        server.table("UpadataingApp").get(0).addProperty("VersionCode", 8);
        home();
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.dialog_content_image_center) != null));
        assertTrue(dialogText(R.id.dialog_content_image_center).contains("نسخه 3.7"));
        dialog().findViewById(R.id.bt_open).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://update.example/app.apk", link.getDataString());
    }

    @Test
    public void offlineTheHomeScreenAndItsNetworkButtonsWarn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the mobile network as disconnected makes the home screen show the warning dialog
        // as it opens.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        home = AppHost.open(MainActivity.class, null).get();
        assertNotNull(dialogText(R.id.dialog_title_warnig));
        // Each of these network buttons must open a new warning dialog and start no screen.
        for (int id : new int[] {R.id.btn_heyatomana, R.id.btn_desktop_Site_Bonyad, R.id.btn_desktop_books}) {
            Dialog before = dialog();
            click(home, id);
            assertNotSame(before, dialog());
            assertNotNull(dialogText(R.id.dialog_title_warnig));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        Thread.sleep(300);
        AppHost.waitFor(() -> true);
        // Even after the wait nothing was fetched: the pager has no adapter, no install was
        // logged, and the version dialog shows its label with no version after it.
        assertNull(((ViewPager2) home.findViewById(R.id.viewpager2_banner)).getAdapter());
        assertTrue(server.table("LogInstallingApk").isEmpty());
        nav(R.id.nav_about_apk);
        assertEquals(" نسخه برنامه : ", dialogText(R.id.txtversionName));
    }
}

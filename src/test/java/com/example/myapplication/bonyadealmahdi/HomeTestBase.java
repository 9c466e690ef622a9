package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The stand-in server, started for each test, the home screen and the steps between screens. */
abstract class HomeTestBase {

    StubServer server;
    MainActivity home;

    @Before
    public void startServer() throws Exception {
        server = AppHost.start();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Starts the home screen and waits for its banners and its install log. */
    MainActivity home() {
        home = AppHost.open(MainActivity.class, null).get();
        ViewPager2 banners = home.findViewById(R.id.viewpager2_banner);
        AppHost.waitFor(() -> banners.getAdapter() != null && server.table("LogInstallingApk").size() > 0);
        return home;
    }

    /** Clicks a view of the activity and runs what the click posts. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.waitFor(() -> true);
    }

    /** The activity the given one started, checked against the expected class. */
    static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return AppHost.open(type, intent).get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        TextView view = dialog() == null ? null : dialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}

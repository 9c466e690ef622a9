/*
 * Runs MainActivity under Robolectric against a StubServer and writes the visible home screen to
 * standard output. The single method starts the server and then opens the activity. It waits until
 * the banner pager has at least one page, prints the view tree from the decor view and finally
 * closes the screens and the server.
 */
package com.example.myapplication.bonyadealmahdi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The start (not a test; the README runs it by name): launches MainActivity under Robolectric
 * against the stand-in server, waits for the home screen's banners and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.start();
        MainActivity activity = AppHost.open(MainActivity.class, null).get();
        ViewPager2 banners = activity.findViewById(R.id.viewpager2_banner);
        // The wait's result is ignored, so the tree is still printed if no banner arrives within
        // five seconds.
        AppHost.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0);
        System.out.println("== home screen (stand-in server at " + server.url() + ")");
        print(activity.getWindow().getDecorView());
        AppHost.stop(server);
    }

    /**
     * Walks the tree depth first; an invisible view is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as a button if it is an ImageButton, or if it has an id and a click
        // listener; such views print their resource entry name instead of their text.
        if (view instanceof ImageButton || view.getId() != View.NO_ID && view.hasOnClickListeners()) {
            System.out.println("[button " + view.getResources().getResourceEntryName(view.getId()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

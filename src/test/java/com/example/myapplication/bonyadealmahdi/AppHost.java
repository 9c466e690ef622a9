package com.example.myapplication.bonyadealmahdi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The host's part, which a phone gives the app and Robolectric does not: the stand-in server the
 * app is pointed at, Picasso's provider, and Retrofit's callbacks on the main thread.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts a freshly seeded stand-in server and points the app at it. Call before an activity starts. */
    public static StubServer start() throws IOException {
        // Retrofit picks its platform from java.vm.name: "Dalvik" gives a phone's main-thread callbacks.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        StubServer server = StubServer.start(0);
        new GlobalsTeacher().setSessioneUrlServer(server.url());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}

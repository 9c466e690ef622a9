package com.example.myapplication.bonyadealmahdi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.myapplication.bonyadealmahdi.AppClass.GlobalsTeacher;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The host's part, which a phone gives the app and Robolectric does not: the stand-in server the
 * app is pointed at, the way to its image hosts, Picasso's provider, and Retrofit's callbacks on
 * the main thread.
 */
public final class AppHost {

    private static volatile int port;

    /** The screens open() started, closed again by stop(). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * A phone reaches the image hosts (*.example) over its network; here their requests go to the
     * stand-in as their HTTP proxy, which serves the pictures. One selector, set before Picasso's
     * client takes it, follows the stand-in of each test.
     */
    private static final ProxySelector IMAGE_HOSTS = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(String.valueOf(uri.getHost()).endsWith(".example")
                    ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)) : Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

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
        port = URI.create(server.url()).getPort();
        ProxySelector.setDefault(IMAGE_HOSTS);
        return server;
    }

    /** Starts a screen as the app starts it, up to resumed; stop() closes it if it is still open. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen;
    }

    /**
     * Closes the screens still open, as a phone does when they go, so none of their timers or loads
     * posts to the main looper of the next test; then stops the server.
     */
    public static void stop(StubServer server) {
        for (ActivityController<?> screen : OPENED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        OPENED.clear();
        server.stop();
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

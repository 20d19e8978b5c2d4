package com.velsalin.golpoapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Test support: the stories API stand-in (stubs/api/server.py) and waiting on the app's threads. */
public final class Host {
    private static final int PORT = 8765;
    private static Process server;

    private Host() {
    }

    static boolean apiRunning() {
        try (Socket socket = new Socket("localhost", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static void startApi() throws Exception {
        if (apiRunning()) return;
        server = new ProcessBuilder("python3", "stubs/api/server.py")
                .redirectOutput(new File("/dev/null")).redirectError(new File("/dev/null")).start();
        Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        waitUntil(Host::apiRunning);
    }

    static void stopApi() throws Exception {
        if (server != null) server.destroy();
        if (server != null) server.waitFor();
        server = null;
    }

    /** A fresh start: no state left from another test, and Picasso's provider set up as Android would. */
    static void reset() {
        GolpoApp.Companion.setStories(null);
        GolpoApp.Companion.setCategoryStories(null);
        GolpoApp.Companion.setCategories(null);
        GolpoApp.Companion.setSelectedStory(null);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper, to which the app's network and database threads post, until done. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}

/*
 * Static helpers shared by the Robolectric tests. They put either the stories API process or a
 * MockWebServer with one fixed reply on localhost port 8765, and clear the state GolpoApp keeps
 * between tests. They also read the Room database off the main thread and wait on conditions while
 * stepping the main looper. Only one server can hold the port, so startApi and answer hand it back
 * and forth: answer stops the process first, and startApi shuts down the mock before looking for
 * the API.
 */
package com.velsalin.golpoapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velsalin.golpoapp.ui.HomeActivity;
import com.velsalin.golpoapp.ui.SplashActivity;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.Robolectric;

/** Test support: the stories API stand-in (stubs/api/server.py) and waiting on the app's threads. */
public final class Host {
    private static final int PORT = 8765;
    /**
     * The process that startApi launched; it stays null when the port already answered at
     * startApi, and then stopApi leaves that server running.
     */
    private static Process server;
    private static MockWebServer answering;
    /**
     * A single thread, so fromDatabase reads run one at a time, in order, off the main thread.
     */
    private static final ExecutorService DATABASE = Executors.newSingleThreadExecutor();

    private Host() {
    }

    static boolean apiRunning() {
        // Any server that accepts a TCP connection on the port counts, the mock included, which is
        // why startApi shuts down the mock before this check.
        try (Socket socket = new Socket("localhost", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static void startApi() throws Exception {
        if (answering != null) answering.shutdown();
        answering = null;
        if (apiRunning()) return;
        // The script path resolves against the test's working directory. Because its output is
        // thrown away, a server that fails to start shows only as waitUntil's timeout.
        server = new ProcessBuilder("python3", "stubs/api/server.py")
                .redirectOutput(new File("/dev/null")).redirectError(new File("/dev/null")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        waitUntil(Host::apiRunning);
    }

    static void stopApi() throws Exception {
        if (server == null) return;
        server.destroy();
        // Waiting for the exit frees the port before answer binds the mock to it.
        server.waitFor();
        server = null;
    }

    /** In the stand-in's place until startApi(): a server that gives every request this status and JSON. */
    static void answer(int status, String json) throws Exception {
        stopApi();
        answering = new MockWebServer();
        answering.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Gives the same status and body for every path and method; for example,
                // answer(500, ...) makes each of the app's calls fail with 500.
                return new MockResponse().setResponseCode(status).setBody(json);
            }
        });
        answering.start(InetAddress.getByName("localhost"), PORT);
    }

    /** A fresh start: no state left from another test, and Picasso's provider set up as Android would. */
    static void reset() throws Exception {
        // An earlier test's database threads (DatabaseOps' executor, "pool-" threads) may still post
        // to activities that were never destroyed: let them end and deliver before the state is cleared.
        waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey().getName().startsWith("pool-")
                && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))));
        // Runs what those threads posted before the shared lists are cleared, so nothing refills
        // them afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        GolpoApp.Companion.setStories(null);
        GolpoApp.Companion.setCategoryStories(null);
        GolpoApp.Companion.setCategories(null);
        GolpoApp.Companion.setSelectedStory(null);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Reads the app's database off the main thread, where Room refuses to, as the app's own threads do. */
    static <T> T fromDatabase(Callable<T> read) {
        try {
            // get blocks until the read has run; any failure, including the read's own exception
            // wrapped by the executor, fails the test as an AssertionError.
            return DATABASE.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, to which the app's network and database threads post, until done. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Allows ten seconds of real time in all. Each round sleeps 10 ms for the background
        // threads and moves the looper clock 20 ms, running whatever was posted or fell due, so
        // 100 rounds move that clock 2 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the app as a user does: the launcher, then the Home screen that it opens. */
    static HomeActivity startHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil(() -> GolpoApp.Companion.getStories() != null); // a user acts once Home has read the favourites
        return home;
    }

    /** The fragment in Home's container, once it is of exactly the given class. */
    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) throws Exception {
        waitUntil(() -> {
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
            // Exact class, not instanceof: StoryFragment extends StoriesFragment, and a wait for
            // StoriesFragment must not end on a StoryFragment.
            return shown != null && shown.getClass() == type;
        });
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** The text of the view textId in each row of the fragment's list, once it shows count rows. */
    static List<String> rows(Fragment fragment, int count, int textId) throws Exception {
        // View.findViewById also matches the view itself, so rvList is found both where it is the
        // fragment's root view and where it sits inside a larger layout.
        RecyclerView list = fragment.getView().findViewById(R.id.rvList);
        // Waits for exactly count rows, so 0 waits for an empty list, and a list with more rows
        // than fit on screen never gets there.
        waitUntil(() -> list.getChildCount() == count);
        return IntStream.range(0, count)
                .mapToObj(i -> ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())
                .collect(Collectors.toList());
    }
}

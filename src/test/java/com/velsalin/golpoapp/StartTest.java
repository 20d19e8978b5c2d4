/*
 * Robolectric tests of the app's start through SplashActivity. They cover loading the categories
 * from the API and opening Home with their grid, and showing a failure with a retry button when
 * the API is missing or answers with an error. They also cover falling back to categories that an
 * earlier start stored in the database. Between retries the tests switch what answers on the API's
 * port through Host.stopApi, Host.answer and Host.startApi.
 */
package com.velsalin.golpoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velsalin.golpoapp.db.CategoryDao;
import com.velsalin.golpoapp.model.Category;
import com.velsalin.golpoapp.ui.HomeActivity;
import com.velsalin.golpoapp.ui.SplashActivity;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The API's categories, in the order the splash stores them in GolpoApp.categories and the
     * grid shows them.
     */
    private static final List<String> NAMES = Arrays.asList("Folk Tales", "Ghost Stories", "Fables");

    @Before
    public void setUp() throws Exception {
        Host.startApi();
        Host.reset();
    }

    @Test
    public void splashLoadsCategoriesAndOpensHomeWithTheirGrid() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup, the load's result has not reached the main looper, which only Host's
        // waits step, so the initializing message still shows.
        assertEquals(splash.getString(R.string.initializing),
                ((TextView) splash.findViewById(R.id.tvMessage)).getText().toString());

        Host.waitUntil(splash::isFinishing);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(NAMES, GolpoApp.Companion.getCategories().stream().map(Category::getName).collect(Collectors.toList()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        RecyclerView grid = home.findViewById(R.id.rvList);
        Host.waitUntil(() -> grid.getChildCount() == NAMES.size());
        assertEquals(NAMES, IntStream.range(0, NAMES.size())
                .mapToObj(i -> ((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString())
                .collect(Collectors.toList()));
    }

    @Test
    public void splashWithoutTheApiOrWithItsErrorShowsTheFailureAndItsButtonRetries() throws Exception {
        Host.stopApi();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View retry = splash.findViewById(R.id.btnTry);
        Host.waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        // A failed connection shows failed_to_connect, reveals the retry button and leaves the
        // splash open.
        assertEquals(splash.getString(R.string.failed_to_connect),
                ((TextView) splash.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(splash.isFinishing());

        // A 500 status with an error body is also a failure: the same button shows again and the
        // splash stays open.
        Host.answer(500, "{\"status\":\"error\",\"error\":{\"code\":500,\"description\":\"down\"}}");
        retry.performClick();
        // The click hides the button at once, before any answer arrives.
        assertEquals(View.GONE, retry.getVisibility());
        Host.waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertFalse(splash.isFinishing());

        // startApi shuts down the mock and starts the API process again, so this retry succeeds
        // and Home opens.
        Host.startApi();
        retry.performClick();
        Host.waitUntil(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        Host.answer(200, "{\"status\":\"success\"}"); // neither categories nor an error
        Host.waitUntil(Robolectric.buildActivity(SplashActivity.class).setup().get()::isFinishing);
    }

    @Test
    public void splashOpensHomeFromTheCategoriesKeptByAnEarlierStartWhenTheApiIsDown() throws Exception {
        Host.waitUntil(Robolectric.buildActivity(SplashActivity.class).setup().get()::isFinishing);
        // The categories are written on a background thread, so this waits until all three rows
        // are stored.
        Host.waitUntil(() -> storedCategories() == NAMES.size());
        CategoryDao categories = GolpoApp.Companion.getDatabase().categoryDao();
        Host.fromDatabase(() -> { categories.insertCategories(categories.getCategories()); return null; }); // the same ids replace their rows
        // Three rows, not six: the insert replaced the rows rather than adding to them.
        assertEquals(NAMES.size(), storedCategories());
        // reset clears GolpoApp.categories but not the database, and with the API stopped, the
        // names below can only come from the stored rows.
        Host.reset();
        Host.stopApi();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitUntil(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NAMES, GolpoApp.Companion.getCategories().stream().map(Category::getName).collect(Collectors.toList()));
    }

    private static int storedCategories() {
        return Host.fromDatabase(() -> GolpoApp.Companion.getDatabase().categoryDao().getCategories().size());
    }
}

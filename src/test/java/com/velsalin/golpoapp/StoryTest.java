/*
 * Robolectric tests of StoryActivity as reached from Home: a category, then its first story. The
 * story must show its title, its HTML body and an ad request, and close on the toolbar's up
 * button. The favourite button is checked three ways: against the database, where taps insert and
 * delete the story's row; against Home's favourites tab; and across a restart of the application
 * with the database closed. openStory follows the same taps as HomeTest.
 */
package com.velsalin.golpoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsalin.golpoapp.db.StoryDao;
import com.velsalin.golpoapp.model.Story;
import com.velsalin.golpoapp.ui.CategoriesFragment;
import com.velsalin.golpoapp.ui.HomeActivity;
import com.velsalin.golpoapp.ui.StoriesFragment;
import com.velsalin.golpoapp.ui.StoryActivity;
import com.velsalin.golpoapp.ui.StoryFragment;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    /**
     * The first story of the second category.
     */
    private static final String TITLE = "The Lantern by the Pond";

    @Before
    public void setUp() throws Exception {
        Host.startApi();
        Host.reset();
    }

    /** From Home, as a user: the second category, then its first story. */
    private static ActivityController<StoryActivity> openStory(HomeActivity home) throws Exception {
        CategoriesFragment grid = Host.shown(home, CategoriesFragment.class);
        Host.rows(grid, 3, R.id.tvTitle);
        ((RecyclerView) grid.getView().findViewById(R.id.rvList)).getChildAt(1).performClick();
        StoryFragment stories = Host.shown(home, StoryFragment.class);
        Host.rows(stories, 2, R.id.tvTitle);
        ((RecyclerView) stories.getView()).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can still recreate it.
        return Robolectric.buildActivity(StoryActivity.class, intent).setup();
    }

    @Test
    public void storyRowOpensTheStoryAndUpClosesIt() throws Exception {
        // recreate destroys the activity and builds it again from its saved state, so everything
        // checked below must survive that.
        StoryActivity story = openStory(Host.startHome()).recreate().get(); // as on turning the device
        assertEquals(TITLE, story.getSupportActionBar().getTitle().toString());
        assertEquals("<h1>The Lantern by the Pond</h1><p>No one ever saw who carried the lantern.</p>",
                shadowOf((WebView) story.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertNotNull(((AdView) story.findViewById(R.id.adView)).getAdRequest());

        Toolbar toolbar = story.findViewById(R.id.toolbar);
        // The toolbar's up button is an ImageButton child; clicking every ImageButton there
        // reaches it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(story.isFinishing());
    }

    private static int icon(FloatingActionButton fab) {
        // Compares the icon by the resource the drawable was made from.
        return shadowOf(fab.getDrawable()).getCreatedFromResId();
    }

    private static List<String> saved() {
        return Host.fromDatabase(() -> GolpoApp.Companion.getDatabase().storyDao().getStories()
                .stream().map(Story::getTitle).collect(Collectors.toList()));
    }

    private static List<String> favourites(HomeActivity home) throws Exception {
        // GolpoApp.stories must be loaded before its size can set how many rows to wait for.
        Host.waitUntil(() -> GolpoApp.Companion.getStories() != null);
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.bottom_nav_favorite);
        // Exact class StoriesFragment, not the StoryFragment subclass that the category and latest
        // screens use.
        StoriesFragment favourites = Host.shown(home, StoriesFragment.class);
        assertEquals(home.getString(R.string.favorites), home.getSupportActionBar().getTitle().toString());
        return Host.rows(favourites, GolpoApp.Companion.getStories().size(), R.id.tvTitle);
    }

    @Test
    public void fabTogglesTheFavouriteAndTheSavedOneOutlivesARestart() throws Exception {
        HomeActivity home = Host.startHome();
        StoryActivity story = openStory(home).get();
        FloatingActionButton fab = story.findViewById(R.id.fab);
        // The empty heart means not a favourite; the red one means saved.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(fab));

        fab.performClick();
        assertEquals(R.drawable.ic_favorite_red_24dp, icon(fab));
        // The icon changes at the click, while the row is written on another thread, hence the
        // wait.
        Host.waitUntil(() -> saved().equals(Collections.singletonList(TITLE)));
        StoryDao stories = GolpoApp.Companion.getDatabase().storyDao();
        Host.fromDatabase(() -> { stories.insertStories(stories.getStories()); return null; }); // the same id replaces its row
        // Still one row: the insert replaced the row with the same id.
        assertEquals(Collections.singletonList(TITLE), saved());
        fab.performClick();
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(fab));
        Host.waitUntil(() -> saved().isEmpty());
        // A third tap saves the story again, so a favourite remains for the checks below.
        fab.performClick();
        Host.waitUntil(() -> saved().equals(Collections.singletonList(TITLE)));
        // With the story closed, the favourites tab lists it from GolpoApp.stories, so the
        // in-memory list was updated as well as the row.
        story.finish();
        assertEquals(Collections.singletonList(TITLE), favourites(home));
        Story kept = GolpoApp.Companion.getStories().get(0); // a story is known by its id alone
        assertFalse(kept.equals(null));
        // A story with another title and blank fields but the same id is found in a HashSet, so
        // hashCode also depends on the id alone.
        assertTrue(new HashSet<>(GolpoApp.Companion.getStories()).contains(new Story("Renamed", "", kept.getId(), "", "")));

        // The database is closed and the memory lists cleared, then the application's onCreate
        // runs again as at a new start; the favourite below can only come from the stored row.
        GolpoApp.Companion.getDatabase().close();
        Host.reset();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Collections.singletonList(TITLE),
                favourites(Robolectric.buildActivity(HomeActivity.class).setup().get()));
    }
}

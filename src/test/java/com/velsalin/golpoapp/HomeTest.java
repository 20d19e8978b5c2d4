/*
 * Robolectric tests of the Home screen, driven as a user would drive it: a category tap in the
 * grid, the latest tab, the side drawer's share, rate and about items, and the back key. Expected
 * titles, dates and orders are the data of the API that Host.startApi brings up. Loading runs on
 * the app's network and database threads and reaches the screen only when the main looper runs. So
 * every check after a tap goes through Host.shown, Host.rows or Host.waitUntil, which step that
 * looper until the screen is ready.
 */
package com.velsalin.golpoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velsalin.golpoapp.model.Category;
import com.velsalin.golpoapp.ui.CategoriesFragment;
import com.velsalin.golpoapp.ui.HomeActivity;
import com.velsalin.golpoapp.ui.StoryFragment;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.velsalin.golpoapp";

    /**
     * Order matters: startApi first shuts down any MockWebServer an earlier test left on the port,
     * so the API can take it again; reset then clears what earlier tests stored in GolpoApp.
     */
    @Before
    public void setUp() throws Exception {
        Host.startApi();
        Host.reset();
    }

    private static String title(HomeActivity home) {
        return home.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void categoryTapShowsItsStoriesOnTheBackStack() throws Exception {
        HomeActivity home = Host.startHome();
        CategoriesFragment grid = Host.shown(home, CategoriesFragment.class);
        // Waiting for all three rows makes sure the child views exist before the tap; child 1 is
        // the second category, Ghost Stories by the title checked below.
        Host.rows(grid, 3, R.id.tvTitle);
        ((RecyclerView) grid.getView().findViewById(R.id.rvList)).getChildAt(1).performClick();
        // The tap shows a progress dialog while the category's stories load, and that dialog must
        // be gone once StoryFragment is in the container.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StoryFragment stories = Host.shown(home, StoryFragment.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ghost Stories", title(home));
        assertEquals(Arrays.asList("The Lantern by the Pond", "The Empty Train"), Host.rows(stories, 2, R.id.tvTitle));
        // The tvcategory view of a story row holds the story's date and time, not a category name.
        assertEquals(Arrays.asList("2026-11-10 22:05:00", "2026-12-01 23:30:00"), Host.rows(stories, 2, R.id.tvcategory));

        // The stories fragment went onto the back stack, so back pops it to the grid and its
        // Categories title instead of finishing Home.
        home.onBackPressed();
        Host.shown(home, CategoriesFragment.class);
        assertEquals("Categories", title(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void categoryUnknownToTheApiKeepsTheGridAndOneWithoutAListOpensEmpty() throws Exception {
        // Categories are set directly, without the splash, so Home builds its grid from them; ids
        // 99 and 98 are unknown to the API.
        GolpoApp.Companion.setCategories(Arrays.asList(new Category("Lost", "/img/lost.png", 99), new Category("No picture", "", 98)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesFragment grid = Host.shown(home, CategoriesFragment.class);
        assertEquals(Arrays.asList("Lost", "No picture"), Host.rows(grid, 2, R.id.tvTitle));
        ((RecyclerView) grid.getView().findViewById(R.id.rvList)).getChildAt(0).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();

        Host.waitUntil(() -> !progress.isShowing());
        // One more idle after the dialog hides runs any fragment change the load posted, so the
        // grid is not checked too early.
        ShadowLooper.idleMainLooper();
        assertSame(grid, home.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        // From here every request gets a success with no stories list, and the tap must still open
        // a StoryFragment, with no rows.
        Host.answer(200, "{\"status\":\"success\"}");
        ((RecyclerView) grid.getView().findViewById(R.id.rvList)).getChildAt(1).performClick();
        Host.rows(Host.shown(home, StoryFragment.class), 0, R.id.tvTitle);
    }

    @Test
    public void noCategoriesShowNoData() throws Exception {
        // An empty but non-null list makes the grid hide rvList and show tvNoData instead.
        GolpoApp.Companion.setCategories(Collections.emptyList());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View view = Host.shown(home, CategoriesFragment.class).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rvList).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for all six rows
    public void latestListsTheStoriesNewestFirst() throws Exception {
        HomeActivity home = Host.startHome();
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.bottom_nav_latest);
        StoryFragment latest = Host.shown(home, StoryFragment.class);
        assertEquals(home.getString(R.string.latest), title(home));
        // The latest tab reuses StoryFragment, so this is GolpoApp.categoryStories as the latest
        // call filled it, in newest-first order.
        assertEquals(Arrays.asList("The Tortoise's Bridge", "The Empty Train", "The Boatman's Song",
                "The Lantern by the Pond", "The Clever Weaver", "The Crow and the Mango"), Host.rows(latest, 6, R.id.tvTitle));
    }

    /**
     * Opens the drawer without animation and runs the menu item as a tap would; each item is
     * expected to close the drawer, otherwise waitForClosed fails after ten seconds.
     */
    private static void drawerItem(HomeActivity home, int item) throws Exception {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitForClosed(drawer);
    }

    /** The drawer slides on draws, which Robolectric does not make: each wait steps it as a frame would. */
    private static void waitForClosed(DrawerLayout drawer) throws Exception {
        Host.waitUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void drawerSharesRatesAndShowsAbout() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.side_nav_share);
        // getNextStartedActivity takes the oldest unread intent off Robolectric's list, so each
        // check reads the intent of the item just run.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        drawerItem(home, R.id.side_nav_rate);
        // By default Robolectric does not check that an intent can be started, so the market link
        // itself is recorded here.
        assertEquals("market://details?id=com.velsalin.golpoapp", shadowOf(home).getNextStartedActivity().getDataString());
        // With no market app, only the web page answers.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only an ACTION_VIEW of STORE resolves, so rate has to fall back to it.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        drawerItem(home, R.id.side_nav_rate);
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());

        drawerItem(home, R.id.side_nav_about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.about), ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.about_text), ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(about.isShowing());
    }

    @Test
    public void backClosesTheDrawerThenLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it: there is no toast and no exit.
        home.onBackPressed();
        waitForClosed(drawer);
        assertEquals(0, ShadowToast.shownToastCount());

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moving the main looper's clock 2.1 seconds ahead lets the window run out, so the next
        // press counts as a first press again: a second toast and no exit.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // This press falls inside the window the previous one opened, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

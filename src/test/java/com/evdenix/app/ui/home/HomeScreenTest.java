/*
 * Starts a local content server from JSON files in a temporary folder (one active account, one
 * movie with id 101, no series), sets the client credentials, and drives HomeActivity under
 * Robolectric. The first test covers the expiry toast for a stored date, the seven-entry side
 * menu, the latest-movie row and the double back press to leave. The second walks the menu entries
 * to their screens, then confirms the refresh entry and waits until the movie table holds only the
 * server's catalogue. Both tests read and change the PreferencesHelper held by the application's
 * repository, and the server is stopped after each test.
 */
package com.evdenix.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.ui.continue_watching.ContinueWatchingActivity;
import com.evdenix.app.ui.favourite.FavouriteActivity;
import com.evdenix.app.ui.live.LiveActivity;
import com.evdenix.app.ui.movies.MoviesActivity;
import com.evdenix.app.ui.series.SeriesActivity;
import com.evdenix.app.ui.settings.SettingsActivity;
import com.evdenix.app.utils.NativeConfig;

import hosts.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferencesHelper;

/**
 * Home, begun behind the login with an active account: the expiry toast, the side menu's seven
 * entries and the screens they open, the server's latest movie in the first row, refresh after
 * confirming, and back pressed twice to leave.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Holds the JSON files the server reads; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    private PreferencesHelper prefs;

    @Before
    public void setUp() throws IOException {
        write("accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null}]");
        write("vod_streams.json", "[{\"stream_id\":101,\"name\":\"The Long Road\",\"added\":\"1700001000\","
                + "\"category_id\":\"10\",\"container_extension\":\"mp4\"}]");
        write("series.json", "[]");
        server = ContentServer.startForApp(folder.getRoot());
        // These are the same username and password as the only account written to accounts.json.
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        prefs = ((QuickPlayerApp) org.robolectric.RuntimeEnvironment.getApplication()).repository.prefs;
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing app.server after the server stops keeps its setting from outliving this test.
        System.clearProperty("app.server");
    }

    @Test
    public void homeShowsTheSideMenuAndTheLatestMovies() throws Exception {
        // With this stored expiry the toast below must read 01/01/2030; the second test stores
        // none and expects "no set date".
        prefs.setExpiryDate("1893499200");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Your account expires on 01/01/2030", ShadowToast.getTextOfLatestToast());
        HomeMobileFragment fragment = (HomeMobileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(7, fragment.navList.getAdapter().getItemCount());
        // Polls up to 100 rounds of 50 ms for the movie row to fill from the server, and stops as
        // soon as it has an item.
        for (int i = 0; i < 100 && fragment.movieAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("The Long Road", ((Movie) fragment.movieAdapter.items.get(0)).getTitle());
        // The first section must use this very adapter object, not a copy.
        assertSame(fragment.movieAdapter, fragment.firstSection.rowAdapter);

        // The first back press only shows a warning; the second press finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Refresh clears the stored catalogue and fetch times, records the full refresh and reloads the rows. */
    @Test
    public void sideMenuOpensTheScreensAndRefreshesAfterConfirming() throws Exception {
        // This flag is set before launch so the test can later see the refresh clear it.
        prefs.markUpdated("all", "forced_refresh");
        // This stored movie is absent from the server, so after the refresh only 101 may remain.
        QuickPlayerApp.instance.repository.saveMovies(Collections.singletonList(
                new Movie("999", "Gone Soon", "10", "", "1", "", "", false, false, "mp4", 1L)));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Your account expires on no set date", ShadowToast.getTextOfLatestToast());
        HomeMobileFragment fragment = (HomeMobileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Menu positions are listed in order. Position 5 is the refresh entry, which opens a
        // dialog instead of a screen, so it is skipped here.
        Class<?>[] screens = {LiveActivity.class, MoviesActivity.class, SeriesActivity.class,
                FavouriteActivity.class, ContinueWatchingActivity.class, null, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                fragment.navList.findViewHolderForAdapterPosition(i).itemView.performClick();
                assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Waits until the sync has stored the server's movie 101, so that the later wait observes
        // a reload and not the first load.
        for (int i = 0; i < 100 && !movieIds().contains("101"); i++) {
            idle();
        }
        // Marks the movies as just updated, so the needsRefresh assert at the end shows that the
        // refresh reset it.
        prefs.markUpdated("all", "movies");

        fragment.navList.findViewHolderForAdapterPosition(5).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.yes_button).performClick();
        // The dialog closes on yes while the reload is still running, and the toast announces the
        // reload.
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.refreshing), ShadowToast.getTextOfLatestToast());
        // Ends once the table holds exactly [101]: Gone Soon (999) has been removed and 101 has
        // been reloaded.
        for (int i = 0; i < 100 && !movieIds().equals(Collections.singletonList("101")); i++) {
            idle();
        }
        assertEquals(Collections.singletonList("101"), movieIds());
        assertTrue(prefs.needsRefresh("all", "movies"));
        assertFalse(prefs.getFlag("all", "forced_refresh"));
    }

    /**
     * Reads the ids straight from movie_table through the database's open helper, sorted, without
     * going through the repository. Try-with-resources closes the cursor.
     */
    private static List<String> movieIds() {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = QuickPlayerApp.instance.database.getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM movie_table ORDER BY id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * One main-looper drain plus a 50 ms sleep; the callers loop on it.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /**
     * Writes a UTF-8 file into the folder the server reads.
     */
    private void write(String name, String json) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}

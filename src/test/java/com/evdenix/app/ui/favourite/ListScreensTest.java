/*
 * Drives the favourites and continue-watching screens under Robolectric against the application's
 * repository, which setUp seeds with one movie (id 101) and one series (id 201). Each test saves
 * favourite or history entries for those ids, builds the activity, takes its list fragment from
 * the fragment container and lets the main looper settle before reading the adapter. The helpers
 * then apply the filter dialog, click the first row to check the started intent, and long-press it
 * to confirm removal with the yes button. Titles are compared as the string form of a list, so one
 * assert checks both order and emptiness.
 */
package com.evdenix.app.ui.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ContentRepository;
import app.ui2.ContinueWatchingFragment;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.FavModel;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.continue_watching.ContinueWatchingActivity;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;

import history.WatchHistoryFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Favourites (newest first) and continue watching: the movies/series filter, a click opens the
 * detail screen of the item's kind, and a long press removes the item after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private ContentRepository repository;

    @Before
    public void setUp() {
        // The repository is the one held by the application instance, so what these tests save is
        // what the screens read.
        repository = QuickPlayerApp.instance.repository;
        // Catalogue rows that the favourite and history entries below refer to by id.
        repository.saveMovies(Collections.singletonList(new Movie("101", "The Long Road", "10", "", "1", "7", "", false, false, "mp4", 1L)));
        repository.saveSeries(Collections.singletonList(new Series("201", "Harbour Lights", "", "20", "", "", "", "", "", "", 1, false, false, "1")));
    }

    @Test
    public void favouritesNewestFirstFilterOpenAndUnfavourite() throws Exception {
        repository.saveSetting(new ItemSettings("201", "item_group_series_stream", "item_type_favourite", "item_action_true"));
        // The short pause makes the movie favourite the later of the two saves, so the expected
        // newest-first order puts The Long Road ahead of Harbour Lights.
        Thread.sleep(5);
        repository.saveSetting(new ItemSettings("101", "item_group_movie_stream", "item_type_favourite", "item_action_true"));
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        WatchHistoryFragment fragment = (WatchHistoryFragment) screen(activity);
        settle();
        assertEquals("[The Long Road, Harbour Lights]", titles(fragment.adapter.items));

        // Passing false keeps series only, which leaves Harbour Lights in row 0; clicking it must
        // open the series detail screen with id 201.
        filter(fragment, false);
        assertEquals("[Harbour Lights]", titles(fragment.adapter.items));
        assertOpens(activity, fragment.getRecyclerView(), SeriesInfoActivity.class, "201");

        // A long press asks for confirmation, and the yes button removes the favourite. The
        // removal is checked both in the adapter and in the dao.
        fragment.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        settle();
        assertEquals("[]", titles(fragment.adapter.items));
        assertFalse(repository.dao.isFavoriteSeries("201"));
    }

    @Test
    public void continueWatchingFilterOpenAndRemove() throws Exception {
        // The expected order lists Harbour Lights first. Its entry carries 50 and 2000L, against
        // 30 and 1000L for The Long Road.
        repository.saveWatchHistory(new WatchHistory("101", "The Long Road", "10", "", "", "", "", "item_group_movie_stream", 30, 1000L));
        repository.saveWatchHistory(new WatchHistory("201", "Harbour Lights", "20", "", "", "", "", "item_group_series_stream", 50, 2000L));
        ContinueWatchingActivity activity = Robolectric.buildActivity(ContinueWatchingActivity.class).setup().get();
        ContinueWatchingFragment fragment = (ContinueWatchingFragment) screen(activity);
        settle();
        assertEquals("[Harbour Lights, The Long Road]", titles(fragment.adapter.items));

        filter(fragment, true);
        assertEquals("[The Long Road]", titles(fragment.adapter.items));
        assertOpens(activity, fragment.getRecyclerView(), MovieInfoActivity.class, "101");

        fragment.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        settle();
        // After the removal the check reads mMediaList, not the adapter. The movie is gone, and
        // the series hidden by the filter is still held there.
        assertEquals("[Harbour Lights]", titles(fragment.mMediaList));
    }

    /**
     * Both screens host their list fragment in R.id.fragment_container; the caller casts the
     * result to the fragment type it expects.
     */
    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Leaves only movies ({@code movies} true) or only series through the filter dialog. */
    private static void filter(Fragment fragment, boolean movies) {
        fragment.getView().findViewById(R.id.btn_filter).performClick();
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_movies)).setChecked(movies);
        ((CheckBox) dialog.findViewById(R.id.checkbox_series)).setChecked(!movies);
        dialog.findViewById(R.id.apply_button).performClick();
        // The main looper clock is moved on 100 ms so that delayed work posted by the apply button
        // runs before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks row 0 and checks the next started intent: its target class name and its "id" extra.
     */
    private static void assertOpens(Activity activity, RecyclerView list, Class screen, String id) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * Maps favourites and history entries to their titles. Any other element type fails the
     * WatchHistory cast.
     */
    private static String titles(List items) {
        List names = new ArrayList();
        for (Object item : items) {
            names.add(item instanceof FavModel ? ((FavModel) item).getTitle() : ((WatchHistory) item).getTitle());
        }
        return names.toString();
    }

    /**
     * Alternates draining the main looper with real 50 ms sleeps for 30 rounds, about 1.5 s in
     * all, so work that finishes on other threads can post back and be handled. The loop has no
     * early exit.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

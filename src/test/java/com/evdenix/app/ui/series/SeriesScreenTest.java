/*
 * Robolectric tests of the series screen against the local ContentServer, reusing serve,
 * enterPassword and countChanges from the movies test. setUp serves three series categories and
 * three series, starts SeriesActivity and settles, so each test begins on the loaded screen with
 * Mystery selected. Unlike the movies tests, steps are followed by settle, a fixed number of
 * idle-and-sleep rounds, rather than by a waited condition. Results are read through titles, which
 * renders the shown titles as a list string.
 */
package com.evdenix.app.ui.series;

import static com.evdenix.app.ui.movies.MoviesScreenTest.countChanges;
import static com.evdenix.app.ui.movies.MoviesScreenTest.enterPassword;
import static com.evdenix.app.ui.movies.MoviesScreenTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.WatchHistory;

import app.repository.ContentRepository;

import hosts.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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

/**
 * The series screen behind the login: categories with "-1" favourites and "-2" continue watching
 * first and the third one opened, sort, search, removal from "-2", a category lock and a move.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    private SeriesBaseFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Mystery (20) holds Attic and Harbour Lights, Nature (21) holds Rivers, and Documentary
        // Films (22) holds nothing.
        server = serve(folder, "series_categories.json", "[{\"category_id\":\"20\",\"category_name\":\"Mystery\",\"parent_id\":0},"
                + "{\"category_id\":\"21\",\"category_name\":\"Nature\",\"parent_id\":0},"
                + "{\"category_id\":\"22\",\"category_name\":\"Documentary Films\",\"parent_id\":0}]",
                "series.json", "[{\"series_id\":201,\"name\":\"Harbour Lights\",\"category_id\":\"20\",\"last_modified\":\"100\"},"
                + "{\"series_id\":202,\"name\":\"Attic\",\"category_id\":\"20\",\"last_modified\":\"300\"},"
                + "{\"series_id\":203,\"name\":\"Rivers\",\"category_id\":\"21\",\"last_modified\":\"200\"}]");
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        fragment = (SeriesBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes the app.server system property so it does not carry into later tests.
        System.clearProperty("app.server");
    }

    @Test
    public void browseSortSearchFavouritesAndHistory() throws Exception {
        // Two fixed entries plus the three served categories.
        assertEquals(5, fragment.categoryAdapter.getCount());
        assertEquals("Mystery", fragment.selectedCategory.getCatName());
        assertEquals("[Attic, Harbour Lights]", titles());
        // A phone in portrait (Robolectric's 320 dp): the grid shares the width and holds its one column.
        assertEquals(1, ((GridLayoutManager) fragment.getSeriesRecyclerView().getLayoutManager()).getSpanCount());
        assertTrue(fragment.getSeriesRecyclerView().getWidth() >= 142 * fragment.getResources().getDisplayMetrics().density);

        fragment.sortButton.performClick();
        // Item 2 is A - Z, which keeps Attic first; item 3 then reverses the two.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("A - Z", fragment.sortLabel.getText().toString());
        assertEquals("[Attic, Harbour Lights]", titles());
        fragment.sortButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("[Harbour Lights, Attic]", titles());

        ContentRepository repository = QuickPlayerApp.instance.repository;
        // Saved through the application's repository rather than the view model; position 0 is the
        // favourites list.
        repository.saveSetting(new ItemSettings("202", "item_group_series_stream", "item_type_favourite", "item_action_true"));
        open(0);
        assertEquals("[Attic]", titles());
        // Search reaches Rivers outside the favourites, and clearing it returns to the favourites
        // list.
        searchRiversThenClear("[Attic]");
        // Counts from here on, so a re-sort of the one favourite must cost one change.
        int[] changes = countChanges(fragment.seriesAdapter);
        fragment.sortButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(1, changes[0]);

        // History for series 203 places Rivers in the continue-watching list at position 1.
        repository.saveWatchHistory(new WatchHistory("203", "Rivers", "21", "", "", "", "", "item_group_series_stream", 40, 1000L));
        open(1);
        assertEquals("[Rivers]", titles());
        // Calls the fragment's long-click handler directly for position 0; yes in the dialog
        // removes Rivers from the list.
        fragment.onItemLongClick(0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.yes_button).performClick();
        settle();
        assertEquals("[]", titles());
    }

    @Test
    public void lockedCategoryAsksThePasswordAndMovedOrderIsKept() throws Exception {
        // Documentary Films is locked before the test does anything; position 3 is Nature, id 21,
        // which the lock button then locks.
        assertTrue(fragment.viewModel.isItemLocked("22", "item_group_series_category"));
        fragment.categoryList.getOnItemLongClickListener().onItemLongClick(fragment.categoryList, null, 3, 3);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.button_lock).performClick();
        assertTrue(fragment.viewModel.isItemLocked("21", "item_group_series_category"));

        open(3);
        enterPassword("guess");
        settle();
        // The expected text is the wrong_password string formatted with an empty argument.
        assertEquals(fragment.getString(R.string.wrong_password, ""), ShadowToast.getTextOfLatestToast());
        // A wrong password leaves Mystery's list and name in place.
        assertEquals("[Attic, Harbour Lights]", titles());
        assertEquals("Mystery", fragment.categoryNameView.getText().toString());
        open(3);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        searchRiversThenClear("[Attic, Harbour Lights]");
        assertEquals("Mystery", fragment.categoryNameView.getText().toString());
        open(3);
        enterPassword("2580");
        settle();
        assertEquals("[Rivers]", titles());
        assertEquals("Nature", fragment.categoryNameView.getText().toString());
        fragment.categoryList.getOnItemLongClickListener().onItemLongClick(fragment.categoryList, null, 3, 3);
        // With Nature locked the lock button removes the lock, and that too asks for the password.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.button_lock).performClick();
        enterPassword("2580");
        settle();
        assertFalse(fragment.viewModel.isItemLocked("21", "item_group_series_category"));

        fragment.categoryList.getOnItemLongClickListener().onItemLongClick(fragment.categoryList, null, 3, 3);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.button_move).performClick();
        AlertDialog reorder = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // One move up takes Nature from position 3 to 2, ahead of Mystery, as the save then shows.
        reorder.findViewById(R.id.btn_move_up).performClick();
        reorder.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Nature", fragment.categoryAdapter.getSeriesCategory(2).getCatName());
        // Position 4 is still Documentary Films; it asks for the password and, once opened, shows
        // no series.
        open(4);
        enterPassword("2580");
        settle();
        assertEquals("Documentary Films", fragment.selectedCategory.getCatName());
        assertEquals("[]", titles());
    }

    @Test
    public void categoriesOfTheWrongShapeEndLoading() throws Exception {
        // Replaces the categories with an array of a number instead of category objects.
        Files.writeString(new File(folder.getRoot(), "series_categories.json").toPath(), "[1]");
        // The refresh the screen starts when its categories are stale.
        fragment.viewModel.setLoading(true);
        // Runs the task here and joins it, so loading has finished before the asserts; the five
        // earlier categories stay in the adapter.
        Thread refresh = new Thread(new SeriesLoadTask(fragment.viewModel, 0));
        refresh.start();
        refresh.join();
        settle();
        assertFalse(fragment.viewModel.loading.value);
        assertEquals(5, fragment.categoryAdapter.getCount());
    }

    /** Searches "Riv", which finds Rivers in every category, then clears the search. */
    private void searchRiversThenClear(String shownAfter) throws InterruptedException {
        // Submit is false, so a change of query text alone starts the search.
        fragment.searchView.setQuery("Riv", false);
        settle();
        assertEquals("[Rivers]", titles());
        fragment.searchView.setQuery("", false);
        settle();
        assertEquals(shownAfter, titles());
    }

    private void open(int position) throws InterruptedException {
        fragment.categoryList.performItemClick(null, position, position);
        settle();
    }

    private String titles() {
        // List.toString gives the "[a, b]" form the asserts compare against.
        List names = new ArrayList();
        for (Object series : fragment.seriesAdapter.items) {
            names.add(((Series) series).getTitle());
        }
        return names.toString();
    }

    public static void settle() throws InterruptedException {
        // Always 30 passes of idle plus 50 ms of sleep, about 1.5 s; no condition is checked, so a
        // background load slower than that is not waited for.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

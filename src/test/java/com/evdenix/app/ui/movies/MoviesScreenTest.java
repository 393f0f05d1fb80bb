/*
 * Robolectric tests drive the movies screen and the movie info screen against a local
 * ContentServer that reads JSON files written into a temporary folder. setUp fills that folder
 * through serve, which also writes the account file, sets the settings property and logs in as
 * viewer; tearDown stops the server. Each screen test starts through startMovies, which blocks
 * until the categories and the first category's movies are loaded, then acts on fragment fields
 * and reads results back with categoryNames and titles. Background loads are awaited with
 * waitUntil, which alternates advancing the paused main looper with real sleeps; the static
 * helpers are shared with the series tests.
 */
package com.evdenix.app.ui.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.utils.NativeConfig;

import hosts.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Movies and movie info, begun behind the login: browse, sort, favourites, continue watching,
 * category lock and move, search, and the info screen's favourite, play and trailer buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesScreenTest {
    /**
     * Gives each test an empty folder; serve writes into it and the server reads from it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    /**
     * Set only by startMovies; categoryNames and titles read it, so they are usable only after
     * startMovies has run.
     */
    private MoviesBaseFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Arguments after the folder come in name, content pairs. Action (id 1) has two movies,
        // Drama (id 2) has one and Empty (id 3) has none; only stream 11 has an info entry, with
        // trailer "abc" and container mp4.
        server = serve(folder, "vod_categories.json", "[{\"category_id\":\"1\",\"category_name\":\"Action\"},"
                + "{\"category_id\":\"2\",\"category_name\":\"Drama\"},{\"category_id\":\"3\",\"category_name\":\"Empty\"}]",
                "vod_streams.json", "[{\"stream_id\":11,\"name\":\"B Movie\",\"category_id\":\"1\",\"added\":\"100\"},"
                + "{\"stream_id\":12,\"name\":\"A Movie\",\"category_id\":\"1\",\"added\":\"200\"},"
                + "{\"stream_id\":13,\"name\":\"Cold Case\",\"category_id\":\"2\",\"added\":\"50\"}]",
                "vod_info.json", "{\"11\":{\"info\":{\"name\":\"B Movie\",\"genre\":\"Action\",\"mpaa_rating\":\"N/A\","
                + "\"releasedate\":\"2020\",\"rating\":\"N/A\",\"youtube_trailer\":\"abc\"},\"movie_data\":{\"category_id\":\"1\",\"container_extension\":\"mp4\"}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void browseSortAndOpenAMovie() throws Exception {
        MoviesActivity activity = startMovies();
        // Two fixed entries come before the three server categories, making five, yet the screen
        // opens on Action, the first server category.
        assertEquals(Arrays.asList("Favourites", "Continue watching", "Action", "Drama", "Empty"), categoryNames());
        assertEquals("Action", fragment.categoryNameView.getText().toString());
        // Both Action movies appear in the default order, A Movie first.
        assertEquals(Arrays.asList("A Movie", "B Movie"), titles());
        // A phone in portrait (Robolectric's 320 dp): the grid shares the width and holds its one column.
        assertEquals(1, ((GridLayoutManager) fragment.movieGridView.getLayoutManager()).getSpanCount());
        // 142 dp converted to pixels with the display density; the grid must be at least that
        // wide.
        assertTrue(fragment.movieGridView.getWidth() >= 142 * fragment.getResources().getDisplayMetrics().density);

        fragment.sortButton.performClick();
        // Item 3 of the sort dialog is Z - A, which reverses the two titles.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("Z - A", fragment.sortLabel.getText().toString());
        assertEquals(Arrays.asList("B Movie", "A Movie"), titles());

        // Lets the grid lay out the sorted list so that position 0 has a view holder; otherwise
        // findViewHolderForAdapterPosition can return null.
        idle(Duration.ofMillis(100));
        fragment.movieGridView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), next.getComponent().getClassName());
        // After Z - A, position 0 is B Movie, stream 11, so the info screen is asked for id "11".
        assertEquals("11", next.getStringExtra("id"));
    }

    @Test
    public void favouritesAndContinueWatching() throws Exception {
        startMovies();
        // Marks stream 12 (A Movie) as a favourite, so Favourites at list position 0 should hold
        // it alone.
        fragment.viewModel.lockItem("12", "item_group_movie_stream", "item_type_favourite", "item_action_true");
        // Puts stream 11 (B Movie) into history, so Continue watching at position 1 lists it.
        fragment.viewModel.repository.dao.saveWatchHistory(new WatchHistory("11", "B Movie", "1", "", "", "7", "",
                "item_group_movie_stream", 40, 1000L));
        fragment.categoryList.performItemClick(null, 0, 0);
        waitUntil(() -> titles().equals(Arrays.asList("A Movie")));

        fragment.categoryList.performItemClick(null, 1, 1);
        waitUntil(() -> titles().equals(Arrays.asList("B Movie")));
        // Registered only after the list is shown, so it counts just the sort's update; re-sorting
        // a one-item list must cost exactly one change.
        int[] changes = countChanges(fragment.movieAdapter);
        fragment.sortButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(1, changes[0]);
        idle(Duration.ofMillis(100));
        // A long click on the only continue-watching item opens a removal dialog; answering yes
        // empties the list.
        fragment.movieGridView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        dialogView(R.id.yes_button).performClick();
        waitUntil(() -> titles().isEmpty());
    }

    @Test
    public void aLockedCategoryAsksForThePassword() throws Exception {
        startMovies();
        // Position 2 is Action, category id "1", because the two fixed entries come first.
        longPress(fragment.categoryList, 2);
        dialogView(R.id.button_lock).performClick();
        waitUntil(() -> fragment.viewModel.isItemLocked("1", "item_group_movie_category"));
        // Position 3 is Drama, which is not locked and opens without a prompt.
        fragment.categoryList.performItemClick(null, 3, 3);
        waitUntil(() -> titles().equals(Arrays.asList("Cold Case")));

        fragment.categoryList.performItemClick(null, 2, 2);
        // Clicking the locked Action asks for the password; a wrong one shows the toast and Drama
        // stays selected.
        enterPassword("1111");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        idle(Duration.ofMillis(100));
        assertEquals("Drama", fragment.categoryNameView.getText().toString());
        fragment.categoryList.performItemClick(null, 2, 2);
        // Cancelling the prompt leaves Drama selected too.
        dialogView(R.id.cancel_button).performClick();
        // Search finds B Movie even though its category is locked and not selected; clearing the
        // query brings back Drama's list.
        fragment.searchView.setQuery("B Movie", true);
        waitUntil(() -> titles().equals(Arrays.asList("B Movie")));
        fragment.searchView.setQuery("", false);
        waitUntil(() -> titles().equals(Arrays.asList("Cold Case")));
        assertEquals("Drama", fragment.categoryNameView.getText().toString());
        fragment.categoryList.performItemClick(null, 2, 2);
        // 2580 is accepted, so Action opens with both movies and its name.
        enterPassword("2580");
        waitUntil(() -> titles().size() == 2);
        assertEquals("Action", fragment.categoryNameView.getText().toString());

        // Long-pressing the locked category now offers "Remove lock", and removing it also asks
        // for the password.
        longPress(fragment.categoryList, 2);
        Button lockButton = (Button) dialogView(R.id.button_lock);
        assertEquals("Remove lock", lockButton.getText().toString());
        lockButton.performClick();
        enterPassword("2580");
        waitUntil(() -> !fragment.viewModel.isItemLocked("1", "item_group_movie_category"));
    }

    @Test
    public void onTvTheKeysMoveACategory() throws Exception {
        // Declaring the leanback feature makes the app treat the device as a TV, where the
        // category move is driven by key events sent through the activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        MoviesActivity activity = startMovies();
        // Drama at position 3 is moved with two up presses and confirmed with Enter; it ends up
        // before Action but still after the two fixed entries.
        longPress(fragment.categoryList, 3);
        dialogView(R.id.button_move).performClick();
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("Category order saved", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> categoryNames().equals(Arrays.asList("Favourites", "Continue watching", "Drama", "Action", "Empty")));
    }

    @Test
    public void searchLooksInEveryCategoryAndAClearedOneShowsTheFavouritesAgain() throws Exception {
        startMovies();
        fragment.viewModel.lockItem("12", "item_group_movie_stream", "item_type_favourite", "item_action_true");
        fragment.categoryList.performItemClick(null, 0, 0);
        waitUntil(() -> titles().equals(Arrays.asList("A Movie")));
        // Searching "Cold" finds Cold Case in Drama while Favourites is selected; clearing the
        // query restores the Favourites list, not the default category.
        fragment.searchView.setQuery("Cold", true);
        waitUntil(() -> titles().equals(Arrays.asList("Cold Case")));
        fragment.searchView.setQuery("", false);
        waitUntil(() -> titles().equals(Arrays.asList("A Movie")));
    }

    @Test
    public void categoriesThatArriveAfterTheScreenIsGoneAreIgnored() throws Exception {
        startMovies();
        // Clearing activityRef lets the loader run as if the screen were gone; the test passes
        // only if loading is still reset to false.
        fragment.viewModel.activityRef.clear();
        fragment.viewModel.setLoading(true);
        // Runs the loader on its own thread, as the screen's background load does.
        new Thread(new MoviesLoader(fragment.viewModel, 0)).start();
        waitUntil(() -> !fragment.viewModel.loading.value);
    }

    @Test
    public void anEmptyCategoryShowsNoMovies() throws Exception {
        startMovies();
        // Position 4 is Empty, category 3, which has no streams.
        fragment.categoryList.performItemClick(null, 4, 4);
        waitUntil(() -> titles().isEmpty());
    }

    @Test
    public void movieInfoShowsTheMovieAndPlaysItFromWhereItWasLeft() throws Exception {
        // Opens the info screen directly for id 11, the only entry in vod_info.json.
        Intent intent = new Intent().setClassName("com.evdenix.app", MovieInfoActivity.class.getName()).putExtra("id", "11");
        MovieInfoActivity activity = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.md_movie_name);
        waitUntil(() -> "B Movie".equals(name.getText().toString()));
        // Genre and release date are joined with a bullet; the "N/A" mpaa_rating does not appear.
        assertEquals("Action • 2020", ((TextView) activity.findViewById(R.id.md_movie_age_year_genre)).getText().toString());
        // A rating of "N/A" shows as zero stars.
        assertEquals(0f, ((RatingBar) activity.findViewById(R.id.md_movie_rating)).getRating(), 0f);

        Button favourite = (Button) activity.findViewById(R.id.md_fav_btn);
        favourite.performClick();
        waitUntil(() -> activity.viewModel.repository.dao.isFavoriteMovie("11"));
        assertEquals("Remove from favourites", favourite.getText().toString());

        // Saved after the screen has loaded, yet the play intent carries 42000, so the position is
        // read when play is clicked.
        WatchHistory history = new WatchHistory("11", "B Movie", "1", "", "", "7", "", "item_group_movie_stream", 40, 1000L);
        history.contentPosition = 42000L;
        activity.viewModel.repository.dao.saveWatchHistory(history);
        activity.findViewById(R.id.md_play_btn).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.evdenix.app.ui.vod_exo.VodActivity", play.getComponent().getClassName());
        // Built from the server base, /movie/, the account's username and password, the stream id
        // and movie_data's container_extension.
        assertEquals(server.baseUrl() + "/movie/viewer/secret/11.mp4", play.getStringExtra("url"));
        assertEquals(42000L, play.getLongExtra("position", 0L));
        // The category comes from movie_data in the info entry.
        assertEquals("1", play.getStringExtra("category_id"));

        activity.findViewById(R.id.md_trailer_btn).performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.evdenix.app.ui.youtube.YouTubePlayerActivity", trailer.getComponent().getClassName());
        assertEquals("abc", trailer.getStringExtra("trailer_link"));
    }

    private MoviesActivity startMovies() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        fragment = (MoviesBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Ready when all five categories and both Action movies are in the adapters; waiting on
        // both keeps tests from reading a half-loaded screen.
        waitUntil(() -> fragment.categoryAdapter.getCount() == 5 && fragment.movieAdapter.getItemCount() == 2);
        return activity;
    }

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.categoryAdapter.getCount(); i++) {
            names.add(fragment.categoryAdapter.getMovieCategory(i).getCatName());
        }
        return names;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // items holds Movie objects; anything else would fail the cast.
        for (Object item : fragment.movieAdapter.items) {
            titles.add(((Movie) item).getTitle());
        }
        return titles;
    }

    /** Serves the files named and given in turn for the active account viewer/secret, with the sample settings (lock password 2580). */
    public static ContentServer serve(TemporaryFolder folder, String... files) throws Exception {
        // One active account with no expiry, matching the credentials set below.
        Files.writeString(new File(folder.getRoot(), "accounts.json").toPath(),
                "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null}]");
        // files alternates names and contents; an odd count throws ArrayIndexOutOfBoundsException
        // on files[i + 1].
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(new File(folder.getRoot(), files[i]).toPath(), files[i + 1]);
        }
        ContentServer server = ContentServer.startForApp(folder.getRoot());
        // Never cleared in this class, so the property stays set for later tests in the same JVM.
        System.setProperty("app.settings", "stubs/settings.properties");
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        return server;
    }

    /** Counts the adapter's data changes; one update of the list is one change. */
    public static int[] countChanges(RecyclerView.Adapter adapter) {
        // A one-element array lets the anonymous observer change a captured value the caller reads
        // later; only onChanged is counted, not item-range events.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return changes;
    }

    public static void longPress(ListView list, int position) {
        // Calls the listener directly with a null view and the position as id, skipping touch
        // handling.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    public static View dialogView(int id) {
        // Looks only in the newest dialog and returns null when the id is not there, so callers
        // must act right after the dialog opens.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Fills the password field of the newest dialog and presses its enter button; a password
     * dialog must already be open.
     */
    public static void enterPassword(String password) {
        ((EditText) dialogView(R.id.password)).setText(password);
        dialogView(R.id.enter_password).performClick();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 50 ms of looper time plus 30 ms of real sleep, about 4.5 s of wall
        // time; the sleep lets background threads post results, the idle then runs them.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        // One final check after the loop, so a condition still false fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle(Duration duration) {
        // Advances the paused main looper's clock by the duration and runs the tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

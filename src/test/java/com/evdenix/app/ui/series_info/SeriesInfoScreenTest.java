/*
 * Robolectric tests of the series detail screen against a local ContentServer whose folder setUp
 * fills with two accounts and one series, id 42. The first test logs in as viewer, saves one
 * episode's history and then starts SeriesInfoActivity, checking the bound info, season switching,
 * episode progress, the favourite toggle, the trailer and the play intent, with settle from the
 * series test between steps. The second uses the expired account and calls the view model directly
 * without any activity. tearDown stops the server and clears app.server.
 */
package com.evdenix.app.ui.series_info;

import static com.evdenix.app.ui.series.SeriesScreenTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.detail.SeriesInfoFragment;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.ui.vod_exo.VodActivity;
import com.evdenix.app.ui.youtube.YouTubePlayerActivity;
import com.evdenix.app.utils.NativeConfig;

import hosts.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The series detail screen: info bound, a season picked shows its episodes with the progress from
 * history, the favourite toggles, the trailer opens, and an episode plays from its saved position;
 * an expired account gets no info.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesInfoScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws IOException {
        // The "late" account's exp_date makes it count as expired in
        // expiredAccountGetsNoSeriesInfo, while viewer has none.
        write("accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null},"
                + "{\"username\":\"late\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":\"1000000000\"}]");
        // Season "2" is written before season "1", yet the screen opens on Season 1 with its one
        // episode, Pilot.
        write("series_info.json", "{\"42\":{\"info\":{\"name\":\"Test Series\",\"plot\":\"A plot\",\"category_id\":\"7\",\"rating\":\"N/A\","
                + "\"youtube_trailer\":\"abc123\"},\"episodes\":{\"2\":[{\"id\":\"4211\",\"episode_num\":1,\"title\":\"Return\","
                + "\"container_extension\":\"mp4\"},{\"id\":\"4212\",\"episode_num\":2,\"title\":\"Storm\",\"container_extension\":\"mkv\"}],"
                + "\"1\":[{\"id\":\"4201\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"mp4\"}]}}}");
        server = ContentServer.startForApp(folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void seasonsEpisodesFavouriteTrailerAndPlay() throws Exception {
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        // Saved before the activity starts: history for episode 4212's key in series 42, season 2,
        // with 60 percent watched and a position of 5000.
        QuickPlayerApp.instance.repository.save(new EpisodeWatchHistory("42_S2_E2", "42", "2", 60, 5000L, 1000L));
        SeriesInfoActivity activity = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        SeriesInfoFragment fragment = (SeriesInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle();
        assertEquals("Test Series", ((TextView) fragment.getView().findViewById(R.id.md_movie_name)).getText().toString());
        assertEquals(0f, ((RatingBar) fragment.getView().findViewById(R.id.md_movie_rating)).getRating(), 0f);
        assertEquals("Season 1", fragment.seasonLabel.getText().toString());
        assertEquals(1, fragment.episodeAdapter.episodes.size());
        // A phone in portrait (Robolectric's 320 dp): the buttons wrap inside the screen.
        View row = (View) fragment.trailerButton.getParent();
        // The trailer button's right edge must lie inside the row's right padding.
        assertTrue(fragment.trailerButton.getRight() <= row.getWidth() - row.getPaddingRight());

        fragment.seasonButton.performClick();
        // Item 1 of the season dialog is Season 2, holding Return and Storm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertEquals("Season 2", fragment.seasonLabel.getText().toString());
        Episode storm = (Episode) fragment.episodeAdapter.episodes.get(1);
        // Storm, at index 1, picks up the saved history while Return does not, and
        // pendingScrollPosition points at Storm.
        assertTrue(storm.watched);
        assertEquals(60, storm.getWatchPercent());
        assertFalse(((Episode) fragment.episodeAdapter.episodes.get(0)).watched);
        assertEquals(1, fragment.pendingScrollPosition);

        fragment.favButton.performClick();
        // The first click's favourite is already saved without settling; the removal is checked
        // only after settle.
        assertTrue(fragment.viewModel.repository.dao.isFavoriteSeries("42"));
        assertEquals(activity.getString(R.string.remove_fav), fragment.favButton.getText().toString());
        fragment.favButton.performClick();
        settle();
        assertFalse(fragment.viewModel.repository.dao.isFavoriteSeries("42"));
        assertEquals(activity.getString(R.string.add_fav), fragment.favButton.getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        fragment.trailerButton.performClick();
        Intent trailer = shadow.getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("abc123", trailer.getStringExtra("trailer_link"));

        // Playing Storm builds the URL from /series/, the credentials, its id 4212 and its mkv
        // extension, and takes position 5000 from the saved history.
        fragment.episodesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/series/viewer/secret/4212.mkv", play.getStringExtra("url"));
        assertEquals(5000L, play.getLongExtra("position", 0L));
    }

    @Test
    public void expiredAccountGetsNoSeriesInfo() {
        NativeConfig.getInstance().setCredentials("late", "secret");
        // Built with a null second argument and used without any screen, so infoState can be read
        // right after the call.
        SeriesInfoViewModel viewModel = new SeriesInfoViewModel(QuickPlayerApp.instance.repository, null);

        // The query is built by NativeConfig for get_series_info with series_id 42 under the
        // expired account's credentials.
        viewModel.loadSeriesInfoData(NativeConfig.getInstance().nativeBuildXtreamQueryWithId("get_series_info", "series_id", "42"));

        assertNull(viewModel.infoState.value);
    }

    private void write(String name, String json) throws IOException {
        // Written as UTF-8 bytes into the folder the server reads.
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}

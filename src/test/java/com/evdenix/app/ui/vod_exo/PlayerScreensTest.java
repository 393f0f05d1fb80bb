/*
 * Plays media through the app's two player screens under Robolectric. The episode test writes a
 * small Matroska file, built by matroska(), element() and concat(), into a temporary folder. It
 * starts VodActivity with a series episode's intent extras, waits for ExoPlayer to learn the
 * duration, then stops the activity and reads the saved progress back through the DAO. The trailer
 * test starts YouTubePlayerActivity with a link and inspects the page loaded into the fragment's
 * WebView. It then feeds player events in through the host's bridge, idling the main looper after
 * each so the fragment's reactions run.
 */
package com.evdenix.app.ui.vod_exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.youtube.YouTubePlayerActivity;

import dao.AppDao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import vod.VodPlayerFragment;

import youtube.YouTubeTvFragment;

/**
 * The two players: ExoPlayer plays a local Matroska episode from its saved position (through the
 * app's extractors) and stopping saves the episode's and the series' progress; the trailer page
 * loads with the player options, "ready" cues the video id and the end closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void episodePlaysFromItsPositionAndStopSavesTheProgress() throws Exception {
        File file = folder.newFile("storm.mkv");
        Files.write(file.toPath(), matroska(10000f));
        String url = Uri.fromFile(file).toString();
        // Playback must resume at the 3000 ms position; the series id, season and episode number
        // tie the episode to the series entry checked at the end.
        Intent intent = new Intent().putExtra("url", url).putExtra("id", "42_S2_E2")
                .putExtra("type", "item_group_series_episode").putExtra("position", 3000L).putExtra("series_id", "42")
                .putExtra("season_id", "2").putExtra("episode_num", "2").putExtra("series_title", "Test Series");
        ActivityController<VodActivity> controller = Robolectric.buildActivity(VodActivity.class, intent).setup();
        VodPlayerFragment fragment = (VodPlayerFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Loading happens off the main thread, so each round advances the looper 20 ms and sleeps
        // 20 ms until the duration is known, for at most 100 rounds.
        for (int i = 0; i < 100 && fragment.player.getDuration() <= 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The 10000 ms written into the file comes back as the duration, showing the file was
        // parsed.
        assertEquals(10000L, fragment.player.getDuration());
        assertEquals(url, fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Pausing fixes the position, so the value read here is the one the stop must save; it
        // starts at 3000 and stays below the end.
        fragment.player.pause();
        long position = fragment.player.getCurrentPosition();
        assertTrue("position " + position, position >= 3000L && position < 10000L);

        // Pausing and stopping the activity is what triggers saving both the episode position and
        // the series entry.
        controller.pause().stop();
        AppDao dao = QuickPlayerApp.instance.repository.dao;
        // The save may not be done when stop returns, so this polls until a nonzero position
        // appears, for at most about 2 s.
        for (int i = 0; i < 100 && dao.getWatchPosition("42_S2_E2", "item_group_series_episode") == 0L; i++) {
            Thread.sleep(20);
        }
        assertEquals(position, (long) dao.getWatchPosition("42_S2_E2", "item_group_series_episode"));
        // The series entry is stored under the series id with the series stream type, not the
        // episode type, and records the last episode watched.
        WatchHistory series = (WatchHistory) dao.observeWatchHistoryFor("42", "item_group_series_stream").source.blockingGet();
        assertEquals("42_S2_E2", series.lastEpisodeId);
        // The percent uses integer arithmetic: a position of 3000 gives 3000 * 100 / 10000 = 30.
        assertEquals(position * 100 / 10000L, series.watchPercent);
    }

    @Test
    public void trailerPageCuesTheVideoWhenReadyAndClosesAtTheEnd() {
        // Only the v parameter names the video; the t=5 parameter does not appear in the cued call
        // below, which starts at 0.0.
        YouTubePlayerActivity activity = Robolectric.buildActivity(YouTubePlayerActivity.class,
                new Intent().putExtra("trailer_link", "https://www.youtube.com/watch?v=abc-12_3&t=5")).setup().get();
        YouTubeTvFragment fragment = (YouTubeTvFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ShadowWebView web = shadowOf(fragment.playerHost);
        // The page is loaded as data, with the app's package name as an https base URL.
        assertEquals("https://" + activity.getPackageName(), web.getLastLoadDataWithBaseURL().baseUrl);
        String page = web.getLastLoadDataWithBaseURL().data;
        // Checks the player options embedded in the page as JSON pairs.
        assertTrue(page, page.contains("\"controls\":0") && page.contains("\"enablejsapi\":1") && page.contains("\"iv_load_policy\":3"));

        // Nothing is cued until the page reports ready through the bridge; then the fragment
        // evaluates loadVideo with the id and start time.
        fragment.playerHost.bridge.sendMessage("ready");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loadVideo('abc-12_3', 0.0)", web.getLastEvaluatedJavascript());

        // An ENDED state closes the screen by finishing the activity.
        fragment.playerHost.bridge.sendStateChange("ENDED");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** A Matroska file of the given length (ms) with one subtitle track and one cue. */
    private static byte[] matroska(float durationMs) {
        // Each part is built from nested element() calls; info, tracks and cues are kept apart so
        // their lengths can be summed for the cluster offset.
        byte[] header = element(0x1A45DFA3, element(0x4282, "matroska".getBytes(StandardCharsets.US_ASCII)));
        byte[] info = element(0x1549A966, concat(element(0x2AD7B1, new byte[]{0x0F, 0x42, 0x40}),
                element(0x4489, ByteBuffer.allocate(4).putFloat(durationMs).array())));
        byte[] tracks = element(0x1654AE6B, element(0xAE, concat(element(0xD7, new byte[]{1}), element(0x73C5, new byte[]{1}),
                element(0x83, new byte[]{0x11}), element(0x86, "S_TEXT/UTF8".getBytes(StandardCharsets.US_ASCII)))));
        byte[] cluster = element(0x1F43B675, concat(element(0xE7, new byte[]{0}), element(0xA0, concat(
                element(0xA1, new byte[]{(byte) 0x81, 0, 0, 0, 'H', 'i'}), element(0x9B, new byte[]{0x03, (byte) 0xE8})))));
        // One cue point at 0 pointing at the cluster, which lies right after the cues: the file is seekable.
        byte[] cues = element(0x1C53BB6B, element(0xBB, concat(element(0xB3, new byte[]{0}),
                element(0xB7, concat(element(0xF7, new byte[]{1}), element(0xF1, new byte[4]))))));
        // The offset counts from the first byte after the enclosing element's size field, so it is
        // the sum of the parts placed before the cluster and leaves out the header.
        int clusterPosition = info.length + tracks.length + cues.length;
        // Rebuilt with the real offset; the position field is four bytes both times, so the cues
        // keep their length and clusterPosition stays correct.
        cues = element(0x1C53BB6B, element(0xBB, concat(element(0xB3, new byte[]{0}),
                element(0xB7, concat(element(0xF7, new byte[]{1}), element(0xF1, ByteBuffer.allocate(4).putInt(clusterPosition).array()))))));
        // The header comes first, then one element holding info, tracks, cues and cluster in the
        // order clusterPosition assumes.
        return concat(header, element(0x18538067, concat(info, tracks, cues, cluster)));
    }

    /**
     * Encodes id, size and data: element(0xAE, {1, 2}) gives AE, then 01 00 00 00 00 00 00 02,
     * then 01 02, 11 bytes in all.
     */
    private static byte[] element(int id, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the id from its highest nonzero byte down, skipping only leading zero bytes;
        // write keeps the low eight bits of each shifted value.
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                out.write(id >>> shift);
            }
        }
        // The size is always eight bytes: the marker 0x01, then the low seven bytes of the length,
        // so every size field has the same width whatever the length.
        out.write(0x01);
        out.write(ByteBuffer.allocate(8).putLong(data.length).array(), 1, 7);
        out.writeBytes(data);
        return out.toByteArray();
    }

    /**
     * Joins the arrays in argument order.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}

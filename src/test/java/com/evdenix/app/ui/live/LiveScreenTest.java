/*
 * Drives LiveActivity and its LiveFragment under Robolectric against a content server started by
 * MoviesScreenTest.serve. The server holds two categories (News with channels 21 and 22, Sport
 * with 31) and an XMLTV guide for news1 and sport1. The category list shows History and Favourites
 * ahead of the server's categories, so News is at position 2 and Sport at 3. Each test waits for
 * the four categories through liveOf, opens categories with openCategory, then works the channel
 * list, keys, dialogs or guide, using the shared waitUntil and idle helpers for anything that ends
 * asynchronously. The fragment's repository, reached through itemViewModel, is used to check
 * stored favourites, locks and the saved channel position.
 */
package com.evdenix.app.ui.live;

import static com.evdenix.app.ui.movies.MoviesScreenTest.dialogView;
import static com.evdenix.app.ui.movies.MoviesScreenTest.enterPassword;
import static com.evdenix.app.ui.movies.MoviesScreenTest.idle;
import static com.evdenix.app.ui.movies.MoviesScreenTest.longPress;
import static com.evdenix.app.ui.movies.MoviesScreenTest.serve;
import static com.evdenix.app.ui.movies.MoviesScreenTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.evdenix.app.R;

import hosts.ContentServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Live TV, begun behind the login: categories and channels, playback by list and by number,
 * favourites and history, category lock and move, search, and the programme guide.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // News One and Sport One carry epg ids and News Two does not, so the guide for News lists
        // a single channel.
        server = serve(folder, "live_categories.json", "[{\"category_id\":\"5\",\"category_name\":\"News\"},"
                + "{\"category_id\":\"6\",\"category_name\":\"Sport\"}]",
                "live_streams.json", "[{\"stream_id\":21,\"name\":\"News One\",\"category_id\":\"5\",\"epg_channel_id\":\"news1\"},"
                + "{\"stream_id\":22,\"name\":\"News Two\",\"category_id\":\"5\"},"
                + "{\"stream_id\":31,\"name\":\"Sport One\",\"category_id\":\"6\",\"epg_channel_id\":\"sport1\"}]",
                "xmltv.xml", "<tv><programme channel=\"news1\" start=\"20240101120000 +0000\" stop=\"20240101130000 +0000\">"
                + "<title>Noon News</title><desc>Headlines</desc></programme>"
                + "<programme channel=\"sport1\" start=\"20240101120000 +0000\" stop=\"20240101140000 +0000\"><title>Match</title></programme></tv>");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategoryOpensAndItsChannelsPlayByListAndByNumber() throws Exception {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveFragment fragment = liveOf(activity);
        // Before any click, the screen is already on category id -2.
        assertEquals(Arrays.asList("History", "Favourites", "News", "Sport"), categoryNames(fragment));
        assertEquals("-2", fragment.currentCategoryId);
        // Opens News (position 2, two channels). Row 0 must play stream 21 at the server base URL
        // followed by live, the account and the stream id with .ts.
        openCategory(fragment, 2, 2);
        fragment.streamListView.performItemClick(null, 0, 0);
        assertEquals(server.baseUrl() + "/live/viewer/secret/21.ts", playingUrl(fragment));

        // Key 2 shows the typed number, and after six seconds of looper time the second channel of
        // the open category, 22, is playing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        assertEquals("2", fragment.channelNumberView.getText().toString());
        idle(Duration.ofSeconds(6));
        assertEquals(server.baseUrl() + "/live/viewer/secret/22.ts", playingUrl(fragment));
        // The number 0 picks no channel, so the position stays at 1 from the previous step.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        idle(Duration.ofSeconds(6));
        assertEquals(1, fragment.channelPosition);

        // A new screen restores the saved position 1 once its two channels have loaded and
        // playback has started.
        LiveFragment reopened = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        waitUntil(() -> reopened.streamAdapter.getCount() == 2 && reopened.player.getCurrentMediaItem() != null);
        assertEquals(1, reopened.channelPosition);

        // A saved position of 2 is past the end of a two-channel list, so the next screen falls
        // back to 0.
        reopened.itemViewModel.repository.prefs.saveLastChannelPosition(2);
        LiveFragment pastTheEnd = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        waitUntil(() -> pastTheEnd.streamAdapter.getCount() == 2 && pastTheEnd.player.getCurrentMediaItem() != null);
        assertEquals(0, pastTheEnd.channelPosition);
    }

    @Test
    public void backRightAfterAChannelClickClosesTheScreenWithoutACrash() throws Exception {
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveFragment fragment = liveOf(controller.get());
        openCategory(fragment, 2, 2);
        fragment.streamListView.performItemClick(null, 0, 0);
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        idle(Duration.ofSeconds(4));
    }

    @Test
    public void longPressTogglesAFavouriteAndRemovesFromHistory() throws Exception {
        LiveFragment fragment = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        openCategory(fragment, 2, 2);
        // A long press on row 0 of News makes News One a favourite. It then appears as the only
        // channel in Favourites (position 1), where a second long press removes the favourite.
        longPress(fragment.streamListView, 0);
        assertEquals(1, fragment.streamAdapter.getStream(0).isFavorite);
        openCategory(fragment, 1, 1);
        assertEquals("News One", fragment.streamAdapter.getStream(0).streamDisplayName);
        longPress(fragment.streamListView, 0);
        waitUntil(() -> !fragment.itemViewModel.repository.dao.isItemOfType("21", "item_group_live_stream", "item_type_favourite"));

        openCategory(fragment, 2, 2);
        // Playing row 1 (News Two) puts it in History (position 0) as its only entry, and the
        // confirmed long press there empties the list.
        fragment.streamListView.performItemClick(null, 1, 1);
        openCategory(fragment, 0, 1);
        longPress(fragment.streamListView, 0);
        dialogView(R.id.yes_button).performClick();
        waitUntil(() -> fragment.streamAdapter.getCount() == 0);
    }

    @Test
    public void aLockedCategoryAsksForThePassword() throws Exception {
        LiveFragment fragment = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        // Position 2 is News, whose id is 5.
        longPress(fragment.categoryListView, 2);
        dialogView(R.id.button_lock).performClick();
        waitUntil(() -> fragment.itemViewModel.isItemLocked("5", "item_group_live_category"));

        fragment.categoryListView.performItemClick(null, 2, 2);
        // 1111 is refused with a toast and the screen stays on its start category; 2580 then opens
        // News.
        enterPassword("1111");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("-2", fragment.currentCategoryId);
        fragment.categoryListView.performItemClick(null, 2, 2);
        enterPassword("2580");
        waitUntil(() -> fragment.streamAdapter.getCount() == 2);
        assertEquals(2, fragment.openedCategoryPosition);

        // On a locked category the same button reads Remove lock and asks for the password again.
        longPress(fragment.categoryListView, 2);
        Button lockButton = (Button) dialogView(R.id.button_lock);
        assertEquals("Remove lock", lockButton.getText().toString());
        lockButton.performClick();
        enterPassword("2580");
        waitUntil(() -> !fragment.itemViewModel.isItemLocked("5", "item_group_live_category"));
    }

    @Test
    public void theReorderDialogMovesACategory() throws Exception {
        LiveFragment fragment = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        // Two up presses on Sport, then save; the expected order puts Sport ahead of News and
        // leaves History and Favourites in place.
        longPress(fragment.categoryListView, 3);
        dialogView(R.id.button_move).performClick();
        dialogView(R.id.btn_move_up).performClick();
        dialogView(R.id.btn_move_up).performClick();
        dialogView(R.id.btn_save).performClick();
        assertEquals("Category order saved", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> categoryNames(fragment).equals(Arrays.asList("History", "Favourites", "Sport", "News")));
    }

    @Test
    public void searchFindsChannelsByNameAndAClearedSearchShowsTheClickedCategory() throws Exception {
        LiveFragment fragment = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        // Sport is opened first so that clearing the search can be shown to return to that
        // category.
        openCategory(fragment, 3, 1);
        fragment.inputField.setText("News");
        // With Sport open, the search still finds both News channels by name.
        fragment.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> fragment.streamAdapter.getCount() == 2);
        assertEquals("News One", fragment.streamAdapter.getStream(0).streamDisplayName);

        fragment.inputField.setText("");
        fragment.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> fragment.streamAdapter.getCount() == 1);
        assertEquals("Sport One", fragment.streamAdapter.getStream(0).streamDisplayName);
    }

    @Test
    public void theGuideShowsTheProgrammesOfTheOpenCategory() throws Exception {
        LiveFragment fragment = liveOf(Robolectric.buildActivity(LiveActivity.class).setup().get());
        // Waits until lockedChannels is filled. At that point the dao must hold exactly two
        // settings.
        waitUntil(() -> !fragment.itemViewModel.lockedChannels.isEmpty());
        assertEquals(2, fragment.itemViewModel.repository.dao.getAllSettings().size());
        openCategory(fragment, 2, 2);
        // The guide button is visible once News is open.
        assertEquals(View.VISIBLE, fragment.epgButton.getVisibility());

        fragment.epgButton.performClick();
        EpgGuideFragment guide = fragment.epgGuideFragment;
        waitUntil(() -> guide.channels.size() == 1);
        assertEquals("News One", guide.channels.get(0).getName().toString());
        // The first news1 programme is passed to j0, after which the detail texts must read "from
        // 12:00 to 13:00" and "Headlines".
        guide.j0(guide.schedules.get("news1").get(0));
        assertEquals("from 12:00 to 13:00", ((TextView) guide.W.findViewById(R.id.programguide_detail_metadata)).getText().toString());
        assertEquals("Headlines", ((TextView) guide.W.findViewById(R.id.programguide_detail_description)).getText().toString());

        // A second press, a switch to Sport and a third press must leave the same guide fragment
        // listing Sport One alone.
        fragment.epgButton.performClick();
        openCategory(fragment, 3, 1);
        fragment.epgButton.performClick();
        waitUntil(() -> guide.channels.size() == 1 && "Sport One".equals(guide.channels.get(0).getName().toString()));
    }

    /**
     * Four entries means History, Favourites and both server categories have loaded.
     */
    private static LiveFragment liveOf(LiveActivity activity) throws InterruptedException {
        LiveFragment fragment = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> fragment.categoryAdapter.getCount() == 4);
        return fragment;
    }

    /**
     * Clicks a category, then waits until it is the current one and shows the expected number of
     * channels. A wrong count keeps waiting until waitUntil's limit.
     */
    private static void openCategory(LiveFragment fragment, int position, int channels) throws InterruptedException {
        fragment.categoryListView.performItemClick(null, position, position);
        String id = fragment.categoryAdapter.getCategory(position).getId();
        waitUntil(() -> id.equals(fragment.currentCategoryId) && fragment.streamAdapter.getCount() == channels);
    }

    /**
     * Reads the URI of the item the player has loaded.
     */
    private static String playingUrl(LiveFragment fragment) {
        return fragment.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static List<String> categoryNames(LiveFragment fragment) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.categoryAdapter.getCount(); i++) {
            names.add(fragment.categoryAdapter.getCategory(i).getCategoryName());
        }
        return names;
    }
}

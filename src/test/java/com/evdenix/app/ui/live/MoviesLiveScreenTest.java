package com.evdenix.app.ui.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import com.evdenix.app.R;
import com.evdenix.app.ui.movies.MoviesActivity;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.utils.NativeConfig;
import hosts.ContentServer;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoviesLiveScreenTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    ContentServer server;

    @Before public void setUp() throws IOException {
        File d = folder.getRoot();
        MoviesLiveDataTest.w(d, "accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null}]");
        MoviesLiveDataTest.w(d, "vod_categories.json", "[{\"category_id\":\"1\",\"category_name\":\"Action\",\"parent_id\":0}]");
        MoviesLiveDataTest.w(d, "vod_streams.json", "[{\"stream_id\":11,\"name\":\"B Movie\",\"category_id\":\"1\",\"added\":\"100\",\"container_extension\":\"mp4\"}]");
        MoviesLiveDataTest.w(d, "live_categories.json", "[{\"category_id\":\"5\",\"category_name\":\"News\",\"parent_id\":0}]");
        MoviesLiveDataTest.w(d, "live_streams.json", "[{\"stream_id\":21,\"name\":\"News One\",\"category_id\":\"5\",\"num\":1,\"epg_channel_id\":\"news1\"},{\"stream_id\":22,\"name\":\"News Two\",\"category_id\":\"5\",\"num\":2}]");
        MoviesLiveDataTest.w(d, "xmltv.xml", "<?xml version=\"1.0\"?><tv><programme channel=\"news1\" start=\"20240101120000 +0000\" stop=\"20240101130000 +0000\"><title>Noon News</title></programme></tv>");
        server = ContentServer.startForApp(d);
        NativeConfig.getInstance().setCredentials("viewer", "secret");
    }
    @After public void tearDown() { server.stop(); System.clearProperty("app.server"); }

    static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
    }

    @Test public void moviesScreen() throws Exception {
        ActivityController<MoviesActivity> c = Robolectric.buildActivity(MoviesActivity.class).setup();
        settle(30);
        MoviesBaseFragment f = (MoviesBaseFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(3, f.categoryAdapter.getCount());
        assertEquals("Action", f.selectedCategory.getCatName());
        settle(20);
        assertEquals(1, f.movieAdapter.items.size());
    }

    @Test public void liveScreen() throws Exception {
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class).setup();
        settle(30);
        LiveFragment f = (LiveFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(3, f.categoryAdapter.getCount());
        assertEquals("-2", f.currentCategoryId);
        f.categoryListView.performItemClick(null, 2, 2);
        settle(20);
        assertEquals(2, f.streamAdapter.getCount());
        f.playChannel(1);
        assertEquals(1, f.channelPosition);
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        assertEquals("1", f.channelNumberInput);
        settle(10);
        assertEquals(f.currentCategoryId + " " + f.streamAdapter.getCount() + " " + ((com.evdenix.app.data.model.LiveStream) f.streamAdapter.getItem(0)).epgChannelId + " " + f.channelPosition, View.VISIBLE, f.epgButton.getVisibility());
        f.epgButton.performClick();
        settle(20);
        assertEquals(View.VISIBLE, f.epgContainer.getVisibility());
        assertEquals(1, f.epgGuideFragment.channels.size());
    }
}

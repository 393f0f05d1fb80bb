package com.evdenix.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Movie;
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

/**
 * Home, begun behind the login with an active account: the side menu lists its seven entries,
 * the server's latest movie fills the first row, and back must be pressed twice to leave.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws IOException {
        write("accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null}]");
        write("vod_streams.json", "[{\"stream_id\":101,\"name\":\"The Long Road\",\"added\":\"1700001000\","
                + "\"category_id\":\"10\",\"container_extension\":\"mp4\"}]");
        write("series.json", "[]");
        server = ContentServer.startForApp(folder.getRoot());
        NativeConfig.getInstance().setCredentials("viewer", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void homeShowsTheSideMenuAndTheLatestMovies() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMobileFragment fragment = (HomeMobileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(7, fragment.navList.getAdapter().getItemCount());
        for (int i = 0; i < 100 && fragment.movieAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("The Long Road", ((Movie) fragment.movieAdapter.items.get(0)).getTitle());
        assertSame(fragment.movieAdapter, fragment.firstSection.rowAdapter);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void write(String name, String json) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}

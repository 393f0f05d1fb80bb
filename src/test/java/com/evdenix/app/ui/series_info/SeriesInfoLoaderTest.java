package com.evdenix.app.ui.series_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.utils.NativeConfig;

import hosts.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.repository.ContentRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SeriesInfoViewModel's native loader GETs the series info from the content server and its
 * onSeriesInfoDataReceived parses the body; an expired account gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesInfoLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws IOException {
        File data = folder.getRoot();
        write(data, "accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null},"
                + "{\"username\":\"late\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":\"1000000000\"}]");
        write(data, "series_info.json", "{\"42\":{\"info\":{\"name\":\"Test Series\",\"plot\":\"A plot\",\"category_id\":\"7\"},"
                + "\"episodes\":{\"1\":[{\"id\":\"4201\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"mp4\"}]}}}");
        server = ContentServer.startForApp(data);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void loaderDeliversTheSeriesInfoOfAnActiveAccount() {
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        SeriesInfoViewModel viewModel = new SeriesInfoViewModel(new ContentRepository(null, null), null);

        viewModel.loadSeriesInfoData(NativeConfig.getInstance().nativeBuildXtreamQueryWithId("get_series_info", "series_id", "42"));

        SeriesInfoResponse response = (SeriesInfoResponse) viewModel.infoState.value;
        assertEquals("Test Series", response.info.name);
        assertEquals("A plot", response.info.plot);
        assertEquals(1, response.seasons.size());
        Episode episode = response.seasons.get(0).episodes.get(0);
        assertEquals("Pilot", episode.title);
        assertEquals(server.baseUrl() + "/series/viewer/secret/4201.mp4", episode.url);
    }

    @Test
    public void expiredAccountGetsNoSeriesInfo() {
        NativeConfig.getInstance().setCredentials("late", "secret");
        SeriesInfoViewModel viewModel = new SeriesInfoViewModel(new ContentRepository(null, null), null);

        viewModel.loadSeriesInfoData(NativeConfig.getInstance().nativeBuildXtreamQueryWithId("get_series_info", "series_id", "42"));

        assertNull(viewModel.infoState.value);
    }

    private static void write(File folder, String name, String json) throws IOException {
        Files.write(new File(folder, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}

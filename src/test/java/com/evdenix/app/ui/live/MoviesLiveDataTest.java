package com.evdenix.app.ui.live;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import app.repository.ContentRepository;
import com.evdenix.app.data.local.db.AppDatabase;
import com.evdenix.app.data.model.*;
import com.evdenix.app.data.model.epg.EpgProgram;
import com.evdenix.app.ui.movie_info.MovieInfoViewModel;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.evdenix.app.utils.NativeConfig;
import dao.AppDaoImpl;
import hosts.ContentServer;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import prefs.PreferencesHelper;
import tasks.GuideLoadTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.evdenix.app.QuickPlayerApp.class)
public class MoviesLiveDataTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    ContentServer server; AppDatabase db; AppDaoImpl dao; ContentRepository repo;

    @Before public void setUp() throws IOException {
        File d = folder.getRoot();
        w(d, "accounts.json", "[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null}]");
        w(d, "vod_categories.json", "[{\"category_id\":\"1\",\"category_name\":\"Action\",\"parent_id\":0},{\"category_id\":\"2\",\"category_name\":\"Drama\",\"parent_id\":0}]");
        w(d, "vod_streams.json", "[{\"stream_id\":11,\"name\":\"B Movie\",\"category_id\":\"1\",\"added\":\"100\",\"container_extension\":\"mp4\",\"rating\":\"7\"},{\"stream_id\":12,\"name\":\"A Movie\",\"category_id\":\"1\",\"added\":\"200\",\"container_extension\":\"mkv\"},{\"stream_id\":13,\"name\":\"C\",\"category_id\":\"2\",\"added\":\"50\",\"container_extension\":\"mp4\"}]");
        w(d, "vod_info.json", "{\"11\":{\"info\":{\"name\":\"B Movie\",\"plot\":\"Plot\",\"genre\":\"Action\",\"youtube_trailer\":\"abc\"},\"movie_data\":{\"stream_id\":11,\"name\":\"B Movie\",\"container_extension\":\"mp4\"}}}");
        w(d, "live_categories.json", "[{\"category_id\":\"5\",\"category_name\":\"News\",\"parent_id\":0},{\"category_id\":\"6\",\"category_name\":\"Empty\",\"parent_id\":0}]");
        w(d, "live_streams.json", "[{\"stream_id\":21,\"name\":\"News One\",\"category_id\":\"5\",\"num\":1,\"epg_channel_id\":\"news1\"}]");
        w(d, "xmltv.xml", "<?xml version=\"1.0\"?><tv><programme channel=\"news1\" start=\"20240101120000 +0000\" stop=\"20240101130000 +0000\"><title>Noon News</title><desc>Headlines</desc></programme></tv>");
        server = ContentServer.startForApp(d);
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        Context c = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(c, AppDatabase.class).allowMainThreadQueries().build();
        dao = new AppDaoImpl(db);
        repo = new ContentRepository(dao, new PreferencesHelper(c));
    }
    @After public void tearDown() { server.stop(); db.close(); System.clearProperty("app.server"); }

    @Test public void movies() {
        MoviesViewModel vm = new MoviesViewModel(repo, null);
        vm.loadMovieCategoriesData(NativeConfig.getInstance().nativeBuildXtreamQuery("get_vod_categories"));
        List cats = (List) dao.observeLiveStreams().source.blockingGet();
        List<String> ids = new ArrayList<>();
        for (Object o : cats) ids.add(((MovieCategory) o).getCatId());
        assertEquals(Arrays.asList("-1", "-2", "1", "2"), ids);
        vm.loadMoviesData(NativeConfig.getInstance().nativeBuildXtreamQueryWithCategory("get_vod_streams", "1"));
        List movies = (List) dao.observeEpisodes("1").source.blockingGet();
        assertEquals(2, movies.size());
        Movie m = (Movie) movies.get(0);
        assertTrue(m.streamUrl, m.streamUrl.startsWith(server.baseUrl() + "/movie/viewer/secret/"));
        ArrayList l = new ArrayList(movies); vm.sortMode = 1; vm.sortMovies(l);
        assertEquals("A Movie", ((Movie) l.get(0)).getTitle());
        vm.sortMode = 3; vm.sortMovies(l);
        assertEquals("B Movie", ((Movie) l.get(0)).getTitle());
        assertEquals(1, ((List) dao.observeSeasonEpisodes("A Mo").source.blockingGet()).size());
    }

    @Test public void movieInfo() {
        MovieInfoViewModel vm = new MovieInfoViewModel(repo, null);
        vm.loadMovieInfoData(NativeConfig.getInstance().nativeBuildXtreamQueryWithId("get_vod_info", "vod_id", "11"));
        MovieInfoResponse r = (MovieInfoResponse) vm.movieInfo.value;
        assertEquals("B Movie", r.getTitle());
        assertEquals("abc", r.getTrailer());
    }

    @Test public void liveAndEpg() throws Exception {
        LiveViewModel vm = new LiveViewModel(repo, null);
        vm.loadLiveCategoriesData(NativeConfig.getInstance().nativeBuildXtreamQuery("get_live_categories"));
        vm.loadLiveStreamsData(NativeConfig.getInstance().nativeBuildXtreamQuery("get_live_streams"));
        List cats = (List) dao.observeLiveChannels().source.blockingGet();
        List<String> ids = new ArrayList<>();
        for (Object o : cats) ids.add(((LiveCategory) o).getId());
        assertEquals(Arrays.asList("-2", "-1", "5"), ids);
        List streams = (List) dao.observeMovieStream("5").source.blockingGet();
        LiveStream s = (LiveStream) streams.get(0);
        assertEquals("news1", s.epgChannelId);
        assertTrue(s.streamUrl, s.streamUrl.startsWith(server.baseUrl() + "/live/"));
        vm.loadEpg();
        List progs = (List) vm.lockedChannels.get("news1");
        assertEquals(1, progs.size());
        EpgProgram p = (EpgProgram) progs.get(0);
        assertEquals("Noon News", p.title);
        assertEquals(1704110400000L, p.startTimestamp);
        assertEquals(1, dao.getAllSettings().size());
        GuideData g = GuideLoadTask.buildGuide(streams, vm.lockedChannels);
        assertEquals(1, g.channels.size());
        assertEquals("News One", ((StyledLabel) g.channels.get(0)).getName().toString());
        assertEquals(1, ((List) g.schedules.get("news1")).size());
    }

    static void w(File f, String n, String s) throws IOException { Files.write(new File(f, n).toPath(), s.getBytes(StandardCharsets.UTF_8)); }
}

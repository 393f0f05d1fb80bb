/*
 * Checks AppDaoImpl and ContentRepository against a fresh in-memory Room database for each test,
 * built in setUp and closed in tearDown. Each test writes rows through the repository or the DAO
 * and reads them back through the DAO queries, so a pass covers both the write path and the read
 * query. Most reads block on the test thread through `get`, which unwraps the SeriesObservable
 * that many DAO calls return. Tests that involve threads poll while idling the main looper. The
 * last test uses the on-disk AppDatabase instead of the in-memory one.
 */
package com.evdenix.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import app.data.query.SeriesObservable;
import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

import com.evdenix.app.data.local.db.AppDatabase;
import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.FavModel;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.LiveStreamHistory;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.WatchHistory;

import dao.AppDaoImpl;
import da.StreamCallbackObserver;
import ha.ObserveOnSubscriber;
import prefs.PreferencesHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The data jobs the screens rest on, through AppDaoImpl and ContentRepository on a Room database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * These are the item type strings the tests write into rows and query by.
     */
    private static final String MOVIE = "item_group_movie_stream";
    private static final String SERIES_CAT = "item_group_series_category";

    private AppDatabase db;
    private AppDaoImpl dao;
    private ContentRepository repo;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the test thread run Room queries synchronously; without it,
        // Room rejects queries on the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dao = new AppDaoImpl(db);
        // The repository wraps the same DAO the tests query directly, so rows written through
        // either one are seen by both.
        repo = new ContentRepository(dao, new PreferencesHelper(context));
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static Object get(Object stream) {
        // blockingGet waits on the calling thread for the single result of the wrapped query.
        return ((SeriesObservable) stream).source.blockingGet();
    }

    private static Movie movie(String id, String title, String cat) {
        // Only id, title and category vary between these movies; every other field is a fixed
        // value that the tests never inspect.
        return new Movie(id, title, cat, "i", "1", "7", "url", false, false, "mp4", 1L);
    }

    private static Series series(String id, String title, String cat) {
        return new Series(id, title, "i", cat, "g", "p", "c", "8", "d", "2020", 1, false, false, "");
    }

    @Test
    public void lockFavouriteAndOrderToggleInItemSettings() {
        // Turning a favourite off updates the existing row to item_action_false instead of
        // removing it. So isFavoriteMovie turns false while hasSetting still finds the row, which
        // was fetched through dao.deleteSetting and written back with repo.update.
        repo.saveSetting(new ItemSettings("7", MOVIE, "item_type_favourite", "item_action_true"));
        assertTrue(dao.isFavoriteMovie("7"));
        ItemSettings row = (ItemSettings) get(dao.deleteSetting("7", MOVIE, "item_type_favourite"));
        row.setItemValue("item_action_false");
        repo.update(row);
        assertFalse(dao.isFavoriteMovie("7"));
        assertTrue(dao.hasSetting("7", MOVIE, "item_type_favourite"));

        // Category a gets order 5 and then 3 through updateInfo, while b gets no order but is
        // locked through a settings row.
        repo.saveSeriesCategories(Arrays.asList(new SeriesCategory("a", "A", null, "1", "0", null),
                new SeriesCategory("b", "B", null, "2", "0", null)));
        repo.saveSetting(new ItemSettings("b", SERIES_CAT, "item_type_lock", "item_action_true"));
        repo.setItemOrder("a", SERIES_CAT, "5");
        repo.updateInfo("a", SERIES_CAT, "3");
        // The expected order is: ids -1 and -2 ahead of the stored categories, then b, then a,
        // with each lock flag read from the settings rows.
        List cats = (List) get(dao.getSeriesCategories());
        assertEquals("-1", ((SeriesCategory) cats.get(0)).getCatId());
        assertEquals("-2", ((SeriesCategory) cats.get(1)).getCatId());
        assertEquals("b", ((SeriesCategory) cats.get(2)).getCatId());
        assertTrue(((SeriesCategory) cats.get(2)).getLocked());
        assertEquals("a", ((SeriesCategory) cats.get(3)).getCatId());
        assertFalse(((SeriesCategory) cats.get(3)).getLocked());
        // Once categories are stored, checkSeriesCategories gives false; after the cache is
        // cleared it gives true again.
        assertFalse((Boolean) dao.checkSeriesCategories().blockingGet());
    }

    @Test
    public void lockItemTogglesTheStoredLock() throws Exception {
        // The empty anonymous subclass lets ItemLockViewModel be instantiated directly with the
        // real repository.
        ItemLockViewModel viewModel = new ItemLockViewModel(repo, new SchedulerProvider()) {
        };
        viewModel.lockItem("c1", SERIES_CAT, "item_type_lock", "item_action_true");
        // The first lock is read back immediately, with no waiting.
        assertTrue(viewModel.isItemLocked("c1", SERIES_CAT));
        viewModel.lockItem("c1", SERIES_CAT, "item_type_lock", "item_action_false");
        // The unlock lands asynchronously. The loop polls up to 200 times, 10 ms apart and idling
        // the main looper each time (about two seconds), and exits as soon as the lock reads
        // false.
        for (int i = 0; i < 200 && viewModel.isItemLocked("c1", SERIES_CAT); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(viewModel.isItemLocked("c1", SERIES_CAT));
    }

    @Test
    public void watchHistorySaveResumeDelete() {
        WatchHistory history = new WatchHistory("m1", "M", "c", null, "i", "7", "g", MOVIE, 40, 10L);
        history.setContentPosition(1234L);
        // The same history is saved twice, and only one row remains, holding the later position:
        // 2000, not 1234.
        repo.saveWatchHistory(history);
        history.setContentPosition(2000L);
        repo.saveWatchHistory(history);
        assertEquals(2000L, (long) dao.getWatchPosition("m1", MOVIE));
        assertEquals(1, ((List) get(dao.loadHistory(10))).size());

        // An episode's position can also be read through getWatchPosition under the
        // item_group_series_episode type.
        repo.save(new EpisodeWatchHistory("s1_S1_E2", "s1", "1", 50, 999L, 11L));
        assertEquals(999L, (long) dao.getWatchPosition("s1_S1_E2", "item_group_series_episode"));
        assertEquals(1, ((List) get(dao.findBySeriesAndSeason("s1", "1"))).size());

        // blockingAwait waits for the delete. Afterwards, the missing row reads as position 0
        // instead of raising an error.
        dao.deleteWatchHistory("m1", MOVIE).blockingAwait();
        assertFalse(dao.isItemSaved("m1", MOVIE));
        assertEquals(0L, (long) dao.getWatchPosition("m1", MOVIE));
    }

    @Test
    public void liveHistoryRecordsOpenedChannelsAndRemovesThem() {
        // The channel saved through saveSettings has url "new", and the history entry has "old".
        // The history read back reports "new", so the stored channel's data is what toLiveStream
        // returns.
        LiveStream stream = new LiveStream(5, "News", 1, "i", 1, 0, 0, "old", "", 0);
        dao.saveSettings(Collections.singletonList(new LiveStream(5, "News", 1, "i", 1, 0, 0, "new", "", 0)));
        dao.saveLiveStream(stream).blockingAwait();
        assertFalse(dao.isSettingsEmpty());
        List history = (List) get(dao.observeLiveCategory(10));
        assertEquals("new", ((LiveStreamHistory) history.get(0)).toLiveStream().getStreamUrl());

        // After dao.findFavoriteChannel(5) completes, isSettingsEmpty reports true again.
        dao.findFavoriteChannel(5).blockingAwait();
        assertTrue(dao.isSettingsEmpty());
    }

    @Test
    public void favouritesListJoinsMoviesAndSeries() {
        repo.saveLatestMovies(Arrays.asList(movie("m1", "Matrix", "1"), movie("m2", "Heat", "1")));
        repo.saveSeries(Collections.singletonList(series("s1", "Dark", "2")));
        repo.saveSetting(new ItemSettings("m1", MOVIE, "item_type_favourite", "item_action_true"));
        repo.saveSetting(new ItemSettings("s1", "item_group_series_stream", "item_type_favourite", "item_action_true"));

        // observeCustomOrder returns one entry per favourite, here one movie and one series.
        List favourites = (List) get(dao.observeCustomOrder());
        assertEquals(2, favourites.size());
        assertEquals("m1", ((List<Movie>) get(dao.getFavoriteMovies())).get(0).getId());
        assertEquals("s1", ((List<Series>) get(dao.getSeriesList())).get(0).getId());
        // The order of the two entries is not fixed by the test, so the movie entry is picked by
        // its type field before its contentId is checked.
        assertEquals("m1", ((FavModel) favourites.get("movie".equals(((FavModel) favourites.get(0)).type) ? 0 : 1)).contentId);
    }

    @Test
    public void titleSearchFindsMoviesSeriesAndChannels() {
        repo.saveLatestMovies(Arrays.asList(movie("m1", "The Matrix", "1"), movie("m2", "Heat", "1")));
        repo.saveSeries(Arrays.asList(series("s1", "Breaking Bad", "2"), series("s2", "Dark", "2")));
        dao.saveSettings(Collections.singletonList(new LiveStream(9, "World News", 1, "i", 1, 0, 0, "u", "", 0)));

        // dao.observeSeasonEpisodes matches movie titles by a fragment: "Matr" finds "The Matrix"
        // and not "Heat".
        assertEquals("m1", ((List<Movie>) get(dao.observeSeasonEpisodes("Matr"))).get(0).getId());
        // "Break" matches one of the two series, category 2 holds both, "News" matches the single
        // channel, and checkSeriesCategory gives false for a category that has rows.
        assertEquals(1, ((List) get(dao.findSeries("Break"))).size());
        assertEquals(2, ((List) get(dao.getSeriesByCategory("2"))).size());
        assertEquals(1, ((List) get(dao.search("News"))).size());
        assertFalse((Boolean) dao.checkSeriesCategory("2").blockingGet());
    }

    @Test
    public void clearingDataKeepsFavourites() {
        repo.saveLatestMovies(Arrays.asList(movie("m1", "A", "1"), movie("m2", "B", "1")));
        repo.saveSeriesCategories(Collections.singletonList(new SeriesCategory("a", "A", null, "1", "0", null)));
        repo.saveSetting(new ItemSettings("m1", MOVIE, "item_type_favourite", "item_action_true"));
        // markUpdated records category data as refreshed, so that the clearing steps below can be
        // seen to reset it.
        repo.markUpdated("all", "series_categories");

        repo.prepareRefresh();
        repo.resetCache();

        // After clearing, a refresh is due again and no categories remain. The favourite m1 is
        // still found through both observeEpisodes("1") and getFavoriteMovies, while m2, which is
        // not a favourite, is no longer counted.
        assertTrue(repo.prefs.needsRefresh("all", "series_categories"));
        assertTrue((Boolean) dao.checkSeriesCategories().blockingGet());
        assertEquals(1, ((List) get(dao.observeEpisodes("1"))).size());
        assertEquals(1, ((List) get(dao.getFavoriteMovies())).size());
    }

    @Test
    public void queriesRunOnIoAndDeliverOnMainThread() throws Exception {
        repo.saveSeries(Collections.singletonList(series("s1", "Dark", "2")));
        final Object[] result = new Object[1];
        Consumer onResult = new Consumer() {
            @Override
            public void accept(Object value) {
                result[0] = value;
            }
        };
        // The query runs on Schedulers.io and ObserveOnSubscriber re-posts its result to the main
        // looper. onResult fills both callback slots of StreamCallbackObserver, so either callback
        // ends the wait below.
        dao.getSeriesByCategory("2").subscribeOn(Schedulers.io())
                .subscribeActual(new ObserveOnSubscriber(new StreamCallbackObserver(onResult, 1, onResult), AndroidSchedulers.mainThread()));
        // Under Robolectric, work posted to the main looper runs only when the looper is idled, so
        // the loop idles it every 10 ms for up to about two seconds.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ((List) result[0]).size());
    }

    @Test
    public void missingRowsAndEmptyListsAreErrorsOrNoOps() {
        final Object[] error = new Object[1];
        Consumer onError = new Consumer() {
            @Override
            public void accept(Object value) {
                error[0] = value;
            }
        };
        ((SeriesObservable) dao.deleteSetting("x", MOVIE, "item_type_lock")).subscribeActual(new StreamCallbackObserver(onError, 1, onError));
        // A missing settings row reaches the observer as a NoSuchElementException instead of being
        // thrown to the caller.
        assertTrue(error[0] instanceof NoSuchElementException);

        // An empty channel list is accepted without error. Then a missing position reads as 0, and
        // checkSeriesCategory and observeLiveStreamIds report true when nothing matches.
        dao.saveChannels(Collections.emptyList());
        assertEquals(0L, (long) dao.getWatchPosition("none", MOVIE));
        assertTrue((Boolean) dao.checkSeriesCategory("none").blockingGet());
        assertTrue((Boolean) dao.observeLiveStreamIds().blockingGet());
    }

    /**
     * Opens the file database on a fresh single-thread executor, saves one movie and reads
     * category 1 back. When `tamper` is set, it first overwrites the identity hash Room keeps in
     * room_master_table. The file is closed in any case, and Future.get rethrows any failure
     * wrapped in ExecutionException.
     */
    private static Object onWorker(final Context context, final boolean tamper) throws Exception {
        return Executors.newSingleThreadExecutor().submit(new Callable<Object>() {
            @Override
            public Object call() {
                AppDatabase file = AppDatabase.create(context);
                try {
                    AppDaoImpl fileDao = new AppDaoImpl(file);
                    fileDao.saveEpisodes(Collections.singletonList(movie("m1", "A", "1")));
                    if (tamper) {
                        file.getOpenHelper().getWritableDatabase().execSQL("UPDATE room_master_table SET identity_hash = 'other'");
                    }
                    return fileDao.observeEpisodes("1").source.blockingGet();
                } finally {
                    file.close();
                }
            }
        }).get();
    }

    @Test
    public void appDatabaseFileReopensAndRefusesAForeignSchema() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The first open creates the file. The tampered run still reads its row, because the hash
        // is checked only when a database is opened. The next open finds the foreign hash, and
        // Room fails with IllegalStateException.
        assertEquals(1, ((List) onWorker(context, false)).size());
        assertEquals(1, ((List) onWorker(context, true)).size());
        try {
            onWorker(context, false);
            fail("a database with another schema identity was opened");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}

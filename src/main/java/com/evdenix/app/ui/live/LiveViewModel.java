/*
 * Holds the live screen's data in LiveData and drives its start-up chain: loadCategories, then
 * fetchStartCategory, then fetchLiveStreams. When the stored copy does not need a refresh, each
 * step reads the database through RxJava on the io scheduler and delivers to LiveCallback on the
 * main thread. When it does, the step starts a LiveViewModelTask thread that calls a native loader
 * with a built query. onLiveCategoriesDataReceived and onLiveStreamsDataReceived then save the
 * data, mark it updated and call the next step. Subscriptions are added to disposables. The
 * programme guide is built off the main thread by loadEpg.
 */
package com.evdenix.app.ui.live;

import android.util.Xml;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.epg.EpgProgram;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.evdenix.app.utils.NativeConfig;
import com.google.gson.reflect.TypeToken;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Live TV state: categories and the channels of the open one, fetched through the native loaders
 * when stale, and the programme guide of every channel (lockedChannels, by EPG channel id).
 */
public class LiveViewModel extends ItemLockViewModel {
    /**
     * Both hold raw values that observers cast; LiveCategoriesFragment reads liveCategories as a
     * list of LiveCategory.
     */
    public final MutableLiveData liveStreams = new MutableLiveData();
    public final MutableLiveData liveCategories = new MutableLiveData();
    /**
     * Guide map from EPG channel id to that channel's programmes, replaced as a whole by loadEpg.
     */
    public HashMap lockedChannels = new HashMap();
    /**
     * LiveCategoriesFragment writes selectedCategoryId. loadCategory writes currentCategoryId,
     * which onTaskComplete reloads.
     */
    public String selectedCategoryId;
    public String currentCategoryId;

    public LiveViewModel(ContentRepository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * LiveViewModelTask calls these on its own thread with a query built by NativeConfig.
     */
    public native void loadLiveCategoriesData(String query);

    public native void loadLiveStreamsData(String query);

    public final void setItemAction(String itemId, String group, String type, String action) {
        lockItem(itemId, group, type, action);
    }

    /** Starts the screen: categories from the server when stale or missing, then the channels. */
    public final void loadCategories() {
        setLoading(true);
        // A refresh runs on a new plain thread and returns without reading the database. The chain
        // then continues from onLiveCategoriesDataReceived.
        if (repository.prefs.needsRefresh("all", "live_categories")) {
            new Thread(new LiveViewModelTask(this, 1)).start();
            return;
        }
        Single source = repository.dao.observeLiveStreamIds();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveCallback(this, 8), new LiveCallback(this, 9)));
    }

    /** With the categories in place: the channels from the server when stale or missing. */
    public final void fetchStartCategory() {
        setLoading(true);
        // Same pattern for the channels: a stale copy starts task kind 2, which leads to
        // onLiveStreamsDataReceived and then fetchLiveStreams.
        if (repository.prefs.needsRefresh("all", "live_streams")) {
            new Thread(new LiveViewModelTask(this, 2)).start();
            return;
        }
        Single source = repository.dao.observeChannelSettings();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveCallback(this, 6), new LiveCallback(this, 7)));
    }

    /** With categories and channels stored: shows the categories and opens the start one. */
    public final void fetchLiveStreams() {
        setLoading(true);
        // Both the download path and the end of a category move (finishCategoryMove) arrive here
        // to show the stored data.
        Single source = repository.dao.observeLiveChannels().single();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveCallback(this, 10), new LiveCallback(this, 9)));
    }

    /** Channels of a category; "-1" the favourites, "-2" the recently watched ones. */
    public final void loadCategory(String categoryId) {
        currentCategoryId = categoryId;
        Single source;
        int kind;
        // Each built-in id has its own source and callback kind: favourites 1, and history 2,
        // limited to the configured history length. Real categories use kind 4. All three report
        // errors to kind 5, and only real categories set the loading flag.
        if ("-1".equals(categoryId)) {
            source = repository.dao.observeSettings().single();
            kind = 1;
        } else if ("-2".equals(categoryId)) {
            source = repository.dao.observeLiveCategory(NativeConfig.getInstance().getLiveStreamHistoryLimit()).single();
            kind = 2;
        } else {
            setLoading(true);
            source = repository.dao.observeMovieStream(categoryId).single();
            kind = 4;
        }
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveCallback(this, kind), new LiveCallback(this, 5)));
    }

    /** After a history entry was removed: shows the open category again. */
    public final void onTaskComplete() {
        // Nothing reloads before a category has been opened.
        if (currentCategoryId != null) {
            loadCategory(currentCategoryId);
        }
    }

    /** Records a played channel in the watch history. */
    public final void saveHistory(LiveStream stream) {
        // Errors are dropped by onErrorComplete and no result is observed, so a failed write never
        // reaches the screen.
        disposables.add(repository.dao.saveLiveStream(stream).subscribeOn(Schedulers.io()).onErrorComplete().subscribe());
    }

    /** Loads the programme guide in the background (downloaded when stale). */
    public final void update() {
        // loadEpg blocks on the network and the database, so it must run off the main thread. This
        // starts it on a new thread.
        new Thread(new LiveViewModelTask(this, 3)).start();
    }

    public void onLiveCategoriesDataReceived(String json) {
        List<LiveCategory> list = MoviesViewModel.parseList(json, new TypeToken<ArrayList<LiveCategory>>() { });
        // A null parse result clears the loading flag and stops the chain. Nothing is saved or
        // marked updated, so the categories still count as stale next time.
        if (list == null) {
            setLoading(false);
            return;
        }
        ArrayList names = new ArrayList();
        for (LiveCategory category : list) {
            // Each entry pairs an id with a name for the lock filter of the live category group.
            names.add(new String[]{category.getId(), category.getCategoryName()});
        }
        repository.saveLiveCategories(list);
        applyLockFilter("item_group_live_category", names);
        // The categories are marked updated only after they are saved, and then the chain moves on
        // to the channels.
        repository.markUpdated("all", "live_categories");
        fetchStartCategory();
    }

    public void onLiveStreamsDataReceived(String json) {
        List<LiveStream> list = MoviesViewModel.parseList(json, new TypeToken<ArrayList<LiveStream>>() { });
        if (list == null) {
            setLoading(false);
            return;
        }
        NativeConfig config = NativeConfig.getInstance();
        for (LiveStream stream : list) {
            // Each stream with a channel id gets its URL built now and stored with it. A null EPG
            // id becomes an empty string before saving.
            if (stream.channelId != null) {
                stream.streamUrl = config.nativeBuildLiveStreamUrl(stream.channelId);
            }
            if (stream.epgChannelId == null) {
                stream.epgChannelId = "";
            }
        }
        repository.saveLiveStreams(list);
        repository.markUpdated("all", "live_streams");
        fetchLiveStreams();
    }

    /** Blocking: reads (or, when stale, downloads and stores) the guide and publishes it by channel. */
    public final void loadEpg() {
        List programs = null;
        String url = NativeConfig.getInstance().getEpgUrl();
        // Downloads only when a URL is configured and the guide is stale. Any exception, during
        // the download or the save, drops the result. The stored guide is then used and is not
        // marked updated.
        if (url != null && !url.isEmpty() && repository.prefs.needsRefresh("all", "epg")) {
            try {
                programs = downloadEpg(url);
                repository.dao.saveChannelList((ArrayList) programs);
                repository.markUpdated("all", "epg");
            } catch (Exception e) {
                programs = null;
            }
        }
        if (programs == null) {
            programs = repository.dao.getAllSettings();
        }
        // Groups programmes by channel id in input order: A and B for channel x and C for y give
        // {x: [A, B], y: [C]}.
        HashMap byChannel = new HashMap();
        for (Object item : programs) {
            EpgProgram program = (EpgProgram) item;
            ArrayList channelPrograms = (ArrayList) byChannel.get(program.channelId);
            if (channelPrograms == null) {
                channelPrograms = new ArrayList();
                byChannel.put(program.channelId, channelPrograms);
            }
            channelPrograms.add(program);
        }
        // The map is built separately and assigned at the end, so the field is replaced rather
        // than filled in place.
        lockedChannels = byChannel;
    }

    /** The programmes of an XMLTV document (plain or gzip). */
    public static ArrayList downloadEpg(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String userAgent = NativeConfig.getInstance().getUserAgent();
        if (userAgent != null && !userAgent.isEmpty()) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        // mark(2) lets the first two bytes be read and then rewound. 0x1f 0x8b is the gzip header,
        // so a compressed body is unwrapped and a plain one is parsed as is. When the first byte
        // is not 0x1f, the second is not read.
        InputStream in = new BufferedInputStream(connection.getInputStream());
        try {
            in.mark(2);
            boolean gzip = in.read() == 0x1f && in.read() == 0x8b;
            in.reset();
            return parseXmltv(gzip ? new GZIPInputStream(in) : in);
        } finally {
            in.close();
            connection.disconnect();
        }
    }

    public static ArrayList parseXmltv(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        ArrayList programs = new ArrayList();
        // State of the programme being read. Each programme start overwrites channel and times and
        // resets title and description.
        String channel = null;
        String title = null;
        String description = null;
        long start = 0;
        long stop = 0;
        String textTag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("programme".equals(tag)) {
                    channel = parser.getAttributeValue(null, "channel");
                    start = parseXmltvTime(parser.getAttributeValue(null, "start"));
                    stop = parseXmltvTime(parser.getAttributeValue(null, "stop"));
                    title = null;
                    description = null;
                } else if ("title".equals(tag) || "desc".equals(tag)) {
                    // Only title and desc text is kept, and textTag records which of the two is
                    // open.
                    textTag = tag;
                }
            } else if (event == XmlPullParser.TEXT && textTag != null) {
                if ("title".equals(textTag)) {
                    // Each text event overwrites the value, so the last text event inside a title
                    // is the one kept.
                    title = parser.getText();
                } else {
                    description = parser.getText();
                }
            } else if (event == XmlPullParser.END_TAG) {
                // Any closing tag ends text capture.
                textTag = null;
                // A programme is kept only with a channel, a readable start and a stop after that
                // start. A 0 from parseXmltvTime therefore drops it.
                if ("programme".equals(parser.getName()) && channel != null && start > 0 && stop > start) {
                    programs.add(new EpgProgram(channel, title, description, start, stop));
                }
            }
        }
        return programs;
    }

    /** "20240101120000 +0100" (or without the offset, taken as UTC) in epoch milliseconds; 0 if unreadable. */
    public static long parseXmltvTime(String value) {
        // Fewer than 14 characters after trimming cannot hold the 14 date-time digits, so this
        // returns 0.
        if (value == null || value.trim().length() < 14) {
            return 0;
        }
        String text = value.trim();
        try {
            // Exactly 14 characters are read as UTC. Longer text must be the 14 digits, one space
            // and a numeric offset; anything else fails to parse and returns 0.
            if (text.length() > 14) {
                return OffsetDateTime.parse(text, DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")).toInstant().toEpochMilli();
            }
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

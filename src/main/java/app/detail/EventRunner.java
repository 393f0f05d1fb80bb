/*
 * Bundles up to three objects and one int so that a single class can act as an RxJava consumer, a
 * media3 ListenerSet event and a media3 Consumer. The kind field picks what each callback does.
 * Kind 0, built by SeriesInfoFragment.onEpisodeClick, takes a stored WatchHistory, rewrites it as
 * the latest watched entry for one episode and saves it. Kind 1 hands the event time, reason, old
 * and new positions and the listener to DefaultAnalyticsCollector.O. Any other kind forwards load
 * events with their LoadEventInfo and MediaLoadData to the listener passed in.
 */
package app.detail;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import r8.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;

public final class EventRunner implements io.reactivex.rxjava3.functions.Consumer,
                                          ListenerSet.Event,
                                          Consumer {
    /**
     * accept handles kind 0 and sends any other value to the load-event dispatcher. invoke handles
     * kind 1 and treats any other value as a load event. The kind therefore has to match the types
     * stored in first, second and third.
     */
    public final int kind;
    /**
     * Holds the season id for kind 0, the discontinuity reason for kind 1, and, for load events,
     * an int passed on unchanged.
     */
    public final int position;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for load events. first is the dispatcher when this object is used as a consumer, and
     * the event time when it is used as a ListenerSet event.
     */
    public EventRunner(Object first, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int position, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = loadEventInfo;
        this.third = mediaLoadData;
        this.position = position;
    }

    /**
     * Fixes kind at 1, the only kind that invoke treats as a position change.
     */
    public EventRunner(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 1;
        this.first = eventTime;
        this.position = reason;
        this.second = oldPosition;
        this.third = newPosition;
    }

    @Override
    public void accept(Object item) {
        switch (this.kind) {
            case 0: {
                final SeriesInfoViewModel viewModel = (SeriesInfoViewModel) this.first;
                final String episodeId = (String) this.second;
                final int seasonId = this.position;
                final Episode episode = (Episode) this.third;
                
                // item is the history row found for the series. It is changed in place and written
                // back; no new row is built.
                final WatchHistory existingHistory = (WatchHistory) item;
                // Records the current wall-clock time, in epoch milliseconds, as the last watch
                // time.
                existingHistory.setLastWatchedTimestamp(System.currentTimeMillis());
                existingHistory.setLastEpisodeId(episodeId);
                // The history stores the season id as text. For example, season 3 becomes "3".
                existingHistory.setSeasonId(String.valueOf(seasonId));
                existingHistory.setEpisodeNum(episode.getEpisodeNum());
                
                viewModel.repository.saveWatchHistory(existingHistory);
                break;
            }
            default: {
                final MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
                final LoadEventInfo loadEventInfo = (LoadEventInfo) this.second;
                final MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                
                // item is the listener being notified. The stored int is passed along unchanged.
                r8.androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.c(
                        dispatcher, 
                        loadEventInfo, 
                        mediaLoadData, 
                        this.position, 
                        (MediaSourceEventListener) item);
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                final Player.PositionInfo oldPosition = (Player.PositionInfo) this.second;
                final Player.PositionInfo newPosition = (Player.PositionInfo) this.third;
                final int reason = this.position;
                
                // The callee takes the reason before the two positions, which is not the order the
                // fields hold them in.
                DefaultAnalyticsCollector.O(
                        eventTime, 
                        reason, 
                        oldPosition, 
                        newPosition, 
                        (AnalyticsListener) listener);
                break;
            }
            default: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                final LoadEventInfo loadEventInfo = (LoadEventInfo) this.second;
                final MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                
                DefaultAnalyticsCollector.q(
                        eventTime, 
                        loadEventInfo, 
                        mediaLoadData, 
                        this.position, 
                        (AnalyticsListener) listener);
            }
        }
    }

    /**
     * Kind 0. seasonId is kept in position and the episode in third; accept reads them back from
     * there.
     */
    public EventRunner(SeriesInfoViewModel viewModel, String episodeId, int seasonId, Episode episode) {
        this.kind = 0;
        this.first = viewModel;
        this.second = episodeId;
        this.position = seasonId;
        this.third = episode;
    }
}

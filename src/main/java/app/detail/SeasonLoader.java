/*
 * Callback that runs in one of two roles, picked by the interface it is called through. As an
 * RxJava consumer, it takes the watch history list and marks each episode in one season's list as
 * watched or not, copying its progress. It also stores on the fragment the index of the most
 * recently watched episode, then hands the list back to the fragment. As a media3 listener event,
 * it passes its stored fields to a helper chosen by `type`.
 */
package app.detail;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import r8.androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import r8.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.EpisodeWatchHistory;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * `first` and `second` are untyped and cast on use, so each caller must pair `type` with the
 * objects its branch expects.
 */
public final class SeasonLoader implements Consumer, ListenerSet.Event {
    public final int type;
    public final Object first;
    public final int number;
    public final Object second;

    /**
     * Fixes `type` at 1 so that `invoke` takes the position-info branch, with `reason` kept in
     * `number`.
     */
    public SeasonLoader(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
        this.type = 1;
        this.number = reason;
        this.first = positionInfo;
        this.second = positionInfo2;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Here `first` must be the fragment and `second` the season's episode list, and `number`
        // is the season number used in the history keys.
        SeriesInfoFragment seriesInfoFragment = (SeriesInfoFragment) this.first;
        List<Episode> list = (List) this.second;
        List<EpisodeWatchHistory> list2 = (List) obj;
        HashMap hashMap = new HashMap();
        // Starting at 0 means only positive timestamps can win, and on a tie the earlier entry is
        // kept. If two histories share an episode id, the later one replaces the earlier in the
        // map.
        long latestTimestamp = 0;
        String str = null;
        for (EpisodeWatchHistory episodeWatchHistory : list2) {
            hashMap.put(episodeWatchHistory.getEpisodeId(), episodeWatchHistory);
            if (episodeWatchHistory.getLastWatchedTimestamp() > latestTimestamp) {
                latestTimestamp = episodeWatchHistory.getLastWatchedTimestamp();
                str = episodeWatchHistory.getEpisodeId();
            }
        }
        // Reset first so that the scroll target falls back to the first episode when no episode
        // matches the latest history.
        seriesInfoFragment.pendingScrollPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            Episode episode = list.get(i);
            String seriesId = seriesInfoFragment.seriesId;
            String episodeNum = episode.getEpisodeNum();
            // For example, series "abc", season 2 and episode "5" give the key "abc_S2_E5", which
            // must equal the episode id stored in the history.
            String key = seriesId + "_S" + this.number + "_E" + episodeNum;
            EpisodeWatchHistory episodeWatchHistory2 = (EpisodeWatchHistory) hashMap.get(key);
            if (episodeWatchHistory2 != null) {
                episode.setWatched(true);
                episode.setWatchPercent(episodeWatchHistory2.getWatchPercent());
                episode.setContentPosition(episodeWatchHistory2.getContentPosition());
                if (key.equals(str)) {
                    seriesInfoFragment.pendingScrollPosition = i;
                }
            } else {
                // Unmatched episodes are cleared explicitly so that progress left from an earlier
                // pass does not stay on reused `Episode` objects.
                episode.setWatched(false);
                episode.setWatchPercent(0);
                episode.setContentPosition(0L);
            }
        }
        seriesInfoFragment.updateEpisodes(list);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 1:
                SimpleBasePlayer.D(this.number, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (Player.Listener) obj);
                return;
            default:
                // Any `type` other than 1 takes this branch, with `first` as the event time and
                // `second` as the media item.
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.number, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The parameter order (`number` before `type`) differs from the field order, so callers must
     * pass them in this order.
     */
    public SeasonLoader(int number, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.number = number;
    }
}

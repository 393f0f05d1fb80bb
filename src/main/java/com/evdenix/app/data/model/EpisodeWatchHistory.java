/*
 * Carries one episode's saved progress in public mutable fields, with getters for the id, percent,
 * position and timestamp, and a single setter for the timestamp.
 */
package com.evdenix.app.data.model;

/**
 * A row of episode_watch_history_table: progress of one episode, keyed
 * {@code seriesId + "_S" + season + "_E" + episodeNum}.
 */
public class EpisodeWatchHistory {
    /**
     * The constructor does not build or check the key format, so the caller must, e.g. series 12,
     * season 2, episode 5 gives "12_S2_E5".
     */
    public String episodeId;
    public String seriesId;
    public String seasonId;
    public int watchPercent;
    public long contentPosition;
    public long lastWatchedTimestamp;

    public EpisodeWatchHistory(String episodeId, String seriesId, String seasonId, int watchPercent, long contentPosition,
            long lastWatchedTimestamp) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.watchPercent = watchPercent;
        this.contentPosition = contentPosition;
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }

    /**
     * Lets a caller refresh the recency stamp of an existing row without rebuilding the object.
     */
    public void setLastWatchedTimestamp(long lastWatchedTimestamp) {
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }
}

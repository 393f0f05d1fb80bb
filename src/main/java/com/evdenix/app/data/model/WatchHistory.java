/*
 * Holds one progress row; the constructor sets the display data, type, percent and time, while the
 * row id, position and the last-episode fields are filled afterwards through their setters. For a
 * series, lastEpisodeId, seasonId and episodeNum describe the episode last recorded.
 */
package com.evdenix.app.data.model;

/**
 * A row of watch_history_table: how far a movie or series was watched, one row per content id and
 * type.
 */
public class WatchHistory {
    /**
     * Stays 0 until setId is called.
     */
    public long id;
    public String contentId;
    public String title;
    public String categoryId;
    public String backdrop;
    public String icon;
    public String rating;
    public String genre;
    public String contentType;
    public int watchPercent;
    /**
     * Not a constructor argument, so a new row starts at position 0 until setContentPosition is
     * called.
     */
    public long contentPosition;
    public long lastWatchedTimestamp;
    /**
     * These three stay null for a new row; their setters work independently, so a caller recording
     * a series episode has to set all three to keep them consistent.
     */
    public String lastEpisodeId;
    public String seasonId;
    public String episodeNum;

    /**
     * contentType, watchPercent and the timestamp follow the display fields; contentPosition is
     * absent here and must be set separately.
     */
    public WatchHistory(String contentId, String title, String categoryId, String backdrop, String icon, String rating,
            String genre, String contentType, int watchPercent, long lastWatchedTimestamp) {
        this.contentId = contentId;
        this.title = title;
        this.categoryId = categoryId;
        this.backdrop = backdrop;
        this.icon = icon;
        this.rating = rating;
        this.genre = genre;
        this.contentType = contentType;
        this.watchPercent = watchPercent;
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public String getRating() {
        return rating;
    }

    public String getGenre() {
        return genre;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }

    public void setLastWatchedTimestamp(long lastWatchedTimestamp) {
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public void setLastEpisodeId(String lastEpisodeId) {
        this.lastEpisodeId = lastEpisodeId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setEpisodeNum(String episodeNum) {
        this.episodeNum = episodeNum;
    }
}

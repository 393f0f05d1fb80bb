/*
 * Holds one episode's fixed identity and playback link, plus a watched flag, percent and position
 * that callers fill in after construction; the constructor leaves those at false, 0 and 0.
 */
package com.evdenix.app.data.model;

/**
 * One episode of a season, with the progress shown on its card.
 */
public class Episode {
    public final String id;
    public final String episodeNum;
    public final String title;
    public final String url;
    public final String containerExtension;
    /**
     * The constructor never sets these three, so a fresh episode reads as unwatched at position 0
     * until setWatched, setWatchPercent or setContentPosition changes it.
     */
    public boolean watched;
    public int watchPercent;
    public long contentPosition;

    public Episode(String id, String episodeNum, String title, String url, String containerExtension) {
        this.id = id;
        this.episodeNum = episodeNum;
        this.title = title;
        this.url = url;
        this.containerExtension = containerExtension;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public void setWatchPercent(int watchPercent) {
        this.watchPercent = watchPercent;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }
}

/*
 * Pairs a channel's display data with the time it was last opened and converts in both directions
 * with LiveStream; the copy keeps neither the EPG channel id nor the favourite flag.
 */
package com.evdenix.app.data.model;

/**
 * A row of live_stream_history_table: a channel with the time it was last opened.
 */
public class LiveStreamHistory {
    public Integer channelId;
    public String streamDisplayName;
    public Integer categoryId;
    public String streamIcon;
    public Integer viewOrder;
    public int tvArchive;
    public int hasEPG;
    public String streamUrl;
    public long lastOpenedTimestamp;

    public LiveStreamHistory(Integer channelId, String streamDisplayName, Integer categoryId, String streamIcon,
            Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, long lastOpenedTimestamp) {
        this.channelId = channelId;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.lastOpenedTimestamp = lastOpenedTimestamp;
    }

    /**
     * Copies field by field from the given stream, so stream must not be null; its epgChannelId
     * and isFavorite are dropped.
     */
    public LiveStreamHistory(LiveStream stream, long lastOpenedTimestamp) {
        this(stream.channelId, stream.streamDisplayName, stream.categoryId, stream.streamIcon, stream.viewOrder,
                stream.tvArchive, stream.hasEPG, stream.streamUrl, lastOpenedTimestamp);
    }

    public LiveStream toLiveStream() {
        // Rebuilds a stream with an empty EPG channel id and isFavorite 0, because this row stores
        // neither; a round trip from LiveStream therefore loses both values.
        return new LiveStream(channelId, streamDisplayName, categoryId, streamIcon, viewOrder, tvArchive, hasEPG,
                streamUrl, "", 0);
    }
}

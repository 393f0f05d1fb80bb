/*
 * Describes one live channel, mapped by Gson from the server's stream JSON or built through the
 * constructor, which sets every field, including the EPG id and favourite flag.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel row of live_table, also read from the server's live stream list.
 */
public class LiveStream {
    @SerializedName("stream_id")
    public Integer channelId;
    @SerializedName("name")
    public String streamDisplayName;
    @SerializedName("category_id")
    public Integer categoryId;
    @SerializedName("stream_icon")
    public String streamIcon;
    @SerializedName("num")
    public Integer viewOrder;
    @SerializedName("tv_archive")
    public int tvArchive;
    /**
     * hasEPG, streamUrl and isFavorite carry no serialized name, so under Gson's default naming
     * they are read only from keys spelled exactly like the fields.
     */
    public int hasEPG;
    public String streamUrl;
    @SerializedName("epg_channel_id")
    public String epgChannelId;
    /**
     * An int flag rather than a boolean; setIsFavorite stores whatever value it receives, without
     * limiting it to 0 or 1.
     */
    public int isFavorite;

    public LiveStream(Integer channelId, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder,
            int tvArchive, int hasEPG, String streamUrl, String epgChannelId, int isFavorite) {
        this.channelId = channelId;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.epgChannelId = epgChannelId;
        this.isFavorite = isFavorite;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}

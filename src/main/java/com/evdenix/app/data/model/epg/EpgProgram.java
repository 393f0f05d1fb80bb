package com.evdenix.app.data.model.epg;

/**
 * A programme of epg_program_table: one show on a channel between two times (milliseconds).
 */
public class EpgProgram {
    /**
     * Not set by the constructor; stays 0 until assigned.
     */
    public int id;
    /**
     * A String id, the same type as LiveStream.epgChannelId rather than its Integer channelId.
     */
    public String channelId;
    public String title;
    public String description;
    public long startTimestamp;
    public long stopTimestamp;

    public EpgProgram(String channelId, String title, String description, long startTimestamp, long stopTimestamp) {
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }
}

package com.evdenix.app.data.model.series;

import com.evdenix.app.data.model.Season;

import java.util.ArrayList;
import java.util.List;

/**
 * A series' details: its info and its seasons in ascending order.
 */
public class SeriesInfoResponse {
    public final Info info;
    public final ArrayList<Season> seasons;

    public SeriesInfoResponse(Info info, ArrayList<Season> seasons) {
        this.info = info;
        this.seasons = seasons;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Returns the stored list itself, so callers share its order and contents.
     */
    public List getSeasons() {
        return seasons;
    }
}

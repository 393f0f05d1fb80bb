package com.evdenix.app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A season of a series: its number and episodes.
 */
public class Season {
    /**
     * Season number.
     */
    public final int id;
    public final ArrayList<Episode> episodes;

    public Season(int id, ArrayList<Episode> episodes) {
        this.id = id;
        this.episodes = episodes;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it show in the season.
     */
    public List getEpisodes() {
        return episodes;
    }
}

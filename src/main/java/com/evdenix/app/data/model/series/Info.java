/*
 * Holds a series' descriptive fields, all fixed at construction, and exposes some of them through
 * getters; only the trailer getter alters a value, turning null into an empty string.
 */
package com.evdenix.app.data.model.series;

import java.util.List;

/**
 * The "info" part of a series' details: titles, artwork and credits.
 */
public class Info {
    /**
     * Both name and title are stored; getTitle returns only title, so a caller wanting name as a
     * fallback must read the field itself.
     */
    public final String name;
    public final String title;
    public final String icon;
    public final String categoryId;
    public final String year;
    /**
     * Kept as the list passed in; getBackdrop hands out that same reference as a raw List.
     */
    public final List<String> backdrop;
    public final String genre;
    public final String plot;
    public final String cast;
    public final String rating;
    public final String director;
    public final String releaseDate;
    public final String trailer;
    public final String episodeRunTime;
    public final String lastModified;

    public Info(String name, String title, String icon, String categoryId, String year, List<String> backdrop,
            String genre, String plot, String cast, String rating, String director, String releaseDate,
            String trailer, String episodeRunTime, String lastModified) {
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.categoryId = categoryId;
        this.year = year;
        this.backdrop = backdrop;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.trailer = trailer;
        this.episodeRunTime = episodeRunTime;
        this.lastModified = lastModified;
    }

    public List getBackdrop() {
        return backdrop;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPlot() {
        return plot;
    }

    public String getGenre() {
        return genre;
    }

    public String getRating() {
        return rating;
    }

    public String getCast() {
        return cast;
    }

    public String getTrailer() {
        // A series without a trailer yields "" rather than null, matching
        // MovieInfoResponse.getTrailer.
        return trailer != null ? trailer : "";
    }
}

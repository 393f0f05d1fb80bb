/*
 * Describes one series, mapped by Gson from the server's series JSON or built with the
 * constructor, which sets every field; the id, category id and dates stay strings while the view
 * order is an int.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A series row of series_table, also read from the server's series lists.
 */
public class Series {
    @SerializedName("series_id")
    public String id;
    @SerializedName("name")
    public String title;
    @SerializedName("cover")
    public String icon;
    @SerializedName("category_id")
    public String categoryId;
    public String genre;
    public String plot;
    public String cast;
    public String rating;
    public String director;
    /**
     * Accepts either releaseDate or release_date from the JSON, so servers using either spelling
     * fill the same field.
     */
    @SerializedName(value = "releaseDate", alternate = {"release_date"})
    public String releaseDate;
    /**
     * A primitive int, unlike the string view order of movies, so an absent num key leaves 0.
     */
    @SerializedName("num")
    public int viewOrder;
    @SerializedName("last_modified")
    public String lastModified;
    public boolean favorite;
    public boolean watched;

    /**
     * Argument order differs from field order: lastModified comes last, after favorite and
     * watched, so positional calls must follow this list.
     */
    public Series(String id, String title, String icon, String categoryId, String genre, String plot, String cast,
            String rating, String director, String releaseDate, int viewOrder, boolean favorite, boolean watched,
            String lastModified) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.categoryId = categoryId;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.viewOrder = viewOrder;
        this.favorite = favorite;
        this.watched = watched;
        this.lastModified = lastModified;
    }

    public String getId() {
        return id;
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
}

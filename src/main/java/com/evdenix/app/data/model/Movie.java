/*
 * Describes one movie, filled by Gson from the server's VOD JSON or through the constructor, which
 * sets every field; the id, category id and view order are kept as strings.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A movie row of movie_table, also read from the server's VOD lists.
 */
public class Movie {
    @SerializedName("stream_id")
    public String id;
    @SerializedName("name")
    public String title;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("stream_icon")
    public String icon;
    @SerializedName("num")
    public String viewOrder;
    public String rating;
    /**
     * No serialized name, so under Gson's default naming it is read only from a key named
     * streamUrl.
     */
    public String streamUrl;
    @SerializedName("container_extension")
    public String containerExtension;
    /**
     * A primitive long, so an object Gson builds without this key holds 0.
     */
    public long added;
    public boolean favorite;
    public boolean watched;

    /**
     * The argument order differs from the field order: containerExtension and added follow
     * favorite and watched, so positional calls must match this list.
     */
    public Movie(String id, String title, String categoryId, String icon, String viewOrder, String rating,
            String streamUrl, boolean favorite, boolean watched, String containerExtension, long added) {
        this.id = id;
        this.title = title;
        this.categoryId = categoryId;
        this.icon = icon;
        this.viewOrder = viewOrder;
        this.rating = rating;
        this.streamUrl = streamUrl;
        this.favorite = favorite;
        this.watched = watched;
        this.containerExtension = containerExtension;
        this.added = added;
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

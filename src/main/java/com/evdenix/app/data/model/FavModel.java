package com.evdenix.app.data.model;

/**
 * A favourite movie or series as listed on the favourites screen; {@code type} is "movie" or
 * "series".
 */
public class FavModel {
    /**
     * All fields are final, so a changed favourite means a new instance.
     */
    public final String type;
    public final String contentId;
    public final String title;
    public final String icon;
    public final String rating;
    /**
     * Boxed Long, so a favourite may carry no time (null). Unboxing that to long would throw.
     */
    public final Long timestamp;

    public FavModel(String type, String contentId, String title, String icon, String rating, Long timestamp) {
        this.type = type;
        this.contentId = contentId;
        this.title = title;
        this.icon = icon;
        this.rating = rating;
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}

/*
 * Wraps the two objects of a get_vod_info answer and reads them through null-tolerant getters, so
 * a screen can ask for any detail even when the server left out info or movie_data. Most getters
 * return null when info is absent; the title falls back to movie_data and the trailer to an empty
 * string.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A movie's details as the server's get_vod_info answers them.
 */
public class MovieInfoResponse {
    public MovieInfo info;
    @SerializedName("movie_data")
    public MovieData movieData;

    /**
     * Raw List return; its elements are the strings of MovieInfo.backdropPath, or null when info
     * is missing.
     */
    public List getBackdrop() {
        return info != null ? info.backdropPath : null;
    }

    public String getIcon() {
        return info != null ? info.movieImage : null;
    }

    public String getTitle() {
        // Uses movieData.name only when info or its name is null; an empty info.name is still
        // returned as is.
        return info != null && info.name != null ? info.name : movieData != null ? movieData.name : null;
    }

    public String getPlot() {
        return info != null ? info.plot : null;
    }

    public String getGenre() {
        return info != null ? info.genre : null;
    }

    public String getmPAA() {
        return info != null ? info.mpaaRating : null;
    }

    public String getYear() {
        String date = info != null ? info.releaseDate : null;
        // Keeps the first four characters, e.g. "2019-05-03" gives "2019"; null or a shorter
        // string is returned unchanged.
        return date != null && date.length() >= 4 ? date.substring(0, 4) : date;
    }

    public String getRating() {
        return info != null ? info.rating : null;
    }

    public String getDirector() {
        return info != null ? info.director : null;
    }

    public String getCast() {
        return info != null ? info.cast : null;
    }

    public String getTrailer() {
        // Never null: a missing info or trailer gives "", so callers can test isEmpty directly.
        return info != null && info.youtubeTrailer != null ? info.youtubeTrailer : "";
    }

    /** The "info" object of get_vod_info. */
    public static class MovieInfo {
        public String name;
        @SerializedName("movie_image")
        public String movieImage;
        @SerializedName("backdrop_path")
        public List<String> backdropPath;
        public String plot;
        public String genre;
        @SerializedName("mpaa_rating")
        public String mpaaRating;
        @SerializedName("releasedate")
        public String releaseDate;
        public String rating;
        public String director;
        public String cast;
        @SerializedName("youtube_trailer")
        public String youtubeTrailer;
    }

    /** The "movie_data" object of get_vod_info. */
    public static class MovieData {
        /**
         * The fallback source of the title when info carries none.
         */
        public String name;
        @SerializedName("category_id")
        public String categoryId;
        @SerializedName("container_extension")
        public String containerExtension;
    }
}

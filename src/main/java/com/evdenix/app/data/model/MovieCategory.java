/*
 * Holds one movie category from the server JSON (category_id, category_name, parent_id) or from
 * the constructor; unlike the live category, the parent id is a string.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category row of movie_Cat_table, also read from the server's category list.
 */
public class MovieCategory {
    @SerializedName("category_id")
    public String catId;
    @SerializedName("category_name")
    public String catName;
    /**
     * Boxed and possibly null; getLocked reads null as false, while setLocked may store null back.
     */
    public Boolean isLocked;
    public String catOrder;
    @SerializedName("parent_id")
    public String parentId;
    public String categoryIcon;
    /**
     * The constructor leaves both counters at 0.
     */
    public int streamCount;
    public int isAdult;

    public MovieCategory(String catId, String catName, Boolean isLocked, String catOrder, String parentId, String categoryIcon) {
        this.catId = catId;
        this.catName = catName;
        this.isLocked = isLocked;
        this.catOrder = catOrder;
        this.parentId = parentId;
        this.categoryIcon = categoryIcon;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public boolean getLocked() {
        return isLocked != null && isLocked;
    }

    public void setLocked(Boolean locked) {
        this.isLocked = locked;
    }
}

/*
 * Holds one live category, filled either by Gson from the server JSON (category_id, category_name,
 * parent_id) or through the constructor; the other fields keep their Java names as keys.
 */
package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live TV category row of liveCat_table, also read from the server's category list.
 */
public class LiveCategory {
    @SerializedName("category_id")
    public String id;
    @SerializedName("category_name")
    public String categoryName;
    public String viewOrder;
    /**
     * Boxed, so it may be null when the JSON lacks the key; getLocked treats null as unlocked,
     * while setLocked may store null again.
     */
    public Boolean isLocked;
    @SerializedName("parent_id")
    public Integer parent;
    public String categoryIcon;
    /**
     * The constructor leaves both counters at 0.
     */
    public int streamCount;
    public int isAdult;

    public LiveCategory(String id, String categoryName, String viewOrder, Boolean isLocked, Integer parent, String categoryIcon) {
        this.id = id;
        this.categoryName = categoryName;
        this.viewOrder = viewOrder;
        this.isLocked = isLocked;
        this.parent = parent;
        this.categoryIcon = categoryIcon;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean getLocked() {
        return isLocked != null && isLocked;
    }

    public void setLocked(Boolean locked) {
        this.isLocked = locked;
    }
}

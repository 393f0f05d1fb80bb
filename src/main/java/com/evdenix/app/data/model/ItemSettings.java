/*
 * Models one stored setting; both constructors stamp the creation time from the system clock, and
 * the second also sets the row id.
 */
package com.evdenix.app.data.model;

/**
 * A row of item_settings_table: one lock, favourite, watched or custom-order setting of an item
 * in a group.
 */
public class ItemSettings {
    /**
     * Left at 0 by the four-argument constructor; only the five-argument one assigns it.
     */
    public int id;
    public String itemId;
    public String itemGroup;
    public String itemType;
    public String itemValue;
    public Long timestamp;

    public ItemSettings(String itemId, String itemGroup, String itemType, String itemValue) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.timestamp = System.currentTimeMillis();
    }

    public ItemSettings(int id, String itemId, String itemGroup, String itemType, String itemValue) {
        // Delegating first means timestamp is also taken from the current clock here, until
        // setTimestamp overrides it.
        this(itemId, itemGroup, itemType, itemValue);
        this.id = id;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}

package com.evdenix.app.ui.live;

/**
 * A row of the TV live category list: the category id as key and its name.
 */
public final class LiveListItem {
    public final String key;
    public final String title;

    public LiveListItem(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}

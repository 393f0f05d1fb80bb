/*
 * Holds the label, drawable resource id and section type of one side-menu entry, all fixed at
 * construction.
 */
package com.evdenix.app.data.model;

/**
 * An entry of the home screen's side menu.
 */
public class MenuItem {
    public final String title;
    public final int iconRes;
    public final MenuType type;

    public MenuItem(String title, int iconRes, MenuType type) {
        this.title = title;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MenuType getType() {
        return type;
    }

    /**
     * The seven destinations a menu entry can name.
     */
    public enum MenuType {
        LIVE, MOVIES, SERIES, FAVOURITES, CONTINUE_WATCHING, REFRESH, SETTINGS
    }
}

package com.evdenix.app.ui.live;

/**
 * A channel of the programme guide: its EPG id, its name and its logo URL.
 */
public final class LabelData {
    /**
     * title holds the EPG id, text the name and subtitle the logo URL.
     */
    public final String title;
    public final String text;
    public final String subtitle;

    public LabelData(String title, String text, String subtitle) {
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
    }
}

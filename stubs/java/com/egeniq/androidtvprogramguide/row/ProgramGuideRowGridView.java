// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the row of one
// channel's programmes.
package com.egeniq.androidtvprogramguide.row;

import android.content.Context;

import androidx.leanback.widget.HorizontalGridView;

import guide.LabelItem;

public class ProgramGuideRowGridView extends HorizontalGridView {
    public LabelItem channel;

    public ProgramGuideRowGridView(Context context) {
        super(context);
    }

    public LabelItem getChannel() {
        return channel;
    }
}

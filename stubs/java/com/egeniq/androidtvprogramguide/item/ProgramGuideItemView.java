// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the cell of one
// programme.
package com.egeniq.androidtvprogramguide.item;

import android.content.Context;
import android.widget.TextView;

import guide.ProgramItem;

public class ProgramGuideItemView extends TextView {
    public ProgramItem schedule;

    public ProgramGuideItemView(Context context) {
        super(context);
    }
}

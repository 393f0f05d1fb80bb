// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the grid of
// channel rows.
package com.egeniq.androidtvprogramguide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class ProgramGuideGridView extends VerticalGridView {
    public ProgramGuideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

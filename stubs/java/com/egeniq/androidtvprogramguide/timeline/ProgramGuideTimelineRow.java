// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the time scale
// above the grid (y0 = scrollTo).
package com.egeniq.androidtvprogramguide.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ProgramGuideTimelineRow extends HorizontalScrollView {
    public ProgramGuideTimelineRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void y0(int x, boolean animate) {
        if (animate) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }
}

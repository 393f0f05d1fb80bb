// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the grid of
// channel rows, a leanback BaseGridView (g_2) as in the library, so the guide's focus-out flags apply to it.
package com.egeniq.androidtvprogramguide;

import android.content.Context;
import android.util.AttributeSet;

public class ProgramGuideGridView extends androidx.leanback.widget.g_2 {
    public ProgramGuideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

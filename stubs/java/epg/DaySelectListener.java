// Compile stand-in for library-internal code (the programme guide library's day-picker choice handler, reached
// only by ClickDispatcher kind 5, which no screen builds).
package epg;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public final class DaySelectListener implements DialogInterface.OnClickListener {
    public DaySelectListener(EpgProgramBrowseFragment fragment, View anchor, List days) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}

// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the day picker's
// choice handler; the guide shows the picked day.
package epg;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import program.DaySlot;

public final class DaySelectListener implements DialogInterface.OnClickListener {
    public final EpgProgramBrowseFragment fragment;
    public final View anchor;
    public final List days;

    public DaySelectListener(EpgProgramBrowseFragment fragment, View anchor, List days) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.days = days;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.selectedDayIndex = which;
        if (anchor instanceof TextView) {
            ((TextView) anchor).setText(((DaySlot) days.get(which)).label);
        }
        dialog.dismiss();
        fragment.k0();
    }
}

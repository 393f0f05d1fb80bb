package screens;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;

/**
 * Writes a status title and detail into the status views of a fragment's layout (status_label,
 * status_detail); kind 6 is the status fragment's update.
 */
public final class StatusUpdate implements Runnable {
    private final Fragment fragment;
    private final String title;
    private final String detail;
    private final int kind;

    public StatusUpdate(Fragment fragment, String title, String detail, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        // Work posted to the UI thread may run after the view is destroyed, and then the update is
        // dropped. Otherwise the layout must hold status_label and status_detail as TextViews.
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.status_label)).setText(title);
        ((TextView) root.findViewById(R.id.status_detail)).setText(detail);
    }
}

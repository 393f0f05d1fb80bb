package androidx.media3.common.util;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;

/**
 * Merged Runnable kept under this name; kind 6 writes a status title and detail into the status views of a
 * fragment's layout (status_label, status_detail).
 */
public final class i_2 implements Runnable {
    private final Fragment fragment;
    private final String title;
    private final String detail;
    private final int kind;

    public i_2(Fragment fragment, String title, String detail, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.status_label)).setText(title);
        ((TextView) root.findViewById(R.id.status_detail)).setText(detail);
    }
}

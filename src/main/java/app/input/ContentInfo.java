/*
 * Abstracts rich content sent by an input method, with the platform object reachable through
 * unwrap.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Uri getLinkUri();

    Uri getContentUri();

    void requestPermission();

    Object unwrap();
}

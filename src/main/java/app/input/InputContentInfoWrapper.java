/*
 * Adapts the platform InputContentInfo to the ContentInfo interface, and each call goes straight
 * to the held object. It can wrap an existing instance or build a new one from a content URI, a
 * description and a link URI.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {
    public final InputContentInfo inputContentInfo;

    public InputContentInfoWrapper(Object obj) {
        // The argument is cast without a check, so any other type throws ClassCastException at
        // construction.
        this.inputContentInfo = (InputContentInfo) obj;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }

    @Override
    public final Object unwrap() {
        return this.inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.inputContentInfo.requestPermission();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        // Builds a fresh platform object from the parts, so the wrapper owns an instance that no
        // caller holds.
        this.inputContentInfo = new InputContentInfo(contentUri, clipDescription, linkUri);
    }
}

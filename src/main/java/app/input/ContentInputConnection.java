/*
 * Intercepts rich content committed through an input connection and offers it to a callback before
 * the wrapped connection sees it. The platform content object is wrapped as a ContentInfo inside a
 * ContentInfoHolder and passed to the listener. The call falls through to the wrapped connection
 * only when the listener returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.detail.SeriesLoadCallback;
import app.inputcompat.ContentInfoHolder;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final SeriesLoadCallback listener;

    public ContentInputConnection(InputConnection inputConnection, SeriesLoadCallback seriesLoadCallback) {
        super(inputConnection, false);
        this.listener = seriesLoadCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentInfoHolder contentInfo = null;
        // Below API level 25, or when the content is null, the listener gets null, because
        // InputContentInfo exists only from API 25.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new ContentInfoHolder(new InputContentInfoWrapper(inputContentInfo));
        }
        // Short-circuit: when the listener returns true, the wrapped connection never receives the
        // content.
        return this.listener.commitContent(contentInfo, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}

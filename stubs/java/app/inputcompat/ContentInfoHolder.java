// Compile stand-in for library-internal code (androidx.core InputContentInfoCompat, which input.CommittedContent also names).
package app.inputcompat;

import input.CommittedContent;

public final class ContentInfoHolder extends CommittedContent {
    public ContentInfoHolder(Object info) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}

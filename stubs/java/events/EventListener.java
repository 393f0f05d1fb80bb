// Compile stand-in for library-internal code (androidx.core InputConnectionCompat.OnCommitContentListener).
package events;

import android.os.Bundle;

import input.CommittedContent;

public interface EventListener {
    boolean commitContent(CommittedContent content, int flags, Bundle opts);
}

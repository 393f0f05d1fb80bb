// Compile stand-in for library-internal code (firebase-components events.EventHandler).
package pending;

import events.QueuedEvent;

public interface EventDispatcher {
    void dispatch(QueuedEvent event);
}

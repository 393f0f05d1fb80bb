// Compile stand-in for library-internal code (firebase-components events.Event).
package events;

public class QueuedEvent {
}

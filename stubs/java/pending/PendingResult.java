// Compile stand-in for library-internal code (the pending-operation future a media3 SimpleBasePlayer
// lambda receives).
package pending;

public class PendingResult {
}

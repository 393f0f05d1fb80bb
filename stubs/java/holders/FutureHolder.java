// Compile stand-in for library-internal code (the holder of the future a queued callable completes).
package holders;

public class FutureHolder {
    public Object future;
}

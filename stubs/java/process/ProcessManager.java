// Compile stand-in for library-internal code (a process-restart helper class reached by a merged
// branch of QueryBlock).
package process;

public final class ProcessManager {
    private ProcessManager() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}

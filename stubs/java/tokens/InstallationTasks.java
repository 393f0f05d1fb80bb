// Compile stand-in for library-internal code (the firebase-installations call that fetches the
// installation id task).
package tokens;

import installations.InstallationService;
import tasks.PendingTask;

public final class InstallationTasks {
    private InstallationTasks() {
    }

    public static PendingTask fetch(InstallationService service) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}

// Compile stand-in for library-internal code (androidx.core MenuHostHelper menu provider entry).
package fragment;

public class MenuHostEntry {
    public Manager manager;

    public static class Manager {
        public boolean dispatchItemSelected() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public void dispatchMenuClosed() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}

// Compile stand-in for library-internal code (androidx.fragment FragmentActivity and its FragmentController).
package fragment;

public class FragmentHostActivity {
    public Controller controller;

    public static class Controller {
        public void resumePending() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}

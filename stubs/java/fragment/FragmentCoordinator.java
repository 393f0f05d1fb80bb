// Compile stand-in for library-internal code (androidx.fragment FragmentManager with its fragment store).
package fragment;

import java.util.ArrayDeque;

import app.fragment.BaseFragment;

public class FragmentCoordinator {
    public ArrayDeque pendingResults;
    public Store store;

    public static class Store {
        public BaseFragment findByWho(String who) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}

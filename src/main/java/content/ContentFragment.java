package content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;

/**
 * Shows a progress bar until its content is ready, then the content view.
 */
public class ContentFragment extends Fragment {
    /**
     * Null until onCreateView runs. It is replaced each time the view is created again.
     */
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content, container, false);
        // Built from the freshly inflated root, so both views belong to the current view.
        binding = new Binding(root);
        return root;
    }

    /** The two views switched when the content is ready. */
    public static final class Binding {
        public final View progressBar;
        public final ViewGroup contentView;

        public Binding(View root) {
            progressBar = root.findViewById(R.id.content_progress);
            contentView = root.findViewById(R.id.content_view);
        }
    }
}

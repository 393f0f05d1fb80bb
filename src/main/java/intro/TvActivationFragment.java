package intro;

import com.evdenix.app.R;

/** Activation screen laid out for a TV: inputs beside the status. */
public class TvActivationFragment extends ActivationFragment {
    /**
     * Only the layout differs from the phone variant. All behaviour comes from ActivationFragment.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activation_tv;
    }
}

package intro;

import com.evdenix.app.R;

/** Activation screen laid out for a phone: one scrolling column. */
public class MobileActivationFragment extends ActivationFragment {
    /**
     * Only the layout differs from the TV variant. All behaviour comes from ActivationFragment.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activation_mobile;
    }
}

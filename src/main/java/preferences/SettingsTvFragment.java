package preferences;

import com.evdenix.app.R;

import settings.SettingsFragment;

/** Settings laid out for a TV. */
public class SettingsTvFragment extends SettingsFragment {
    /**
     * Only the layout differs from the phone variant. Behaviour comes from SettingsFragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_tv;
    }
}

package intro;

import android.widget.CompoundButton;

import prefs.PreferencesHelper;

/**
 * Switches of the activation screen: kind 0 saves whether the VPN is used, kind 1 saves the
 * activation mode and shows its inputs, filled from the saved account.
 */
public final class ActivationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivationFragment fragment;
    public final int kind;

    public ActivationSwitchListener(ActivationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PreferencesHelper prefs = fragment.viewModel.repository.prefs;
        // Kind 0 only stores the VPN choice and leaves the activation inputs as they are.
        if (kind == 0) {
            prefs.setVpnEnabled(checked);
            return;
        }
        prefs.setIdentityActivation(checked);
        fragment.showActivationMode(checked);
        // In identity mode only the primary input is refilled and the password input keeps its
        // text. Saved values that are missing show as empty text.
        if (checked) {
            String identity = prefs.getActivationIdentity();
            fragment.primaryInput.setText(identity != null ? identity : "");
        } else {
            String username = prefs.getUsername();
            String password = prefs.getPassword();
            fragment.primaryInput.setText(username != null ? username : "");
            fragment.passwordInput.setText(password != null ? password : "");
        }
    }
}
